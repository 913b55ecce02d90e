/*
 * Resolves a top-level class of a package to its entry.
 */
package unnamed;

public class JavaClassResolver {
    public JavaClassEntry resolveClass(String name, JavaClassRef type) {
        return new JavaClassEntry(type.javaClass);
    }
}
