/*
 * Scheduled update options, NOUPDATES as 0 and DOWNLOADALLUPDATES as 1, convertible both ways
 * through getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum PreplannedScheduledUpdatesOption {
   NOUPDATES(0),
   DOWNLOADALLUPDATES(1);

   private final int mValue;

   private PreplannedScheduledUpdatesOption(int value) {
      this.mValue = value;
   }

   /**
    * Compares value with each constant's code in order; 1 gives DOWNLOADALLUPDATES, and any code
    * besides 0 and 1 throws UnsupportedOperationException.
    */
   public static PreplannedScheduledUpdatesOption fromValue(int value) {
      PreplannedScheduledUpdatesOption[] allValues = values();
      int length = allValues.length;
      int index = 0;

      PreplannedScheduledUpdatesOption match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CorePreplannedScheduledUpdatesOption.values()");
      } else {
         return match;
      }
   }

   /**
    * Returns the code passed to the constructor, so NOUPDATES yields 0.
    */
   public int getValue() {
      return this.mValue;
   }
}
