/*
 * The change that a ChangeHandler is invoked with.
 */
package unnamed;

public interface Event {
}
