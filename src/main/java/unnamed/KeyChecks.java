/*
 * Checks the keys of a map before it is wrapped.
 */
package unnamed;

public final class KeyChecks {
    public static void validate(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Key must not be null or empty");
        }
    }
}
