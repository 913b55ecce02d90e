/*
 * Builds a message, merging in other messages or messages parsed from wire format.
 */
package unnamed;

public interface MessageBuilder {
    Message build();

    MessageBuilder mergeFrom(Message other);

    MessageBuilder mergeFrom(MessageReader input, ExtensionLookup extensionRegistry)
            throws InvalidMessageException;
}
