/*
 * The owner that the second ChangeHandler constructor is given.
 */
package unnamed;

public interface Owner {
}
