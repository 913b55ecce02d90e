/*
 * Takes a value for a binder. accept and check are one operation under two names, so an
 * implementation overrides either.
 */
package unnamed;

public interface Acceptor {
    default void accept(Object value, Object binder) {
        check(value, binder);
    }

    default void check(Object value, Object binder) {
        accept(value, binder);
    }
}
