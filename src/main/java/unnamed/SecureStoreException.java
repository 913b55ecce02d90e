/*
 * A failure of the secure store, with its message.
 */
package unnamed;

public class SecureStoreException extends Exception {
    public SecureStoreException(String message) {
        super(message);
    }
}
