/*
 * Where a class lookup comes from.
 */
package unnamed;

public enum LookupSource {
    FROM_JAVA_LOADER
}
