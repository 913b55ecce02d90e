/*
 * What DefaultAcceptor binds a value to.
 */
package unnamed;

public interface Binder {
}
