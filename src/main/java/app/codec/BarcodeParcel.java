/*
 * Carries a barcode region and its settings as a safe-parcel object. writeToParcel emits the eight
 * public fields under tag numbers 2 through 9, and CREATOR rebuilds instances from a Parcel. The
 * no-argument constructor leaves every int at 0, trackingEnabled false and label null.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.util2.ContextUtils;

public final class BarcodeParcel extends AbstractSafeParcelable {
   public int type;
   public int left;
   public int mode;
   public int top;
   public int right;
   public int bottom;
   public boolean trackingEnabled;
   public String label;
   public static final Parcelable.Creator<BarcodeParcel> CREATOR = new JoinRecordCreator();

   public BarcodeParcel() {
   }

   public BarcodeParcel(int type, int left, int mode, int top, int right, int bottom, boolean trackingEnabled, String label) {
      this.type = type;
      this.left = left;
      this.mode = mode;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.trackingEnabled = trackingEnabled;
      this.label = label;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The returned start position must reach finishLengthPrefix after the last field, so every
      // field write belongs between these two calls.
      int start = ContextUtils.writeLengthPlaceholder(parcel, 20293);
      // Each field goes out under its own tag number, in declaration order from 2 to 9.
      ContextUtils.writeTaggedInt(parcel, 2, this.type);
      ContextUtils.writeTaggedInt(parcel, 3, this.left);
      ContextUtils.writeTaggedInt(parcel, 4, this.mode);
      ContextUtils.writeTaggedInt(parcel, 5, this.top);
      ContextUtils.writeTaggedInt(parcel, 6, this.right);
      ContextUtils.writeTaggedInt(parcel, 7, this.bottom);
      ContextUtils.writeBoolean(parcel, 8, this.trackingEnabled);
      ContextUtils.writeString(parcel, 9, this.label);
      ContextUtils.finishLengthPrefix(parcel, start);
   }
}
