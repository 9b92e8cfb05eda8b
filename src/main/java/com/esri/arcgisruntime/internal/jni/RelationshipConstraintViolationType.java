/*
 * Maps constraint violation kinds to integer codes and back: NONE holds 0, and CARDINALITY and
 * ORPHANED hold 1 and 2. There is no separate UNKNOWN constant for other codes.
 */
package com.esri.arcgisruntime.internal.jni;

public enum RelationshipConstraintViolationType {
   NONE(0),
   CARDINALITY(1),
   ORPHANED(2);

   private final int mValue;

   private RelationshipConstraintViolationType(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Scans linearly and returns the matching constant, so 1 gives CARDINALITY. Any code outside
    * 0..2 throws UnsupportedOperationException rather than returning NONE.
    */
   public static RelationshipConstraintViolationType fromValue(int value) {
      RelationshipConstraintViolationType[] all = values();
      int count = all.length;
      int index = 0;

      RelationshipConstraintViolationType result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         RelationshipConstraintViolationType t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreRelationshipConstraintViolationType.values()");
      } else {
         return result;
      }
   }
}
