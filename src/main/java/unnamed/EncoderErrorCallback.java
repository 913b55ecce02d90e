/*
 * Receives an encoder error with its code, message and cause.
 */
package unnamed;

public interface EncoderErrorCallback {
    void onError(int code, String message, Throwable cause);
}
