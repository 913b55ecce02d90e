/*
 * Names a class by its package and its name.
 */
package unnamed;

public final class ClassKey {
    public final String packageName;

    public final String name;

    public ClassKey(String packageName, String name) {
        this.packageName = packageName;
        this.name = name;
    }

    public String getPackageKey() {
        return packageName;
    }
}
