/*
 * The active fragments of a controller, keyed by their who.
 */
package unnamed;

import java.util.HashMap;

public class FragmentStore {
    public final HashMap<String, PromptFragment> active = new HashMap<>();

    public PromptFragment findActive(String who) {
        return active.get(who);
    }
}
