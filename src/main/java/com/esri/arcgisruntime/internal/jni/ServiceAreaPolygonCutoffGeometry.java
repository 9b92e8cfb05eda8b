/*
 * Maps the two cutoff geometry options to codes 0 (RINGS) and 1 (DISKS) and back. No fallback
 * constant exists for any other code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ServiceAreaPolygonCutoffGeometry {
   RINGS(0),
   DISKS(1);

   private final int mValue;

   private ServiceAreaPolygonCutoffGeometry(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Makes at most two comparisons: 1 returns DISKS on the second, while 2 exhausts the scan and
    * throws UnsupportedOperationException.
    */
   public static ServiceAreaPolygonCutoffGeometry fromValue(int value) {
      ServiceAreaPolygonCutoffGeometry[] all = values();
      int count = all.length;
      int index = 0;

      ServiceAreaPolygonCutoffGeometry result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         ServiceAreaPolygonCutoffGeometry t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceAreaPolygonCutoffGeometry.values()");
      } else {
         return result;
      }
   }
}
