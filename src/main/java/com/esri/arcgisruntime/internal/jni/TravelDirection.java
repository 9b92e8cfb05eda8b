/*
 * Two-way mapping between the two travel directions and codes 0 (FROMFACILITY) and 1 (TOFACILITY).
 */
package com.esri.arcgisruntime.internal.jni;

public enum TravelDirection {
   FROMFACILITY(0),
   TOFACILITY(1);

   private final int mValue;

   private TravelDirection(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Compares each constant's code in order, so 1 returns TOFACILITY. Any other value, such as 2,
    * throws UnsupportedOperationException.
    */
   public static TravelDirection fromValue(int value) {
      TravelDirection[] all = values();
      int count = all.length;
      int index = 0;

      TravelDirection result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         TravelDirection t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreTravelDirection.values()");
      } else {
         return result;
      }
   }
}
