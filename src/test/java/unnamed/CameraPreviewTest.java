/*
 * Robolectric tests that wrap a PreviewView in NotificationParams and pass surface requests
 * through provideSurface. They check that each request wires camera info, crop rect, transform
 * executor and listener, point factory and renderer into the view. One test calls from the main
 * thread. Another calls from a worker thread and needs the main looper idled before any wiring
 * appears. A third changes renderMode between calls to see when the renderer is reused or
 * replaced.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import androidx.camera.view.PreviewView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewTest {
    private final PreviewView view = new PreviewView(RuntimeEnvironment.getApplication());
    private final NotificationParams params = new NotificationParams(view);

    private static SurfaceOrder request() {
        // Builds a fresh request whose camera reports a 640x480 sensor rect, which the tests
        // compare by identity with the view's crop rect.
        return new SurfaceOrder(new CameraHandle(new CameraInfo(new Rect(0, 0, 640, 480))));
    }

    @Test
    public void mainThreadRequestSetsUpPreview() {
        SurfaceOrder r = request();
        CameraInfo info = r.camera.getCameraInfo();
        params.provideSurface(r);
        assertSame(info, view.cameraInfo);
        assertSame(info.getSensorRect(), view.cropRectHolder.cropRect);
        assertSame(view.getContext().getMainExecutor(), r.transformExecutor);
        assertSame(r, r.transformListener.request);
        PointFactory f = view.pointFactory.get();
        assertSame(info, f.cameraInfo);
        assertSame(view.renderer, f.renderer);
        assertSame(view.getContext().getMainExecutor(), r.camera.getStateSource().observers.get(f));
        assertSame(r, view.renderer.request);
        assertSame(f, view.renderer.listener.factory);
        assertSame(view, view.renderer.view.getParent());
        assertSame(view, view.overlay.getParent());
        // A second request on a view that is already set up must complete without throwing.
        params.provideSurface(request());
    }

    @Test
    public void otherThreadRequestRunsOnMainLooper() throws Exception {
        SurfaceOrder r = request();
        Thread t = new Thread(() -> params.provideSurface(r));
        t.start();
        t.join();
        // Nothing is wired yet after join, because the work was posted to the main looper rather
        // than run on the calling thread.
        assertNull(view.cameraInfo);
        assertNull(r.transformListener);
        // Idling the main looper runs the posted work, so only now does the view hold the camera
        // info and renderer.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(r.camera.getCameraInfo(), view.cameraInfo);
        assertSame(r, view.renderer.request);
    }

    @Test
    public void rendererFollowsMode() {
        params.provideSurface(request());
        PreviewRenderer surface = view.renderer;
        assertTrue(surface instanceof SurfaceViewRenderer);
        assertSame(view.displayTransform, surface.transform);
        // A second request in the default mode keeps the same SurfaceViewRenderer instance.
        params.provideSurface(request());
        assertSame(surface, view.renderer);
        view.renderMode = RenderMode.COMPATIBLE;
        params.provideSurface(request());
        TextureViewRenderer texture = (TextureViewRenderer) view.renderer;
        assertFalse(texture.released);
        assertNull(texture.pendingFrame.get());
        // Switching back to PERFORMANCE builds a new SurfaceViewRenderer instead of reusing the
        // first one.
        view.renderMode = RenderMode.PERFORMANCE;
        params.provideSurface(request());
        assertTrue(view.renderer instanceof SurfaceViewRenderer);
        assertNotSame(surface, view.renderer);
    }
}
