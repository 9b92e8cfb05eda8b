/*
 * Maps the two color modes to codes 0 and 1 and back. There is no UNKNOWN constant, so every other
 * code is rejected.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KMLColorMode {
   NORMAL(0),
   RANDOM(1);

   private final int mValue;

   private KMLColorMode(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Returns NORMAL for 0 and RANDOM for 1. Any other value, such as -1, throws
    * UnsupportedOperationException once the scan finds no match.
    */
   public static KMLColorMode fromValue(int value) {
      KMLColorMode[] all = values();
      int count = all.length;
      int index = 0;

      KMLColorMode result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         KMLColorMode t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLColorMode.values()");
      } else {
         return result;
      }
   }
}
