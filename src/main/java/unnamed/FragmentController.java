/*
 * The state a fragment controller shares: its active fragments, pending permission requests and
 * whether the host's state has been saved.
 */
package unnamed;

import java.util.ArrayDeque;

public class FragmentController {
    // Oldest request first.
    public final ArrayDeque<PermissionRequestRecord> permissionRequests = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
    public boolean stateSaved;

    public boolean isStateSaved() {
        return stateSaved;
    }
}
