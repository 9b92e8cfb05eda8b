package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TriplePairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        int third = 0;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char field = (char) readInt;
            if (field != '\u0001') {
                if (field != '\u0002') {
                    if (field != '\u0003') {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                        continue;
                    }
                    third = SafeParcelReader.readInt(parcel, readInt);
                    continue;
                }
                second = SafeParcelReader.createString(parcel, readInt);
                continue;
            }
            first = SafeParcelReader.createString(parcel, readInt);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringPairWithCode(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPairWithCode[size];
    }
}
