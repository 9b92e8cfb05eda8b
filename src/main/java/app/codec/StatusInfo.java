/*
 * Parcelable status holding a code and a message. It is written as a length-prefixed object with
 * the code as field 2 and the message as field 3, and CREATOR handles reading.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.util2.ContextUtils;

public final class StatusInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusInfo> CREATOR = new StatusInfoParcelCreator();
    public int code;
    public String message;

    /**
     * The no-arg constructor leaves code at 0 and message at null.
     */
    public StatusInfo() {
    }

    public StatusInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ContextUtils.writeLengthPlaceholder(parcel, 20293);
        ContextUtils.writeTaggedInt(parcel, 2, this.code);
        ContextUtils.writeString(parcel, 3, this.message);
        // Closes the header opened first, so both tagged fields fall inside the recorded length.
        ContextUtils.finishLengthPrefix(parcel, start);
    }
}
