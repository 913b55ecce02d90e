/*
 * A request that can be completed.
 */
package unnamed;

public interface Completable {
    void complete();
}
