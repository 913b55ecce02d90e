/*
 * The entry of a Java class; its scope holds the classes nested in it.
 */
package unnamed;

public final class JavaClassEntry implements ClassifierEntry, ClassScope {
    public final Class javaClass;

    public JavaClassEntry(Class javaClass) {
        this.javaClass = javaClass;
    }

    public ClassScope getScope() {
        return this;
    }

    @Override
    public ClassifierEntry findClassifier(String name, LookupSource source) {
        for (Class nested : javaClass.getDeclaredClasses()) {
            if (nested.getSimpleName().equals(name)) {
                return new JavaClassEntry(nested);
            }
        }
        return null;
    }
}
