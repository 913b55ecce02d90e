/*
 * Content info kept as plain values for releases older than API 25.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * The constructor stores the five arguments unchanged and checks none of them, so the URIs and
 * description may be null; the fields are final, so an instance never changes after construction.
 */
public final class CompatContentInfo implements TargetComponent {
    public final int kind;

    public final Uri contentUri;

    public final ClipDescription description;

    public final Uri linkUri;

    public final boolean flag;

    public CompatContentInfo(int kind, Uri contentUri, ClipDescription description, Uri linkUri, boolean flag) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.flag = flag;
    }
}
