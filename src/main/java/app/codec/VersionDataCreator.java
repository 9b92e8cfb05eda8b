/*
 * Rebuilds a VersionData from a safe-parcel stream. It keeps the int under id 1, skips every other
 * id, and checks the reads ended at the object's end.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the field VersionData writes: 1 version. */
public final class VersionDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        // Unknown ids are skipped; a missing field leaves 0.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, the field id, so only id 1 is read as
            // the version.
            if ((char) header == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A parcel without id 1 gives VersionData(0).
        return new VersionData(version);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionData[size];
    }
}
