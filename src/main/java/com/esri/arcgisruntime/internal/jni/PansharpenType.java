/*
 * Maps pansharpening method constants to integer codes and back. NONE takes -1, and the five
 * methods take 0 to 4.
 */
package com.esri.arcgisruntime.internal.jni;

public enum PansharpenType {
   NONE(-1),
   IHS(0),
   BROVEY(1),
   MEAN(2),
   ESRI(3),
   GRAMSCHMIDT(4);

   private final int mValue;

   private PansharpenType(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * NONE is reached only by passing -1. Other unlisted values, such as 5, throw
    * UnsupportedOperationException instead of falling back to NONE.
    */
   public static PansharpenType fromValue(int value) {
      PansharpenType[] all = values();
      int count = all.length;
      int index = 0;

      PansharpenType result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         PansharpenType t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CorePansharpenType.values()");
      } else {
         return result;
      }
   }
}
