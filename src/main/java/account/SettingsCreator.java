/*
 * Rebuilds a Settings object from a tagged parcel. After the header gives the end position, it
 * reads fields until that position, and each tag picks the local variable that receives the value.
 * Fields may arrive in any order or be missing, and missing fields keep their defaults.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelUtils;

public final class SettingsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
        // The returned value is the position where this object's fields end, and the loop reads
        // only up to it.
        int end = ParcelUtils.readHeader(parcel);
        int gender = 0;
        int age = 0;
        int size = 0;
        int size0 = 0;
        long date0 = 0;
        long date1 = 0;
        String cert = null;
        String depth = null;
        // Unlike the other fields, field 9 defaults to -1 when absent, so a zero read from the
        // parcel stays distinct from a missing field.
        int enable = -1;
        while (parcel.dataPosition() < end) {
            int code0 = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field number, so 0x00080003 selects
            // case 3; the full int is still passed to each reader.
            switch ((char) code0) {
                case 1: {
                    gender = ParcelUtils.readInt(parcel, code0);
                    break;
                }
                case 2: {
                    age = ParcelUtils.readInt(parcel, code0);
                    break;
                }
                case 3: {
                    size = ParcelUtils.readInt(parcel, code0);
                    break;
                }
                case 4: {
                    date0 = ParcelUtils.readLong(parcel, code0);
                    break;
                }
                case 5: {
                    date1 = ParcelUtils.readLong(parcel, code0);
                    break;
                }
                case 6: {
                    cert = ParcelUtils.readString(parcel, code0);
                    break;
                }
                case 7: {
                    depth = ParcelUtils.readString(parcel, code0);
                    break;
                }
                case 8: {
                    size0 = ParcelUtils.readInt(parcel, code0);
                    break;
                }
                case 9: {
                    enable = ParcelUtils.readInt(parcel, code0);
                    break;
                }
                // Unknown field numbers are skipped rather than rejected, so a parcel carrying
                // extra fields still reads.
                default: {
                    ParcelUtils.skipField(parcel, code0);
                    break;
                }
            }
        }
        ParcelUtils.checkEnd(parcel, end);
        return new Settings(gender, age, size, date0, date1, cert, depth, size0, enable);
    }

    @Override
    public Object[] newArray(final int size) {
        return new Settings[size];
    }
}
