/*
 * A plain message of strings, merged field by field through ValueBuilder.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ValueMessage extends PlainMessage {
    public static final ValueMessage DEFAULT_INSTANCE = new ValueMessage(Collections.EMPTY_LIST);

    public ValueMessage(List values) {
        super(values);
    }

    public static ValueBuilder toBuilder(ValueMessage message) {
        return new ValueBuilder(message);
    }
}
