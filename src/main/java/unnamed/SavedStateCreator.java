/*
 * Makes ParcelableBundleState objects from a Parcel, with or without a class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ParcelableBundleState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The framework uses this form when it has a class loader, which is passed on unchanged.
     */
    @Override
    public ParcelableBundleState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new ParcelableBundleState(parcel, classLoader);
    }

    @Override
    public ParcelableBundleState createFromParcel(Parcel parcel) {
        // Without a loader, this takes the same constructor with null for it.
        return new ParcelableBundleState(parcel, null);
    }

    @Override
    public ParcelableBundleState[] newArray(int size) {
        // Gives an array of size nulls, which the framework fills when it reads a typed array.
        return new ParcelableBundleState[size];
    }
}
