/*
 * Holds two strings that cross a Parcel in the safe-parcel format. writeToParcel writes them, and
 * CREATOR reads them back, so the two must use the same ids and types.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.ContextUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Two strings, parcelled as fields 1 and 2. */
public final class StringPair extends AbstractSafeParcelable {
    /**
     * Found by Android under the name CREATOR. PairParcelCreator has to read ids 1 and 2 as
     * strings to match writeToParcel.
     */
    public static final Parcelable.Creator<StringPair> CREATOR = new PairParcelCreator();
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1 to 2 in field order, as PairParcelCreator reads them.
        int start = ContextUtils.beginObjectHeader(parcel);
        ContextUtils.writeString(parcel, 1, this.first);
        ContextUtils.writeString(parcel, 2, this.second);
        ContextUtils.finishLengthPrefix(parcel, start);
    }
}
