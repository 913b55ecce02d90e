/*
 * The extension field numbers known while parsing; fields with other unknown numbers stay unknown.
 */
package unnamed;

public interface ExtensionLookup {
    boolean has(int number);
}
