/*
 * A preview renderer that draws on a TextureView, with its release state and pending frame.
 */
package unnamed;

import android.view.TextureView;

import androidx.camera.view.PreviewView;

import java.util.concurrent.atomic.AtomicReference;

public class TextureViewRenderer extends PreviewRenderer {
    public boolean released;

    public AtomicReference pendingFrame;

    public TextureViewRenderer(PreviewView previewView, DisplayTransform transform) {
        super(previewView, transform, new TextureView(previewView.getContext()));
    }
}
