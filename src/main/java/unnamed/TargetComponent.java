/*
 * A component that a TargetHolder returns as its target.
 */
package unnamed;

public interface TargetComponent {
}
