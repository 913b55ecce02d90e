/*
 * Stand-in for CameraX's PreviewView: a FrameLayout with the fields that this project's code reads
 * and writes under their short names, and b, which picks the TextureView path in COMPATIBLE mode.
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
    public CameraInfo k0;

    public final CropRectHolder j0 = new CropRectHolder();

    public PreviewRenderer y;

    public RenderMode x = RenderMode.PERFORMANCE;

    public final DisplayTransform f0 = new DisplayTransform();

    public final DisplayTransform h0 = new DisplayTransform();

    public final AtomicReference<PointFactory> i0 = new AtomicReference<>();

    public final View e0;

    public PreviewView(Context context) {
        super(context);
        e0 = new View(context);
    }

    public static boolean b(SurfaceOrder request, RenderMode mode) {
        return mode == RenderMode.COMPATIBLE;
    }
}
