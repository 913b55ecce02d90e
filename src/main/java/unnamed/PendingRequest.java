/*
 * A queued request with its index and callback.
 */
package unnamed;

public final class PendingRequest {
    public final int index;

    public final Completable request;

    public final IndexedCallback callback;

    public PendingRequest(int index, Completable request, IndexedCallback callback) {
        this.index = index;
        this.request = request;
        this.callback = callback;
    }
}
