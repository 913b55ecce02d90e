/*
 * Builds a ValueMessage from one message and the strings of each message merged after it.
 */
package unnamed;

import java.util.List;

public final class ValueBuilder {
    public List values;

    public ValueBuilder(ValueMessage message) {
        values = message.values;
    }

    // Appends into a new list, so the list a message holds never changes
    public ValueBuilder mergeFrom(ValueMessage message) {
        values = PlainMessage.join(values, message.values);
        return this;
    }

    public ValueMessage buildPartial() {
        return new ValueMessage(values);
    }
}
