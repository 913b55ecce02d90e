/*
 * Told when an operation is cancelled.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
