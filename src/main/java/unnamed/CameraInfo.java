/*
 * What is known of a camera: its sensor rectangle.
 */
package unnamed;

import android.graphics.Rect;

public class CameraInfo {
    private final Rect sensorRect;

    public CameraInfo(Rect sensorRect) {
        this.sensorRect = sensorRect;
    }

    public Rect getSensorRect() {
        return sensorRect;
    }
}
