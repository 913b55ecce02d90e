/*
 * Makes class references.
 */
package unnamed;

public class Reflections {
    public static final Reflections factory = new Reflections();

    /**
     * Each call wraps the class in a new ClassReference; nothing is cached.
     */
    public ClassReference getClassReference(Class javaClass) {
        return new ClassReference(javaClass);
    }
}
