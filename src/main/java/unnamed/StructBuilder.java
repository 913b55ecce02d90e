/*
 * Builds a StructMessage from one message and the strings of each message merged after it.
 */
package unnamed;

import java.util.List;

public final class StructBuilder {
    public List values;

    public StructBuilder(StructMessage message) {
        values = message.values;
    }

    // Appends into a new list, so the list a message holds never changes
    public StructBuilder mergeFrom(StructMessage message) {
        values = PlainMessage.join(values, message.values);
        return this;
    }

    public StructMessage buildPartial() {
        return new StructMessage(values);
    }
}
