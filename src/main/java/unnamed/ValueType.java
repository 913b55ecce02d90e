/*
 * The type that TypeCheckerHolder registers its chain for.
 */
package unnamed;

public interface ValueType {
}
