/*
 * Support status constants, UNKNOWN as -1, UNSUPPORTED as 0 and SUPPORTED as 1, with fromValue
 * mapping a code back to a constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum NetworkDirectionsSupport {
   UNKNOWN(-1),
   UNSUPPORTED(0),
   SUPPORTED(1);

   private final int mValue;

   private NetworkDirectionsSupport(int value) {
      this.mValue = value;
   }

   /**
    * Walks constants in declaration order; -1 yields UNKNOWN rather than failing, but codes like 2
    * find no match and throw.
    */
   public static NetworkDirectionsSupport fromValue(int value) {
      NetworkDirectionsSupport[] allValues = values();
      int length = allValues.length;
      int index = 0;

      NetworkDirectionsSupport match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreNetworkDirectionsSupport.values()");
      } else {
         return match;
      }
   }
}
