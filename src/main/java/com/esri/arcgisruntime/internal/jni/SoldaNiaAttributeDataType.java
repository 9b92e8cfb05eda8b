/*
 * Attribute data type constants coded 0 to 3, INTEGER through BOOLEAN, with fromValue resolving a
 * code to its constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SoldaNiaAttributeDataType {
   INTEGER(0),
   FLOAT(1),
   DOUBLE(2),
   BOOLEAN(3);

   private final int mValue;

   private SoldaNiaAttributeDataType(int value) {
      this.mValue = value;
   }

   /**
    * Linear search for an equal code: 2 gives DOUBLE, and codes outside 0 to 3 end in
    * UnsupportedOperationException.
    */
   public static SoldaNiaAttributeDataType fromValue(int value) {
      SoldaNiaAttributeDataType[] allValues = values();
      int length = allValues.length;
      int index = 0;

      SoldaNiaAttributeDataType match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreSoldaNiaAttributeDataType.values()");
      } else {
         return match;
      }
   }
}
