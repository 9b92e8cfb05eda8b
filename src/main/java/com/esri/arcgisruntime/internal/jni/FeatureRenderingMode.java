/*
 * Rendering mode constants coded 0 to 2; getValue gives a constant's code and fromValue maps a
 * code back to its constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum FeatureRenderingMode {
   AUTOMATIC(0),
   STATIC(1),
   DYNAMIC(2);

   private final int mValue;

   private FeatureRenderingMode(int value) {
      this.mValue = value;
   }

   /**
    * Checks each constant in declaration order, so 2 returns DYNAMIC; codes outside 0 to 2 throw
    * UnsupportedOperationException.
    */
   public static FeatureRenderingMode fromValue(int value) {
      FeatureRenderingMode[] allValues = values();
      int length = allValues.length;
      int index = 0;

      FeatureRenderingMode match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreFeatureRenderingMode.values()");
      } else {
         return match;
      }
   }

   /**
    * Returns the code given at construction, the inverse of fromValue, so STATIC yields 1.
    */
   public int getValue() {
      return this.mValue;
   }
}
