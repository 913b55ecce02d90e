/*
 * A pending permission request: the who of the fragment that asked and its request code.
 */
package unnamed;

public class PermissionRequestRecord {
    public String fragmentWho;
    public int requestCode;

    public PermissionRequestRecord(String fragmentWho, int requestCode) {
        this.fragmentWho = fragmentWho;
        this.requestCode = requestCode;
    }
}
