/*
 * Holds the crop rectangle of the preview; writers lock the holder.
 */
package unnamed;

import android.graphics.Rect;

public class CropRectHolder {
    public Rect cropRect;
}
