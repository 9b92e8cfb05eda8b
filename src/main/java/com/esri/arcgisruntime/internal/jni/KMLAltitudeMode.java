/*
 * Converts between altitude mode constants and integer codes through getValue and fromValue.
 * UNKNOWN holds -1, and the three modes hold 0 to 2.
 */
package com.esri.arcgisruntime.internal.jni;

public enum KMLAltitudeMode {
   UNKNOWN(-1),
   CLAMPTOGROUND(0),
   RELATIVETOGROUND(1),
   ABSOLUTE(2);

   private final int mValue;

   private KMLAltitudeMode(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Checks each constant in declaration order, so 1 returns RELATIVETOGROUND. Any code outside
    * -1..2 raises UnsupportedOperationException.
    */
   public static KMLAltitudeMode fromValue(int value) {
      KMLAltitudeMode[] all = values();
      int count = all.length;
      int index = 0;

      KMLAltitudeMode result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         KMLAltitudeMode t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreKMLAltitudeMode.values()");
      } else {
         return result;
      }
   }
}
