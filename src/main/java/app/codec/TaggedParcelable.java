/*
 * Parcelable record of an int uid and three strings, read back by the TaggedParcelableCreator held
 * in CREATOR. writeToParcel writes a length placeholder, then fields 1 to 4 as tagged values, then
 * fills in the length.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.ContextUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TaggedParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TaggedParcelable> CREATOR = new TaggedParcelableCreator();
    public final int uid;
    public final String value;
    public final String secondValue;
    public final String thirdValue;

    /**
     * Parameters arrive as value, uid, secondValue, thirdValue, which differs from the field order
     * used when writing.
     */
    public TaggedParcelable(String value, int uid, String secondValue, String thirdValue) {
        this.uid = uid;
        this.value = value;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must go to finishLengthPrefix after the last field, so every field
        // write stays between these two calls.
        int beginObjectHeader = ContextUtils.writeLengthPlaceholder(parcel, 20293);
        ContextUtils.writeTaggedInt(parcel, 1, this.uid);
        ContextUtils.writeString(parcel, 2, this.value);
        ContextUtils.writeString(parcel, 3, this.secondValue);
        ContextUtils.writeString(parcel, 4, this.thirdValue);
        ContextUtils.finishLengthPrefix(parcel, beginObjectHeader);
    }
}
