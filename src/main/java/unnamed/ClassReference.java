/*
 * A reference to a Java class; its qualified name is the canonical name.
 */
package unnamed;

public class ClassReference {
    public final Class javaClass;

    public ClassReference(Class javaClass) {
        this.javaClass = javaClass;
    }

    // Null for local and anonymous classes.
    public String getQualifiedName() {
        return javaClass.getCanonicalName();
    }
}
