/*
 * Update mode constants coded 0 to 3, mapped both ways by getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum PreplannedUpdateMode2 {
   NOUPDATES(0),
   SYNCWITHFEATURESERVICES(1),
   DOWNLOADSCHEDULEDUPDATES(2),
   DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES(3);

   private final int mValue;

   private PreplannedUpdateMode2(int value) {
      this.mValue = value;
   }

   /**
    * Linear search over values(); 2 yields DOWNLOADSCHEDULEDUPDATES, 3 yields
    * DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES, and codes outside 0 to 3 throw.
    */
   public static PreplannedUpdateMode2 fromValue(int value) {
      PreplannedUpdateMode2[] allValues = values();
      int length = allValues.length;
      int index = 0;

      PreplannedUpdateMode2 match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedUpdateMode.values()");
      } else {
         return match;
      }
   }

   /**
    * Returns the stored code; SYNCWITHFEATURESERVICES gives 1, and fromValue of that code gives
    * the same constant back.
    */
   public int getValue() {
      return this.mValue;
   }
}
