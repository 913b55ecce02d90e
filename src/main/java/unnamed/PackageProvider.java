/*
 * Gives the package entries known for a package name.
 */
package unnamed;

import java.util.Collection;

public interface PackageProvider {
    Collection<PackageEntry> getPackages(String packageKey);
}
