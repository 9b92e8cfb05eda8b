/*
 * Wrap-around modes, ENABLEDWHENSUPPORTED coded 0 and DISABLED coded 1, mapped both ways by
 * getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum WrapAroundMode {
   ENABLEDWHENSUPPORTED(0),
   DISABLED(1);

   private final int mValue;

   private WrapAroundMode(int value) {
      this.mValue = value;
   }

   /**
    * Linear scan of values(); 1 yields DISABLED, while 2 or any negative code matches nothing and
    * throws.
    */
   public static WrapAroundMode fromValue(int value) {
      WrapAroundMode[] allValues = values();
      int length = allValues.length;
      int index = 0;

      WrapAroundMode match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreWrapAroundMode.values()");
      } else {
         return match;
      }
   }

   /**
    * Returns the code set at construction, so DISABLED gives 1.
    */
   public int getValue() {
      return this.mValue;
   }
}
