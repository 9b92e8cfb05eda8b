/*
 * Two constants, ONE coded 1 and MANY coded 2, with fromValue to resolve a code to its constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum MinimumStartingLocations {
   ONE(1),
   MANY(2);

   private final int mValue;

   private MinimumStartingLocations(int value) {
      this.mValue = value;
   }

   /**
    * Checks each constant in turn; 2 returns MANY, while 0 or 3 matches neither and throws
    * UnsupportedOperationException rather than returning null.
    */
   public static MinimumStartingLocations fromValue(int value) {
      MinimumStartingLocations[] allValues = values();
      int length = allValues.length;
      int index = 0;

      MinimumStartingLocations match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityMinimumStartingLocations.values()");
      } else {
         return match;
      }
   }
}
