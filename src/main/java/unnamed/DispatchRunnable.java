/*
 * Hands a surface request to provideSurface when it runs, on the main thread.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final NotificationParams owner;

    public final int kind;

    public final SurfaceOrder request;

    public DispatchRunnable(NotificationParams owner, int kind, SurfaceOrder request) {
        this.owner = owner;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        owner.provideSurface(request);
    }
}
