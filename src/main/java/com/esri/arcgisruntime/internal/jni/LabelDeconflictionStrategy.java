/*
 * Label deconfliction constants coded 0 to 4, convertible both ways through getValue and
 * fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LabelDeconflictionStrategy {
   AUTOMATIC(0),
   DYNAMIC(1),
   NONE(2),
   STATIC(3),
   DYNAMICNEVERREMOVE(4);

   private final int mValue;

   private LabelDeconflictionStrategy(int value) {
      this.mValue = value;
   }

   /**
    * Compares value with each constant's code in order; 4 returns DYNAMICNEVERREMOVE, while 5 or
    * any negative code throws UnsupportedOperationException.
    */
   public static LabelDeconflictionStrategy fromValue(int value) {
      LabelDeconflictionStrategy[] allValues = values();
      int length = allValues.length;
      int index = 0;

      LabelDeconflictionStrategy match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelDeconflictionStrategy.values()");
      } else {
         return match;
      }
   }

   /**
    * Returns the stored code, as with NONE giving 2 and STATIC giving 3.
    */
   public int getValue() {
      return this.mValue;
   }
}
