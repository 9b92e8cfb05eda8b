/*
 * Pairs each area unit constant with an integer code and converts in both directions through
 * getValue and fromValue. Apart from OTHER at 0, the codes are sparse six-digit numbers, so
 * ordinal() cannot stand in for them.
 */
package com.esri.arcgisruntime.internal.jni;

public enum AreaUnitId2 {
   OTHER(0),
   HECTARES(109401),
   ACRES(109402),
   SQUAREMETERS(109404),
   SQUAREFEET(109405),
   SQUAREKILOMETERS(109414),
   SQUAREMILES(109439),
   SQUAREYARDS(109442),
   SQUAREDECIMETERS(109450),
   SQUARECENTIMETERS(109451),
   SQUAREMILLIMETERS(109452);

   private final int mValue;

   private AreaUnitId2(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Scans every constant for an exact code match. For example, 109404 returns SQUAREMETERS, while
    * 109403 throws UnsupportedOperationException.
    */
   public static AreaUnitId2 fromValue(int value) {
      AreaUnitId2[] all = values();
      int count = all.length;
      int index = 0;

      AreaUnitId2 result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         AreaUnitId2 t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreAreaUnitId.values()");
      } else {
         return result;
      }
   }
}
