/*
 * Turns integer codes 0 to 3 into trace condition type constants in declaration order. mValue has
 * no getter, so the reverse mapping from constant to code is not exposed.
 */
package com.esri.arcgisruntime.internal.jni;

public enum UtilityTraceConditionType {
   UTILITYNETWORKATTRIBUTECOMPARISON(0),
   UTILITYCATEGORYCOMPARISON(1),
   UTILITYTRACEANDCONDITION(2),
   UTILITYTRACEORCONDITION(3);

   private final int mValue;

   private UtilityTraceConditionType(int value) {
      this.mValue = value;
   }

   /**
    * Reads mValue directly. For example, 2 gives UTILITYTRACEANDCONDITION, and any code outside
    * 0..3 throws UnsupportedOperationException.
    */
   public static UtilityTraceConditionType fromValue(int value) {
      UtilityTraceConditionType[] all = values();
      int count = all.length;
      int index = 0;

      UtilityTraceConditionType result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         UtilityTraceConditionType t = all[index];
         if (value == t.mValue) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityTraceConditionType.values()");
      } else {
         return result;
      }
   }
}
