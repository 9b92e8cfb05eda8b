/*
 * Execution type constants with codes -1, 0 and 1, converted both ways by getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum GeoprocessingExecutionType {
   UNKNOWN(-1),
   ASYNCHRONOUSSUBMIT(0),
   SYNCHRONOUSEXECUTE(1);

   private final int mValue;

   private GeoprocessingExecutionType(int value) {
      this.mValue = value;
   }

   /**
    * Scans constants in order for an equal code: 0 yields ASYNCHRONOUSSUBMIT, 1 yields
    * SYNCHRONOUSEXECUTE, and anything outside -1 to 1 throws.
    */
   public static GeoprocessingExecutionType fromValue(int value) {
      GeoprocessingExecutionType[] allValues = values();
      int length = allValues.length;
      int index = 0;

      GeoprocessingExecutionType match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingExecutionType.values()");
      } else {
         return match;
      }
   }

   /**
    * Returns the stored code, so fromValue of getValue gives back the same constant for each of
    * the three, since no two share a code.
    */
   public int getValue() {
      return this.mValue;
   }
}
