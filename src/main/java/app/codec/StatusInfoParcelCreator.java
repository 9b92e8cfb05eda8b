/*
 * Rebuilds a StatusInfo from a safe-parcel stream. It walks the tagged fields up to the end given
 * by the header, keeping code and message and skipping the rest.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the fields StatusInfo writes: 2 code, 3 message. */
public final class StatusInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String message = null;
        // Unknown ids are skipped; a missing field leaves 0 or null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                // No field 1 is read: a header with id 1 falls to the default branch and is
                // skipped like any unknown id.
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // With no known fields in the parcel this yields StatusInfo(0, null).
        return new StatusInfo(code, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusInfo[size];
    }
}
