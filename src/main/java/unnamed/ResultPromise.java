/*
 * A promise that a cancelled scan rejects.
 */
package unnamed;

public interface ResultPromise {
    void reject(ScanCancelledError error);
}
