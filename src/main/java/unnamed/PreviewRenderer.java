/*
 * Draws the camera preview into a view of its own, which it puts into the PreviewView.
 */
package unnamed;

import android.view.View;

import androidx.camera.view.PreviewView;

public abstract class PreviewRenderer {
    public final PreviewView previewView;

    public final DisplayTransform transform;

    public final View view;

    public SurfaceOrder request;

    public DispatchListener listener;

    protected PreviewRenderer(PreviewView previewView, DisplayTransform transform, View view) {
        this.previewView = previewView;
        this.transform = transform;
        this.view = view;
    }

    public void onSurfaceRequested(SurfaceOrder request, DispatchListener listener) {
        this.request = request;
        this.listener = listener;
        if (view.getParent() == null) {
            previewView.addView(view);
        }
    }
}
