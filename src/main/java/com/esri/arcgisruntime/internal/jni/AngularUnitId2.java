/*
 * Angular unit constants, each carrying a numeric code; getValue reads a constant's code and
 * fromValue turns a code back into its constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum AngularUnitId2 {
   OTHER(0),
   RADIANS(9101),
   DEGREES(9102),
   MINUTES(9103),
   SECONDS(9104),
   GRADS(9105);

   private final int mValue;

   private AngularUnitId2(int value) {
      this.mValue = value;
   }

   /**
    * Linear search through values(), so 9104 stops at SECONDS; a code that matches no constant,
    * such as 9106, throws instead of returning null.
    */
   public static AngularUnitId2 fromValue(int value) {
      AngularUnitId2[] allValues = values();
      int length = allValues.length;
      int index = 0;

      AngularUnitId2 match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreAngularUnitId.values()");
      } else {
         return match;
      }
   }

   public int getValue() {
      return this.mValue;
   }
}
