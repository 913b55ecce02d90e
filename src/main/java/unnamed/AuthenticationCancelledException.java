/*
 * Thrown when the user cancels an authentication.
 */
package unnamed;

public class AuthenticationCancelledException extends Exception {
}
