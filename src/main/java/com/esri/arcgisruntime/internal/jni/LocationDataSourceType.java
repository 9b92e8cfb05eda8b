/*
 * Maps integer codes to location data source kinds, with UNKNOWN at -1 and five kinds from 0 to 4.
 * Because mValue has no getter, only the code-to-constant direction is public.
 */
package com.esri.arcgisruntime.internal.jni;

public enum LocationDataSourceType {
   UNKNOWN(-1),
   LOCATIONDATASOURCE(0),
   SIMULATEDLOCATIONDATASOURCE(1),
   INDOORSLOCATIONDATASOURCE(2),
   ROUTETRACKERLOCATIONDATASOURCE(3),
   NMEALOCATIONDATASOURCE(4);

   private final int mValue;

   private LocationDataSourceType(int value) {
      this.mValue = value;
   }

   /**
    * Compares against mValue directly. For example, 4 yields NMEALOCATIONDATASOURCE, and 5 throws
    * UnsupportedOperationException.
    */
   public static LocationDataSourceType fromValue(int value) {
      LocationDataSourceType[] all = values();
      int count = all.length;
      int index = 0;

      LocationDataSourceType result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         LocationDataSourceType t = all[index];
         if (value == t.mValue) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreLocationDataSourceType.values()");
      } else {
         return result;
      }
   }
}
