/*
 * The fragment controller of one HostActivity: runs committed transactions, which makes their
 * fragments active and attached to the host, and finds fragments by tag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.UUID;

public class FragmentControllerImpl extends FragmentController {
    public final HostActivity host;
    public final ArrayList<TransactionRecord> pending = new ArrayList<>();

    public FragmentControllerImpl(HostActivity host) {
        this.host = host;
    }

    public PromptFragment findByTag(String tag) {
        for (PromptFragment fragment : fragmentStore.active.values()) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public void executePending(boolean allowStateLoss) {
        for (TransactionRecord record : pending) {
            for (int i = 0; i < record.fragments.size(); i++) {
                PromptFragment fragment = record.fragments.get(i);
                fragment.tag = record.tags.get(i);
                fragment.who = UUID.randomUUID().toString();
                fragment.host = host;
                fragmentStore.active.put(fragment.who, fragment);
            }
        }
        pending.clear();
    }

    public void flushPostponed() {
        // Transactions are never postponed here, so there is nothing left to run.
    }
}
