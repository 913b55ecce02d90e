/*
 * A camera's request for a surface; it keeps the transform listener and its executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SurfaceOrder {
    public final CameraHandle camera;

    public Executor transformExecutor;

    public DispatchListener transformListener;

    public SurfaceOrder(CameraHandle camera) {
        this.camera = camera;
    }

    public void setTransformListener(Executor executor, DispatchListener listener) {
        transformExecutor = executor;
        transformListener = listener;
    }
}
