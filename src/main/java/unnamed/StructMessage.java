/*
 * A plain message of strings, merged field by field through StructBuilder.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StructMessage extends PlainMessage {
    public static final StructMessage DEFAULT_INSTANCE = new StructMessage(Collections.EMPTY_LIST);

    public StructMessage(List values) {
        super(values);
    }

    public static StructBuilder toBuilder(StructMessage message) {
        return new StructBuilder(message);
    }
}
