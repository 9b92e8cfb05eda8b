package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelUtils;

public final class TriplePairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readHeader(parcel);
        String first = null;
        int third = 0;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char field = (char) readInt;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    if (field != '\u0003') {
                        ParcelUtils.skipField(parcel, readInt);
                        continue;
                    }
                    third = ParcelUtils.readInt(parcel, readInt);
                    continue;
                }
                second = ParcelUtils.readString(parcel, readInt);
                continue;
            }
            first = ParcelUtils.readString(parcel, readInt);
        }
        ParcelUtils.checkEnd(parcel, end);
        return new StringPairWithCode(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPairWithCode[size];
    }
}
