/*
 * Makes metering points for the preview of a camera; it observes the camera's state.
 */
package unnamed;

public class PointFactory {
    public final CameraInfo cameraInfo;

    public final DisplayTransform transform;

    public final PreviewRenderer renderer;

    public PointFactory(CameraInfo cameraInfo, DisplayTransform transform, PreviewRenderer renderer) {
        this.cameraInfo = cameraInfo;
        this.transform = transform;
        this.renderer = renderer;
    }
}
