/*
 * Carries a result code and a string array as a safe-parcel object, which ParcelableBarcodeCreator
 * reads back by tag.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.util2.ContextUtils;

public final class BarcodeResultParcel extends AbstractSafeParcelable {
   public final int code;
   public final String[] values;
   public static final Parcelable.Creator<BarcodeResultParcel> CREATOR = new ParcelableBarcodeCreator();

   public BarcodeResultParcel(int code, String[] values) {
      this.code = code;
      this.values = values;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = ContextUtils.writeLengthPlaceholder(parcel, 20293);
      // Tag 1 holds code and tag 2 holds values; ParcelableBarcodeCreator switches on these same
      // numbers, so both sides must change together.
      ContextUtils.writeTaggedInt(parcel, 1, this.code);
      ContextUtils.writeStringArray(parcel, 2, this.values);
      ContextUtils.finishLengthPrefix(parcel, start);
   }
}
