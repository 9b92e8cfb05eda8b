/*
 * Maps the two 3D line styles to codes 0 (TUBE) and 1 (STRIP) and back through getValue and
 * fromValue.
 */
package com.esri.arcgisruntime.internal.jni;

public enum StrokeSymbolLayerLineStyle3D {
   TUBE(0),
   STRIP(1);

   private final int mValue;

   private StrokeSymbolLayerLineStyle3D(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Returns TUBE for 0 and STRIP for 1. Any other code, for example 2, leaves result null after
    * the loop and therefore throws UnsupportedOperationException.
    */
   public static StrokeSymbolLayerLineStyle3D fromValue(int value) {
      StrokeSymbolLayerLineStyle3D[] all = values();
      int count = all.length;
      int index = 0;

      StrokeSymbolLayerLineStyle3D result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         StrokeSymbolLayerLineStyle3D t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerLineStyle3D.values()");
      } else {
         return result;
      }
   }
}
