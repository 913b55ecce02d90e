/*
 * Provides a surface for a camera's surface request.
 */
package unnamed;

public interface SurfaceSource {
    void provideSurface(SurfaceOrder request);
}
