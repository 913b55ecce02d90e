/*
 * Accepts a value and gives nothing back.
 */
package unnamed;

public interface VoidConsumer {
    void accept(Object value);
}
