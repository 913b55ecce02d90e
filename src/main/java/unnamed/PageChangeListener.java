/*
 * Receives page changes: a new position, a scroll state, or a position with its offset.
 */
package unnamed;

public interface PageChangeListener {
    void onIntChanged(int value);

    void onStateChanged(int state);

    void onScaleChanged(int position, float offset);
}
