/*
 * Something that can be locked and unlocked.
 */
package unnamed;

public interface Lockable {
    void lock();

    void unlock();
}
