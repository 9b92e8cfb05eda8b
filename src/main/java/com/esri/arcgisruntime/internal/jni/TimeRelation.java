/*
 * Time relation constants coded -1 (UNKNOWN) to 2, with fromValue mapping a code back to its
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum TimeRelation {
   UNKNOWN(-1),
   OVERLAPS(0),
   AFTERSTARTOVERLAPSEND(1),
   OVERLAPSSTARTWITHINEND(2);

   private final int mValue;

   private TimeRelation(int value) {
      this.mValue = value;
   }

   /**
    * Checks constants in order for a matching code; 0 yields OVERLAPS, and codes above 2 or below
    * -1 throw UnsupportedOperationException.
    */
   public static TimeRelation fromValue(int value) {
      TimeRelation[] allValues = values();
      int length = allValues.length;
      int index = 0;

      TimeRelation match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreTimeRelation.values()");
      } else {
         return match;
      }
   }
}
