/*
 * Turns collections into lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListConversions {
    public static List toList(Collection collection) {
        // Copies into a new ArrayList, so later changes to the collection don't show in the
        // result.
        return new ArrayList(collection);
    }
}
