/*
 * Two severity constants, WARNING as 0 and ERROR as 1, plus fromValue to convert a numeric code
 * into the matching constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ContingencyConstraintViolationType2 {
   WARNING(0),
   ERROR(1);

   private final int mValue;

   private ContingencyConstraintViolationType2(int value) {
      this.mValue = value;
   }

   /**
    * Walks values() in order and returns the first constant with an equal code, so 1 yields ERROR;
    * a code like 2 or -1 finds no match and throws.
    */
   public static ContingencyConstraintViolationType2 fromValue(int value) {
      ContingencyConstraintViolationType2[] allValues = values();
      int length = allValues.length;
      int index = 0;

      ContingencyConstraintViolationType2 match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreContingencyConstraintViolationType.values()");
      } else {
         return match;
      }
   }
}
