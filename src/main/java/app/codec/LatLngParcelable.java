/*
 * Holds a fixed latitude/longitude pair and writes it to a Parcel as a length-prefixed object with
 * two double fields. CREATOR supplies the reading side.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.util2.ContextUtils;

public final class LatLngParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LatLngParcelable> CREATOR = new LatLngParcelCreator();
    public final double latitude;
    public final double longitude;

    public LatLngParcelable(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header is written first and its length is filled in by finishLengthPrefix, so both
        // fields must be written between these two calls to fall inside the recorded length.
        int start = ContextUtils.writeLengthPlaceholder(parcel, 20293);
        parcel.writeInt(524289);
        parcel.writeDouble(this.latitude);
        parcel.writeInt(524290);
        parcel.writeDouble(this.longitude);
        ContextUtils.finishLengthPrefix(parcel, start);
    }
}
