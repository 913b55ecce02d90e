/*
 * Refers to a Java class by its Class object, with its simple name and its class key.
 */
package unnamed;

public final class JavaClassRef {
    public final Class javaClass;

    public JavaClassRef(Class javaClass) {
        this.javaClass = javaClass;
    }

    public String getName() {
        return javaClass.getSimpleName();
    }

    // Null for a class with no canonical name, such as a local or anonymous class
    public ClassKey getClassKey() {
        String canonicalName = javaClass.getCanonicalName();
        return canonicalName == null ? null : new ClassKey(javaClass.getPackageName(), getName());
    }
}
