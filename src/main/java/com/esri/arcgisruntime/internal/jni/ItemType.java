/*
 * Item kind constants, UNKNOWN as -1, PORTALITEM as 0 and LOCALITEM as 1, with fromValue resolving
 * a code to its constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum ItemType {
   UNKNOWN(-1),
   PORTALITEM(0),
   LOCALITEM(1);

   private final int mValue;

   private ItemType(int value) {
      this.mValue = value;
   }

   /**
    * Walks values() until a code matches, so 1 yields LOCALITEM; an unmatched code like 2 throws
    * rather than returning null.
    */
   public static ItemType fromValue(int value) {
      ItemType[] allValues = values();
      int length = allValues.length;
      int index = 0;

      ItemType match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreItemType.values()");
      } else {
         return match;
      }
   }
}
