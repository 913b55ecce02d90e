/*
 * Supplies a Session to callers through a single getSession method.
 */
package unnamed;

public interface SessionProvider {
    Session getSession();
}
