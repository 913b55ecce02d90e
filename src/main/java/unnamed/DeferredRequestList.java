/*
 * Queues and completes pending requests in the no-argument mode, or collects "key=value" strings
 * for toString in the one-argument mode. Both modes share the one entries list but store different
 * element types in it. So enqueue, flush and completeMatching belong with the no-argument
 * constructor, and addKeyValue and the mode-1 toString belong with the object constructor. Queue
 * operations synchronize on payload, which in that mode is a private lock object.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredRequestList implements RequestQueue {
    /**
     * 0 when built by the no-argument constructor and 1 when built with an object; only toString
     * reads it.
     */
    public final int mode;
    /**
     * In mode 0 this is a fresh monitor for the queue methods; in mode 1 it is the object whose
     * simple class name prefixes toString.
     */
    public final Object payload;
    /**
     * Raw list holding PendingRequest objects in mode 0 and String pairs in mode 1.
     */
    public final ArrayList entries;

    public DeferredRequestList() {
        this.mode = 0;
        this.payload = new Object();
        this.entries = new ArrayList();
    }

    @Override
    public final void flush() {
        // The lock is held for the whole pass, so an enqueue from another thread waits until the
        // list has been cleared.
        synchronized (this.payload) {
            for (PendingRequest entry : (ArrayList<PendingRequest>) entries) {
                // Each callback gets back the index it was enqueued with and a null result, and
                // only then is its request completed.
                entry.callback.onResult(entry.index, null);
                entry.request.complete();
            }
            entries.clear();
        }
    }

    public final void addKeyValue(String key, Object value) {
        // String.valueOf turns a null value into "null"; for key "size" and value 3 the stored
        // pair is "size=3".
        String valueString = String.valueOf(value);
        StringBuilder sb = new StringBuilder(key.length() + 1 + valueString.length());
        sb.append(key);
        sb.append("=");
        sb.append(valueString);
        entries.add(sb.toString());
    }

    @Override
    public final void enqueue(int index, Completable request, IndexedCallback callback) {
        // Throws NullPointerException for a null request before anything is added.
        request.getClass();
        synchronized (this.payload) {
            entries.add(new PendingRequest(index, request, callback));
        }
    }

    @Override
    public final void completeMatching(Completable request) {
        synchronized (this.payload) {
            for (PendingRequest entry : (ArrayList<PendingRequest>) entries) {
                // Entries stay in the list, and the argument itself is completed once for every
                // equal entry, so two matching entries complete it twice.
                if (Equality.areEqual(entry.request, request)) {
                    request.complete();
                }
            }
        }
    }

    @Override
    public final String toString() {
        // With payload of class Foo and pairs "a=1" and "b=2" this yields "Foo{a=1, b=2}", with a
        // separator only between pairs; mode 0 falls back to Object's default text.
        switch (this.mode) {
            case 1: {
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.payload.getClass().getSimpleName());
                sb.append('{');
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) entries.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    public DeferredRequestList(Object object) {
        this.mode = 1;
        this.payload = object;
        this.entries = new ArrayList();
    }
}
