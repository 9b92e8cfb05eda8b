package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

public final class PairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char field = (char) readInt;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    ParcelUtils.skipField(parcel, readInt);
                    continue;
                }
                second = ParcelUtils.readString(parcel, readInt);
                continue;
            }
            first = ParcelUtils.readString(parcel, readInt);
        }
        ParcelUtils.checkEnd(parcel, end);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
