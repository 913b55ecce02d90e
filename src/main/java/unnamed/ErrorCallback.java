/*
 * Receives a failure.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Throwable throwable);
}
