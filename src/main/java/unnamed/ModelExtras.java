/*
 * Extra values handed to a model factory.
 */
package unnamed;

public interface ModelExtras {
}
