/*
 * Asks the user to authenticate before a key that requires it is used.
 */
package unnamed;

public interface AuthenticationHelper {
}
