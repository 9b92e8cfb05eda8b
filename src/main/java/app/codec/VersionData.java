/*
 * Parcelable holder for one int version, written in SafeParcel layout. writeToParcel reserves a
 * length header, writes the version as field 1 and then fills in the length. CREATOR, a
 * VersionDataCreator, is the reading side.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.util2.ContextUtils;

public final class VersionData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionData> CREATOR = new VersionDataCreator();

    public final int version;

    public VersionData(int i) {
        this.version = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ContextUtils.writeLengthPlaceholder(parcel, 20293);
        ContextUtils.writeTaggedInt(parcel, 1, this.version);
        ContextUtils.finishLengthPrefix(parcel, headerPosition);
    }
}
