/*
 * A pending permission request: the who of the fragment that asked.
 */
package unnamed;

public class PermissionRequestRecord {
    public String fragmentWho;

    public PermissionRequestRecord(String fragmentWho) {
        this.fragmentWho = fragmentWho;
    }
}
