/*
 * Color kinds paired with integer codes, UNKNOWN as -1 and RGBCOLOR as 0, with fromValue mapping a
 * code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ColorType {
   UNKNOWN(-1),
   RGBCOLOR(0);

   private final int mValue;

   private ColorType(int value) {
      this.mValue = value;
   }

   /**
    * Compares value against each constant's code in order; any code other than -1 or 0 throws
    * UnsupportedOperationException.
    */
   public static ColorType fromValue(int value) {
      ColorType[] allValues = values();
      int length = allValues.length;
      int index = 0;

      ColorType match;
      while(true) {
         if(index >= length) {
            match = null;
            break;
         }

         match = allValues[index];
         if(value == match.mValue) {
            break;
         }

         ++index;
      }

      if(match == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreColorType.values()");
      } else {
         return match;
      }
   }
}
