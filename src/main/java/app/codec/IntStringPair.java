package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.ContextUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** An int and a string, parcelled as fields 1 and 2. */
public final class IntStringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringPair> CREATOR = new IntStringParcelCreator();
    public final int first;
    public final String second;

    public IntStringPair(int first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1 to 2 in field order, as IntStringParcelCreator reads them.
        int start = ContextUtils.beginObjectHeader(parcel);
        ContextUtils.writeTaggedInt(parcel, 1, this.first);
        ContextUtils.writeString(parcel, 2, this.second);
        ContextUtils.finishLengthPrefix(parcel, start);
    }
}
