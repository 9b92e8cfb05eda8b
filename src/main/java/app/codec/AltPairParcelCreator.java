package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AltPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char field = (char) readInt;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    continue;
                }
                second = SafeParcelReader.createString(parcel, readInt);
                continue;
            }
            first = SafeParcelReader.createString(parcel, readInt);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AltStringPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AltStringPair[size];
    }
}
