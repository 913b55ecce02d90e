/*
 * A preview renderer that draws on a SurfaceView.
 */
package unnamed;

import android.view.SurfaceView;

import androidx.camera.view.PreviewView;

public class SurfaceViewRenderer extends PreviewRenderer {
    public SurfaceViewRenderer(PreviewView previewView, DisplayTransform transform) {
        super(previewView, transform, new SurfaceView(previewView.getContext()));
    }
}
