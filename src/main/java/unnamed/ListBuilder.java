/*
 * Collects Modes and builds one Mode holding all their strings in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListBuilder {
    public List items = Collections.EMPTY_LIST;

    private final int capacity;

    // The list that add made and may append to
    private List owned;

    public ListBuilder(int capacity) {
        this.capacity = capacity;
    }

    // items may be a list shared with others (at first the shared empty list), so it is copied
    // into an owned list before appending
    public void add(Mode mode) {
        if (items != owned) {
            owned = new ArrayList(capacity);
            owned.addAll(items);
            items = owned;
        }
        items.add(mode);
    }

    public Mode build() {
        final List values = new ArrayList();
        for (final Object item : items) {
            values.addAll(((Mode) item).values);
        }
        return new Mode(values);
    }
}
