/*
 * Stand-in for CameraX's PreviewView: a FrameLayout with the fields that this project's code reads
 * and writes, and shouldUseTextureView, which picks the TextureView path in COMPATIBLE mode.
 */
package androidx.camera.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.CameraInfo;
import unnamed.CropRectHolder;
import unnamed.DisplayTransform;
import unnamed.PointFactory;
import unnamed.PreviewRenderer;
import unnamed.RenderMode;
import unnamed.SurfaceOrder;

public class PreviewView extends FrameLayout {
    public CameraInfo cameraInfo;

    public final CropRectHolder cropRectHolder = new CropRectHolder();

    public PreviewRenderer renderer;

    public RenderMode renderMode = RenderMode.PERFORMANCE;

    public final DisplayTransform displayTransform = new DisplayTransform();

    public final DisplayTransform meteringTransform = new DisplayTransform();

    public final AtomicReference<PointFactory> pointFactory = new AtomicReference<>();

    public final View overlay;

    public PreviewView(Context context) {
        super(context);
        overlay = new View(context);
    }

    public static boolean shouldUseTextureView(SurfaceOrder request, RenderMode mode) {
        return mode == RenderMode.COMPATIBLE;
    }
}
