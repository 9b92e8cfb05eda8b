/*
 * Linear unit constants with codes -1 (UNKNOWN) and 0 to 10, mapped both ways by getValue and
 * fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum GeoprocessingLinearUnits {
   UNKNOWN(-1),
   CENTIMETER(0),
   DECIMETER(1),
   KILOMETER(2),
   METER(3),
   MILLIMETER(4),
   POINT(5),
   USNAUTICALMILE(6),
   USSURVEYFOOT(7),
   USSURVEYINCH(8),
   USSURVEYMILE(9),
   USSURVEYYARD(10);

   private final int mValue;

   private GeoprocessingLinearUnits(int value) {
      this.mValue = value;
   }

   /**
    * Linear search in declaration order: 3 yields METER and 10 yields USSURVEYYARD; codes above 10
    * or below -1 throw UnsupportedOperationException.
    */
   public static GeoprocessingLinearUnits fromValue(int value) {
      GeoprocessingLinearUnits[] allValues = values();
      int length = allValues.length;
      int index = 0;

      GeoprocessingLinearUnits match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreGeoprocessingLinearUnits.values()");
      } else {
         return match;
      }
   }

   /**
    * Returns the constructor code; codes follow declaration order, so KILOMETER gives 2.
    */
   public int getValue() {
      return this.mValue;
   }
}
