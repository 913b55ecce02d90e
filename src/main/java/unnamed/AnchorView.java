/*
 * The view a popup is anchored to.
 */
package unnamed;

public interface AnchorView {
}
