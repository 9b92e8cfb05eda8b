/*
 * Rebuilds a ParcelableRequest from a Parcel written in SafeParcel layout. createFromParcel reads
 * the object header to find where the object ends, then loops over tagged fields and fills one
 * local per field id. Fields that never appear keep 0, false or null. Unknown ids are skipped, and
 * ensureAtEnd checks that reading stopped exactly at the object's end. newArray supplies the typed
 * array that the Parcelable machinery asks for.
 */
package app.codec;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ComplexRecordCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableRequest[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object; the loop reads fields until the
        // position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        boolean z2 = false;
        Point[] pointArr2 = null;
        String str = null;
        String str2 = null;
        byte[] bArr2 = null;
        StatusInfo statusInfo = null;
        AttachmentInfo attachmentInfo = null;
        DeviceInfo deviceInfo = null;
        ConfigInfo configInfo = null;
        StatusInfo2 statusInfo22 = null;
        ImageInfo imageInfo = null;
        TimeInfo timeInfo = null;
        UserInfo userInfo = null;
        TokenInfo tokenInfo = null;
        while (parcel.dataPosition() < end) {
            // The whole header int is kept and passed to each reader, so the reader can work out
            // how long the field is and consume exactly that many bytes.
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which hold the field id; the
            // length bits above them do not affect which case is chosen.
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    pointArr2 = SafeParcelReader.createTypedArray(parcel, readInt, Point.CREATOR);
                    break;
                case 7:
                    attachmentInfo = SafeParcelReader.createParcelable(parcel, readInt, AttachmentInfo.CREATOR);
                    break;
                case 8:
                    statusInfo = SafeParcelReader.createParcelable(parcel, readInt, StatusInfo.CREATOR);
                    break;
                // The char literals '\t', '\n', '\f' and '\r' are ids 9, 10, 12 and 13. For
                // example, a header whose low half is 12 lands in the imageInfo case.
                case '\t':
                    deviceInfo = SafeParcelReader.createParcelable(parcel, readInt, DeviceInfo.CREATOR);
                    break;
                case '\n':
                    configInfo = SafeParcelReader.createParcelable(parcel, readInt, ConfigInfo.CREATOR);
                    break;
                case 11:
                    statusInfo22 = SafeParcelReader.createParcelable(parcel, readInt, StatusInfo2.CREATOR);
                    break;
                case '\f':
                    imageInfo = SafeParcelReader.createParcelable(parcel, readInt, ImageInfo.CREATOR);
                    break;
                case '\r':
                    timeInfo = SafeParcelReader.createParcelable(parcel, readInt, TimeInfo.CREATOR);
                    break;
                case 14:
                    userInfo = SafeParcelReader.createParcelable(parcel, readInt, UserInfo.CREATOR);
                    break;
                case 15:
                    tokenInfo = SafeParcelReader.createParcelable(parcel, readInt, TokenInfo.CREATOR);
                    break;
                case 16:
                    bArr2 = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 17:
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                // Ids without a case, including 1 and anything above 17, are skipped using the
                // length in their header, so the fields after them still line up.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails if the reads did not finish exactly at end, so a field whose length disagrees with
        // its reader is caught here rather than corrupting what follows.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field-id order from 2 through 17. A field sent twice keeps its last
        // value, because each case simply overwrites its local.
        return new ParcelableRequest(i, str, str2, i2, pointArr2, attachmentInfo, statusInfo, deviceInfo, configInfo, statusInfo22, imageInfo, timeInfo, userInfo, tokenInfo, bArr2, z2);
    }
}
