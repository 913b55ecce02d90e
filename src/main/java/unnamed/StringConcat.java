/*
 * Joins two strings.
 */
package unnamed;

public final class StringConcat {
    /**
     * A null argument becomes the text "null" through string concatenation.
     */
    public static String join(String first, String second) {
        return first + second;
    }
}
