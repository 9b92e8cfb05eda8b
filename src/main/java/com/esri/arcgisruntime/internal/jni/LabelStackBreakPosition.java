/*
 * Two-way mapping between stack break positions and integer codes 0 (AUTOMATIC), 1 (AFTER) and 2
 * (BEFORE). The names and codes match those of LabelStackSeparatorBreakPosition, but the two enums
 * are distinct types.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LabelStackBreakPosition {
   AUTOMATIC(0),
   AFTER(1),
   BEFORE(2);

   private final int mValue;

   private LabelStackBreakPosition(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * 2 yields BEFORE; any value outside 0..2 throws UnsupportedOperationException.
    */
   public static LabelStackBreakPosition fromValue(int value) {
      LabelStackBreakPosition[] all = values();
      int count = all.length;
      int index = 0;

      LabelStackBreakPosition result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         LabelStackBreakPosition t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelStackBreakPosition.values()");
      } else {
         return result;
      }
   }
}
