/*
 * A class as the lookup finds it in a scope.
 */
package unnamed;

public interface ClassifierEntry {
}
