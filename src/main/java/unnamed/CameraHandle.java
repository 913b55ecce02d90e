/*
 * A camera: its fixed info and the source of its state changes.
 */
package unnamed;

public class CameraHandle {
    private final CameraInfo cameraInfo;

    private final StateSource stateSource = new StateSource();

    public CameraHandle(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public StateSource getStateSource() {
        return stateSource;
    }
}
