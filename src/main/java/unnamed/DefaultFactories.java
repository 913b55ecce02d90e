/*
 * The factory used when the owner names none: it calls the class's no-argument constructor.
 */
package unnamed;

public final class DefaultFactories {
    public static final ModelFactory BASIC = (modelClass, extras) -> {
        try {
            return modelClass.javaClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass.javaClass, e);
        }
    };
}
