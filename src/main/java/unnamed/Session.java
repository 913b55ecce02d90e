/*
 * A session that a SessionProvider supplies.
 */
package unnamed;

public interface Session {
}
