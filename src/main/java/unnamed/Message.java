/*
 * A message that a MessageBuilder builds and merges.
 */
package unnamed;

public interface Message {
}
