/*
 * Keeps objects in a shared map keyed by an increasing counter and hands out string handles for
 * them. put returns the prefix followed by the number, and get parses the number back and removes
 * the entry, so each handle resolves only once.
 */
package unnamed;

import expo.modules.kotlin.types.folly.FollyDynamicExtensionConverter;

/**
 * Stores and retrieves `folly::dynamic` instances by a temporary ID.
 */
public final class DynamicExtensionStore {
  public final synchronized String put(Object dynamic) {
    int id = FollyDynamicExtensionConverter.nextId++;
    FollyDynamicExtensionConverter.instances.put(id, dynamic);
    return "__expo_dynamic_extension__#" + id;
  }

  public final synchronized Object get(String id) throws FormatException {
    if (!id.startsWith("__expo_dynamic_extension__#")) {
      throw new FormatException("Invalid folly::dynamic extension format", null);
    }
    // 27 is the length of the prefix
    int index = Integer.parseInt(id.substring(27));
    return FollyDynamicExtensionConverter.instances.remove(Integer.valueOf(index));
  }
}
