/*
 * Holds a target component and links stages to it.
 */
package unnamed;

public interface TargetHolder {
    TargetComponent getTarget();

    Stage attach(LinkedStage stage);
}
