/*
 * Navigation constraint constants, NONE as 0 and STAYABOVE as 1, convertible both ways with
 * getValue and fromValue.
 */
package com.esri.arcgisruntime.internal.jni;


public enum NavigationConstraint {
   NONE(0),
   STAYABOVE(1);

   private final int mValue;

   private NavigationConstraint(int value) {
      this.mValue = value;
   }

   /**
    * Linear scan over values(); 1 yields STAYABOVE, and codes other than 0 or 1 throw
    * UnsupportedOperationException.
    */
   public static NavigationConstraint fromValue(int value) {
      NavigationConstraint[] allValues = values();
      int length = allValues.length;
      int index = 0;

      NavigationConstraint match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreNavigationConstraint.values()");
      } else {
         return match;
      }
   }

   /**
    * Returns the stored code, the reverse of fromValue.
    */
   public int getValue() {
      return this.mValue;
   }
}
