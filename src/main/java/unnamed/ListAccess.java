/*
 * Reads elements of lists.
 */
package unnamed;

import java.util.List;

public final class ListAccess {
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
