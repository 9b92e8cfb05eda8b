/*
 * Two-way mapping between overlap geometry options and codes 0 (OVERLAP), 1 (DISSOLVE) and 2
 * (SPLIT). Codes are read with getValue and resolved with fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ServiceAreaOverlapGeometry {
   OVERLAP(0),
   DISSOLVE(1),
   SPLIT(2);

   private final int mValue;

   private ServiceAreaOverlapGeometry(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Walks values() in declaration order, so 1 returns DISSOLVE. Codes such as -1 or 3 match
    * nothing and throw UnsupportedOperationException.
    */
   public static ServiceAreaOverlapGeometry fromValue(int value) {
      ServiceAreaOverlapGeometry[] all = values();
      int count = all.length;
      int index = 0;

      ServiceAreaOverlapGeometry result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         ServiceAreaOverlapGeometry t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreServiceAreaOverlapGeometry.values()");
      } else {
         return result;
      }
   }
}
