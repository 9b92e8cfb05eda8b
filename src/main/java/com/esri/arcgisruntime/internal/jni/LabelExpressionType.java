/*
 * Label expression kinds coded 1 to 3, with no code 0, and fromValue to turn a code into its
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LabelExpressionType {
   ARCADELABELEXPRESSION(1),
   SIMPLELABELEXPRESSION(2),
   WEBMAPLABELEXPRESSION(3);

   private final int mValue;

   private LabelExpressionType(int value) {
      this.mValue = value;
   }

   /**
    * Linear search through values(): 1 yields ARCADELABELEXPRESSION, while 0 finds no match and
    * throws UnsupportedOperationException.
    */
   public static LabelExpressionType fromValue(int value) {
      LabelExpressionType[] allValues = values();
      int length = allValues.length;
      int index = 0;

      LabelExpressionType match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLabelExpressionType.values()");
      } else {
         return match;
      }
   }
}
