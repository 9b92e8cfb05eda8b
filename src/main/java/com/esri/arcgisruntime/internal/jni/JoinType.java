/*
 * Two-way mapping between join kinds and integer codes, with UNKNOWN at -1, INNERJOIN at 0 and
 * LEFTOUTERJOIN at 1.
 */
package com.esri.arcgisruntime.internal.jni;

public enum JoinType {
   UNKNOWN(-1),
   INNERJOIN(0),
   LEFTOUTERJOIN(1);

   private final int mValue;

   private JoinType(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * An unmatched code throws UnsupportedOperationException instead of mapping to UNKNOWN. For
    * example, 2 throws, while -1 returns UNKNOWN.
    */
   public static JoinType fromValue(int value) {
      JoinType[] all = values();
      int count = all.length;
      int index = 0;

      JoinType result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         JoinType t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreJoinType.values()");
      } else {
         return result;
      }
   }
}
