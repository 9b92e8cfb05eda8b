/*
 * Request mode constants numbered 0 to 3, convertible both ways: getValue yields the code and
 * fromValue finds the constant for a code.
 */
package com.esri.arcgisruntime.internal.jni;


public enum FeatureRequestMode {
   UNDEFINED(0),
   ONINTERACTIONCACHE(1),
   ONINTERACTIONNOCACHE(2),
   MANUALCACHE(3);

   private final int mValue;

   private FeatureRequestMode(int value) {
      this.mValue = value;
   }

   /**
    * Sequential search over values(); 3 gives MANUALCACHE, and a code such as 4 or -1 matches
    * nothing and throws.
    */
   public static FeatureRequestMode fromValue(int value) {
      FeatureRequestMode[] allValues = values();
      int length = allValues.length;
      int index = 0;

      FeatureRequestMode match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRequestMode.values()");
      } else {
         return match;
      }
   }

   /**
    * Gives the constant's stored code, so ONINTERACTIONNOCACHE yields 2.
    */
   public int getValue() {
      return this.mValue;
   }
}
