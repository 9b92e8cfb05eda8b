/*
 * Rebuilds Flags objects from a Parcel. A bound is read first, then each field header is read and
 * dispatched by its id until the parcel position reaches that bound, and the collected values go
 * to the Flags constructor. Any field that never appears stays null. newArray supplies typed Flags
 * arrays for Parcelable array support.
 */
package phenotype;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.q(parcel);
        int[] intArray = null;
        String stringValue = null;
        byte[] byteArray = null;
        byte[][] byteArrays4 = null;
        byte[][] byteArrays5 = null;
        byte[][] byteArrays6 = null;
        byte[][] byteArrays7 = null;
        byte[][] byteArrays9 = null;
        // Field order in the parcel does not matter, and a repeated id overwrites the value read
        // earlier.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, so a header of
            // 0x00100004 selects case 4.
            switch ((char) header) {
                case 2:
                    stringValue = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.f(parcel, header);
                    break;
                case 3:
                    byteArray = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.b(parcel, header);
                    break;
                case 4:
                    byteArrays4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.c(parcel, header);
                    break;
                case 5:
                    byteArrays5 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.c(parcel, header);
                    break;
                case 6:
                    byteArrays6 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.c(parcel, header);
                    break;
                case 7:
                    byteArrays7 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.c(parcel, header);
                    break;
                // '\b' and '\t' are ids 8 and 9. Id 8 is the only int-array field.
                case '\b':
                    intArray = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.d(parcel, header);
                    break;
                case '\t':
                    byteArrays9 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.c(parcel, header);
                    break;
                // Any id outside 2 to 9 is handed to p with its header instead of stopping the
                // loop.
                default:
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.p(parcel, header);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.j(parcel, end);
        // The constructor order differs from the id order: the id 8 int array comes after the id 7
        // arrays, and id 9 comes last.
        return new Flags(stringValue, byteArray, byteArrays4, byteArrays5, byteArrays6, byteArrays7, intArray, byteArrays9);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Flags[size];
    }
}
