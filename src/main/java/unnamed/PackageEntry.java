/*
 * A package as the class lookup knows it, with the components that serve it.
 */
package unnamed;

public final class PackageEntry {
    public final PackageComponents components;

    public PackageEntry(PackageComponents components) {
        this.components = components;
    }
}
