/*
 * Finds the classes declared in a scope by their simple name.
 */
package unnamed;

public interface ClassScope {
    ClassifierEntry findClassifier(String name, LookupSource source);
}
