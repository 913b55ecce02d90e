/*
 * Creates a view model of the given class.
 */
package unnamed;

public interface ModelFactory {
    Object create(ClassReference modelClass, ModelExtras extras);
}
