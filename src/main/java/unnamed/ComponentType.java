/*
 * The key under which a component set's value is stored.
 */
package unnamed;

public interface ComponentType {
}
