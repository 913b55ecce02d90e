/*
 * Throws for a parameter that must not be null.
 */
package unnamed;

public final class NullChecks {
    public static void throwParameterNull(String name) {
        throw new NullPointerException("Parameter " + name + " must not be null");
    }
}
