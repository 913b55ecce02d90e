/*
 * A fragment transaction: the fragments to add with their tags, handed to the controller on commit.
 */
package unnamed;

import java.util.ArrayList;

public class TransactionRecord {
    public final FragmentControllerImpl controller;
    public final ArrayList<PromptFragment> fragments = new ArrayList<>();
    public final ArrayList<String> tags = new ArrayList<>();

    public TransactionRecord(FragmentControllerImpl controller) {
        this.controller = controller;
    }

    public void add(int containerId, PromptFragment fragment, String tag, int op) {
        fragments.add(fragment);
        tags.add(tag);
    }

    public void commit(boolean allowStateLoss, boolean now) {
        controller.pending.add(this);
    }
}
