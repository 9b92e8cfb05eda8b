/*
 * Load state constants from -1 (UNKNOWN) to 3 (NOTLOADED), with fromValue converting a code into
 * its constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum LoadStatus2 {
   UNKNOWN(-1),
   LOADED(0),
   LOADING(1),
   FAILEDTOLOAD(2),
   NOTLOADED(3);

   private final int mValue;

   private LoadStatus2(int value) {
      this.mValue = value;
   }

   /**
    * Scans constants in order for an equal code; 2 gives FAILEDTOLOAD, and codes outside -1 to 3
    * throw UnsupportedOperationException.
    */
   public static LoadStatus2 fromValue(int value) {
      LoadStatus2[] allValues = values();
      int length = allValues.length;
      int index = 0;

      LoadStatus2 match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in LoadStatus2.values()");
      } else {
         return match;
      }
   }
}
