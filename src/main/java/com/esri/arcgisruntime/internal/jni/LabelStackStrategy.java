/*
 * Converts stacking strategy constants to integer codes and back: AUTOMATIC is 0, NONE is 1 and
 * ALLOW is 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelStackStrategy {
   AUTOMATIC(0),
   NONE(1),
   ALLOW(2);

   private final int mValue;

   private LabelStackStrategy(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * NONE is an ordinary constant with code 1, not an absence marker, so fromValue(1) returns it.
    * Codes outside 0..2 throw UnsupportedOperationException.
    */
   public static LabelStackStrategy fromValue(int value) {
      LabelStackStrategy[] all = values();
      int count = all.length;
      int index = 0;

      LabelStackStrategy result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         LabelStackStrategy t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackStrategy.values()");
      } else {
         return result;
      }
   }
}
