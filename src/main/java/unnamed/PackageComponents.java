/*
 * The components of a package entry: the resolver of its Java classes.
 */
package unnamed;

public final class PackageComponents {
    public final JavaClassResolver classResolver;

    public PackageComponents(JavaClassResolver classResolver) {
        this.classResolver = classResolver;
    }
}
