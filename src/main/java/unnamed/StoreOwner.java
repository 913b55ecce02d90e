/*
 * Something that holds a model store.
 */
package unnamed;

public interface StoreOwner {
    ModelStore getModelStore();
}
