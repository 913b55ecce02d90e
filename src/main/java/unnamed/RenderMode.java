/*
 * How the preview is drawn: on a SurfaceView for PERFORMANCE, on a TextureView for COMPATIBLE.
 */
package unnamed;

public enum RenderMode {
    PERFORMANCE,
    COMPATIBLE
}
