/*
 * Stand-in for expo's FollyDynamicExtensionConverter: the shared counter nextId and map instances
 * in which DynamicExtensionStore keeps its objects.
 */
package expo.modules.kotlin.types.folly;

import java.util.HashMap;
import java.util.Map;

public class FollyDynamicExtensionConverter {
    public static int nextId;

    public static final Map<Integer, Object> instances = new HashMap<>();
}
