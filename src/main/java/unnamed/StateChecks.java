/*
 * Throws IllegalStateException with the given message when a condition does not hold.
 */
package unnamed;

public final class StateChecks {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
