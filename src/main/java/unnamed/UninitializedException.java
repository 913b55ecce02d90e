/*
 * Thrown by build when a required field of the message is not set.
 */
package unnamed;

public class UninitializedException extends RuntimeException {
    public UninitializedException() {
        super("Message is missing required fields");
    }
}
