/*
 * Rebuilds a BarcodeResultParcel from a safe parcel by reading tagged fields until the object's
 * end position.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableBarcodeCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String[] values = null;
      // Fields absent from the parcel leave code at 0 and values null.
      int code = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of the header hold the field tag: tag 1 is the code, tag 2 the string
         // array, and any other tag is skipped.
         char field = (char)header;
         if(field != 1) {
            if(field != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               values = SafeParcelReader.createStringArray(parcel, header);
            }
         } else {
            code = SafeParcelReader.readInt(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new BarcodeResultParcel(code, values);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BarcodeResultParcel[size];
   }
}
