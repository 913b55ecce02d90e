/*
 * A store owner that chooses the factory and creation extras of its models.
 */
package unnamed;

public interface DefaultsOwner {
    ModelFactory getDefaultFactory();

    ModelExtras getDefaultExtras();
}
