/*
 * Visibility states coded 0 (VISIBLE) to 4 (NOTONSCREEN), with fromValue converting a code to its
 * constant.
 */
package com.esri.arcgisruntime.internal.jni;


public enum SceneLocationVisibility {
   VISIBLE(0),
   HIDDENBYBASESURFACE(1),
   HIDDENBYEARTH(2),
   HIDDENBYELEVATION(3),
   NOTONSCREEN(4);

   private final int mValue;

   private SceneLocationVisibility(int value) {
      this.mValue = value;
   }

   /**
    * Scans values() in declaration order; 3 yields HIDDENBYELEVATION, while negative codes or
    * codes above 4 throw UnsupportedOperationException instead of returning null.
    */
   public static SceneLocationVisibility fromValue(int value) {
      SceneLocationVisibility[] allValues = values();
      int length = allValues.length;
      int index = 0;

      SceneLocationVisibility match;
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
         throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneLocationVisibility.values()");
      } else {
         return match;
      }
   }
}
