/*
 * Thrown for text that is not in the expected format.
 */
package unnamed;

public class FormatException extends Exception {
    public FormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
