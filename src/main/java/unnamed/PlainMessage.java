/*
 * Base of the plain messages (StructMessage, ValueMessage, Mode): a list of strings, field 1 in
 * wire format.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class PlainMessage extends MessageBase {
    public final List values;

    protected PlainMessage(List values) {
        this.values = values;
    }

    // A new list with first's items then second's; neither changes
    static List join(List first, List second) {
        final List joined = new ArrayList(first);
        joined.addAll(second);
        return joined;
    }

    // The strings of field 1 in bytes, after those of start (a repeated message field merges);
    // other fields are skipped
    static List parse(byte[] bytes, List start) throws InvalidMessageException {
        final MessageReader reader = new MessageReader(bytes);
        final List values = new ArrayList(start);
        while (!reader.isAtEnd()) {
            final int tag = reader.readTag();
            if (tag == (1 << 3 | 2)) {
                values.add(reader.readString());
            } else {
                reader.skipField(tag);
            }
        }
        return values;
    }
}
