/*
 * Rebuilds a LatLngParcelable from a safe-parcel stream. It reads tagged fields in whatever order
 * they arrive, until the end offset taken from the object header.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the fields LatLngParcelable writes: 1 latitude, 2 longitude. */
public final class LatLngParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double latitude = 0.0;
        double longitude = 0.0;
        // Unknown ids are skipped; a missing field leaves 0.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which hold the field id;
            // the other bits are left for the read call.
            switch ((char) header) {
                case 1:
                    latitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 2:
                    longitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere but end, so a field that overran the object fails
        // here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LatLngParcelable(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcel calls this when reading arrays of this type; every entry starts null.
        return new LatLngParcelable[size];
    }
}
