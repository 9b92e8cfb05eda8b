/*
 * Converts integer codes into cardinality constants, with UNKNOWN at -1 and the three
 * cardinalities at 0 to 2. No getter exposes mValue, so only the int-to-constant direction is
 * offered.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RelationshipCardinality2 {
   UNKNOWN(-1),
   MANYTOMANY(0),
   ONETOMANY(1),
   ONETOONE(2);

   private final int mValue;

   private RelationshipCardinality2(int value) {
      this.mValue = value;
   }

   /**
    * Reads mValue directly. For example, 2 yields ONETOONE, and 3 throws
    * UnsupportedOperationException.
    */
   public static RelationshipCardinality2 fromValue(int value) {
      RelationshipCardinality2[] all = values();
      int count = all.length;
      int index = 0;

      RelationshipCardinality2 result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         RelationshipCardinality2 t = all[index];
         if (value == t.mValue) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipCardinality.values()");
      } else {
         return result;
      }
   }
}
