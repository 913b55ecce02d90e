/*
 * Stand-in for expo's FollyDynamicExtensionConverter: the shared counter c and map b in which
 * DynamicExtensionStore keeps its objects.
 */
package expo.modules.kotlin.types.folly;

import java.util.HashMap;
import java.util.Map;

public class FollyDynamicExtensionConverter {
    public static int c;

    public static final Map<Integer, Object> b = new HashMap<>();
}
