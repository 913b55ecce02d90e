/*
 * The listener that a surface request and its renderer are handed, with what it reports on.
 */
package unnamed;

public final class DispatchListener {
    public final int kind;

    public final NotificationParams owner;

    public final CameraHandle camera;

    public final SurfaceOrder request;

    public final PointFactory factory;

    public DispatchListener(NotificationParams owner, CameraHandle camera, SurfaceOrder request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.camera = camera;
        this.request = request;
        this.factory = null;
    }

    public DispatchListener(NotificationParams owner, PointFactory factory, CameraHandle camera, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.camera = camera;
        this.request = null;
        this.factory = factory;
    }
}
