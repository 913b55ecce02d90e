/*
 * Saved view state that adds one Bundle to the state kept by SavedStateBase and writes it to a
 * Parcel after that base state.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleState extends SavedStateBase {
    public static final Parcelable.Creator<ParcelableBundleState> CREATOR = new SavedStateCreator(7);
    public Bundle bundle;

    public ParcelableBundleState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's loader so Parcelable values inside the bundle
        // can still be resolved.
        if (classLoader == null) {
            classLoader = ParcelableBundleState.class.getClassLoader();
        }
        // Reading must follow writeToParcel's order: base state first, then the bundle.
        this.bundle = parcel.readBundle(classLoader);
    }

    /**
     * Leaves bundle null until a caller assigns it.
     */
    public ParcelableBundleState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.bundle);
    }
}
