/*
 * Base class of the project's messages.
 */
package unnamed;

public abstract class MessageBase implements Message {
}
