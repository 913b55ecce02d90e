/*
 * Runs when a change arrives.
 */
package unnamed;

public interface Callback {
    void run();
}
