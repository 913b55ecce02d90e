/*
 * Receives the result for the request at an index.
 */
package unnamed;

public interface IndexedCallback {
    void onResult(int index, Object result);
}
