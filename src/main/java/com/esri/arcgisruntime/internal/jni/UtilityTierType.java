/*
 * Converts integer codes into tier type constants, with HIERARCHICAL at 1 and PARTITIONED at 2. No
 * constant has code 0, and mValue has no public getter.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtilityTierType {
   HIERARCHICAL(1),
   PARTITIONED(2);

   private final int mValue;

   private UtilityTierType(int value) {
      this.mValue = value;
   }

   /**
    * 0 is not a valid code: fromValue(0) throws UnsupportedOperationException, while 2 returns
    * PARTITIONED.
    */
   public static UtilityTierType fromValue(int value) {
      UtilityTierType[] all = values();
      int count = all.length;
      int index = 0;

      UtilityTierType result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         UtilityTierType t = all[index];
         if (value == t.mValue) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTierType.values()");
      } else {
         return result;
      }
   }
}
