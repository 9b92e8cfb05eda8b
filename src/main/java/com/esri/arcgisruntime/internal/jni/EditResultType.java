/*
 * Converts integer codes into result-type constants: -1 is UNKNOWN, and 0 and 1 are the two
 * concrete kinds. No getter exposes the code, so conversion runs only from int to constant.
 */
package com.esri.arcgisruntime.internal.jni;

public enum EditResultType {
   UNKNOWN(-1),
   FEATUREEDITRESULT(0),
   EDITRESULT(1);

   private final int mValue;

   private EditResultType(int value) {
      this.mValue = value;
   }

   /**
    * Returns the first constant whose mValue equals value. For 2 nothing matches, so
    * UnsupportedOperationException is thrown.
    */
   public static EditResultType fromValue(int value) {
      EditResultType[] all = values();
      int count = all.length;
      int index = 0;

      EditResultType result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         EditResultType t = all[index];
         if (value == t.mValue) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreEditResultType.values()");
      } else {
         return result;
      }
   }
}
