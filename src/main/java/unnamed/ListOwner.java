/*
 * Owner of a list; its constructor starts from an empty list.
 */
package unnamed;

public interface ListOwner {
}
