/*
 * The transform between the camera's output and the preview's display.
 */
package unnamed;

public class DisplayTransform {
}
