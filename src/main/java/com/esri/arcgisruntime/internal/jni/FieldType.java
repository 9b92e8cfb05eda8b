/*
 * Maps field data type constants to integer codes and back. UNKNOWN takes -1, and the others run
 * contiguously from 0 (INT16) to 13 (XML).
 */
package com.esri.arcgisruntime.internal.jni;

public enum FieldType {
   UNKNOWN(-1),
   INT16(0),
   INT32(1),
   INT64(2),
   GUID(3),
   FLOAT32(4),
   FLOAT64(5),
   DATE(6),
   TEXT(7),
   OID(8),
   GLOBALID(9),
   BLOB(10),
   GEOMETRY(11),
   RASTER(12),
   XML(13);

   private final int mValue;

   private FieldType(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Searches values() linearly; 5 yields FLOAT64. Codes such as 14 or -2 throw
    * UnsupportedOperationException rather than returning null or falling back to UNKNOWN.
    */
   public static FieldType fromValue(int value) {
      FieldType[] all = values();
      int count = all.length;
      int index = 0;

      FieldType result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         FieldType t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreFieldType.values()");
      } else {
         return result;
      }
   }
}
