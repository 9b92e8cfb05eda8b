/*
 * Holds two strings and an int that cross a Parcel in the safe-parcel format. writeToParcel tags
 * each value with its id, and CREATOR reads them back by those ids.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.util2.ContextUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Two strings and a code, parcelled as fields 1 to 3. */
public final class StringPairWithCode extends AbstractSafeParcelable {
    /**
     * TriplePairParcelCreator must read ids 1 and 2 as strings and 3 as an int; a type mismatch
     * misreads the field.
     */
    public static final Parcelable.Creator<StringPairWithCode> CREATOR = new TriplePairParcelCreator();
    public final String first;
    public final String second;
    public final int third;

    public StringPairWithCode(String first, String second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 1 to 3 in field order, as TriplePairParcelCreator reads them.
        int start = ContextUtils.beginObjectHeader(parcel);
        ContextUtils.writeString(parcel, 1, this.first);
        ContextUtils.writeString(parcel, 2, this.second);
        // The int is written with its own tag, like the strings, so readers can skip it by its
        // header.
        ContextUtils.writeTaggedInt(parcel, 3, this.third);
        ContextUtils.finishLengthPrefix(parcel, start);
    }
}
