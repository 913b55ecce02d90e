/*
 * Joins three strings.
 */
package unnamed;

public final class TripleConcat {
    public static String join(String first, String second, String third) {
        // Joins the first two through StringConcat, then appends the third.
        return StringConcat.join(first, second) + third;
    }
}
