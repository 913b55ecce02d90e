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
        return new SurfaceOrder(new CameraHandle(new CameraInfo(new Rect(0, 0, 640, 480))));
    }

    @Test
    public void mainThreadRequestSetsUpPreview() {
        SurfaceOrder r = request();
        CameraInfo info = r.camera.getCameraInfo();
        params.provideSurface(r);
        assertSame(info, view.k0);
        assertSame(info.getSensorRect(), view.j0.cropRect);
        assertSame(view.getContext().getMainExecutor(), r.transformExecutor);
        assertSame(r, r.transformListener.request);
        PointFactory f = view.i0.get();
        assertSame(info, f.cameraInfo);
        assertSame(view.y, f.renderer);
        assertSame(view.getContext().getMainExecutor(), r.camera.getStateSource().observers.get(f));
        assertSame(r, view.y.request);
        assertSame(f, view.y.listener.factory);
        assertSame(view, view.y.view.getParent());
        assertSame(view, view.e0.getParent());
        params.provideSurface(request());
    }

    @Test
    public void otherThreadRequestRunsOnMainLooper() throws Exception {
        SurfaceOrder r = request();
        Thread t = new Thread(() -> params.provideSurface(r));
        t.start();
        t.join();
        assertNull(view.k0);
        assertNull(r.transformListener);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(r.camera.getCameraInfo(), view.k0);
        assertSame(r, view.y.request);
    }

    @Test
    public void rendererFollowsMode() {
        params.provideSurface(request());
        PreviewRenderer surface = view.y;
        assertTrue(surface instanceof SurfaceViewRenderer);
        assertSame(view.f0, surface.transform);
        params.provideSurface(request());
        assertSame(surface, view.y);
        view.x = RenderMode.COMPATIBLE;
        params.provideSurface(request());
        TextureViewRenderer texture = (TextureViewRenderer) view.y;
        assertFalse(texture.released);
        assertNull(texture.pendingFrame.get());
        view.x = RenderMode.PERFORMANCE;
        params.provideSurface(request());
        assertTrue(view.y instanceof SurfaceViewRenderer);
        assertNotSame(surface, view.y);
    }
}
