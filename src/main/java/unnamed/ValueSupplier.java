/*
 * Supplies a value.
 */
package unnamed;

public interface ValueSupplier {
    Object get();
}
