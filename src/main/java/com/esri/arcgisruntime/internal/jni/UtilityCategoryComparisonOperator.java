/*
 * Two comparison operators, EXISTS coded 0 and DOESNOTEXIST coded 1, convertible both ways through
 * getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum UtilityCategoryComparisonOperator {
   EXISTS(0),
   DOESNOTEXIST(1);

   private final int mValue;

   private UtilityCategoryComparisonOperator(int value) {
      this.mValue = value;
   }

   /**
    * Scans values() for an equal code; 1 returns DOESNOTEXIST, and any code but 0 or 1 throws
    * UnsupportedOperationException.
    */
   public static UtilityCategoryComparisonOperator fromValue(int value) {
      UtilityCategoryComparisonOperator[] allValues = values();
      int length = allValues.length;
      int index = 0;

      UtilityCategoryComparisonOperator match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreUtilityCategoryComparisonOperator.values()");
      } else {
         return match;
      }
   }

   /**
    * Returns the stored code, so EXISTS gives 0.
    */
   public int getValue() {
      return this.mValue;
   }
}
