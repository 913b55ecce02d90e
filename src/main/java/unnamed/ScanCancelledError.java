/*
 * The error a promise is rejected with when barcode scanning is cancelled.
 */
package unnamed;

public class ScanCancelledError extends Exception {
    public ScanCancelledError(String message, Throwable cause) {
        super(message, cause);
    }
}
