/*
 * Rebuilds a TaggedParcelable from a safe-parcel stream. It reads an int and three strings by
 * field id up to the header's end, skips unknown ids and then checks it stopped exactly at the
 * end.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the fields TaggedParcelable writes: 1 uid, 2 value, 3 secondValue, 4 thirdValue. */
public final class TaggedParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int uid = 0;
        String value = null;
        String secondValue = null;
        String thirdValue = null;
        // Unknown ids are skipped; a missing field leaves 0 or null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header, which hold the id, pick the case; a header of
            // 0x10003 still selects secondValue.
            switch ((char) header) {
                case 1:
                    uid = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    thirdValue = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes value first and uid second, so the argument order differs from the
        // id order; keep this mapping when fields change.
        return new TaggedParcelable(value, uid, secondValue, thirdValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcel uses this for typed arrays; entries start null.
        return new TaggedParcelable[size];
    }
}
