/*
 * Queues requests with their callbacks, then completes them all or those that match.
 */
package unnamed;

public interface RequestQueue {
    void enqueue(int index, Completable request, IndexedCallback callback);

    void flush();

    void completeMatching(Completable request);
}
