/*
 * A stage of a chain that TargetHolder.attach returns.
 */
package unnamed;

public interface Stage {
}
