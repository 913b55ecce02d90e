/*
 * View models kept by key.
 */
package unnamed;

import java.util.HashMap;

public class ModelStore {
    public final HashMap<String, Object> models = new HashMap<>();
}
