/*
 * Maps separator break positions to codes 0 to 2 and back through getValue and fromValue. Its
 * constants and codes mirror LabelStackBreakPosition one for one. Converting between the two enums
 * still needs an explicit round trip through the code, such as fromValue(x.getValue()).
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelStackSeparatorBreakPosition {
   AUTOMATIC(0),
   AFTER(1),
   BEFORE(2);

   private final int mValue;

   private LabelStackSeparatorBreakPosition(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Never returns null: 3, like any other unlisted code, throws UnsupportedOperationException.
    */
   public static LabelStackSeparatorBreakPosition fromValue(int value) {
      LabelStackSeparatorBreakPosition[] all = values();
      int count = all.length;
      int index = 0;

      LabelStackSeparatorBreakPosition result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         LabelStackSeparatorBreakPosition t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackSeparatorBreakPosition.values()");
      } else {
         return result;
      }
   }
}
