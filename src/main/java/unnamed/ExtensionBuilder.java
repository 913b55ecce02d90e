/*
 * Base of builders whose messages carry extensions and unknown fields besides their own fields.
 */
package unnamed;

public abstract class ExtensionBuilder implements MessageBuilder {
    public RawFields extensions = RawFields.EMPTY;

    public RawFields unknownFields = RawFields.EMPTY;

    // Keeps the message's extensions after this builder's own
    public void mergeExtensions(ExtendableMessage message) {
        extensions = extensions.add(message.extensions);
    }
}
