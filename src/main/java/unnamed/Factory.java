/*
 * What a ChangeHandler is made for.
 */
package unnamed;

public interface Factory {
}
