/*
 * Thrown for malformed or truncated wire-format input; carries the message read so far.
 */
package unnamed;

public class InvalidMessageException extends Exception {
    public Message unfinishedMessage;

    public InvalidMessageException(String message) {
        super(message);
    }
}
