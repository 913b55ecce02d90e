/*
 * A view that takes a loaded typeface and redraws.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceTarget {
    boolean applyTypeface(Typeface typeface);

    void invalidate(boolean layout);
}
