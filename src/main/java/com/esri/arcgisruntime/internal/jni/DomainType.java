/*
 * Domain kinds with integer codes from -1 (UNKNOWN) to 2 (RANGEDOMAIN), and fromValue to resolve a
 * code into its constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum DomainType {
   UNKNOWN(-1),
   CODEDVALUEDOMAIN(0),
   INHERITEDDOMAIN(1),
   RANGEDOMAIN(2);

   private final int mValue;

   private DomainType(int value) {
      this.mValue = value;
   }

   /**
    * Linear scan of values(); 1 gives INHERITEDDOMAIN, while an unlisted code such as 3 raises
    * UnsupportedOperationException rather than returning null.
    */
   public static DomainType fromValue(int value) {
      DomainType[] allValues = values();
      int length = allValues.length;
      int index = 0;

      DomainType match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreDomainType.values()");
      } else {
         return match;
      }
   }
}
