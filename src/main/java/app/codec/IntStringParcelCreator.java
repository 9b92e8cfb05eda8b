package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import pa.ParcelUtils;

public final class IntStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        int i = 0;
        String str = null;
        // Field 1 fills the int and field 2 fills the string. Any other id is skipped, so a
        // missing field leaves 0 or null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits hold the field id
            char c = (char) readInt;
            if (c != 1) {
                if (c != 2) {
                    ParcelUtils.skipField(parcel, readInt);
                } else {
                    str = ParcelUtils.readString(parcel, readInt);
                }
            } else {
                i = ParcelUtils.readInt(parcel, readInt);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new IntStringPair(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        // The array must be typed IntStringPair[] for callers that cast it.
        return new IntStringPair[i];
    }
}
