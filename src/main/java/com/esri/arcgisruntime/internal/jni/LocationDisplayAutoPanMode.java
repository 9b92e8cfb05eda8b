/*
 * Two-way mapping between auto-pan modes and codes 0 to 3 through getValue and fromValue. OFF is
 * the constant with code 0, and there is no UNKNOWN constant, so unlisted codes cannot be
 * represented.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LocationDisplayAutoPanMode {
   OFF(0),
   RECENTER(1),
   NAVIGATION(2),
   COMPASSNAVIGATION(3);

   private final int mValue;

   private LocationDisplayAutoPanMode(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * The first match in declaration order wins. For example, 3 returns COMPASSNAVIGATION, while -1
    * or 4 throw UnsupportedOperationException.
    */
   public static LocationDisplayAutoPanMode fromValue(int value) {
      LocationDisplayAutoPanMode[] all = values();
      int count = all.length;
      int index = 0;

      LocationDisplayAutoPanMode result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         LocationDisplayAutoPanMode t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDisplayAutoPanMode.values()");
      } else {
         return result;
      }
   }
}
