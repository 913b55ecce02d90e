/*
 * A plain message of strings; several combine into one through ListBuilder.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Mode extends PlainMessage {
    public static final Mode DEFAULT = new Mode(Collections.EMPTY_LIST);

    public Mode(List values) {
        super(values);
    }
}
