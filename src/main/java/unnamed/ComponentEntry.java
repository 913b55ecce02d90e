/*
 * One entry of a component set: the value stored under ComponentType.
 */
package unnamed;

public class ComponentEntry {
    public Object value;
}
