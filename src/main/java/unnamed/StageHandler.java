/*
 * Handles the work of a linked stage.
 */
package unnamed;

public interface StageHandler {
}
