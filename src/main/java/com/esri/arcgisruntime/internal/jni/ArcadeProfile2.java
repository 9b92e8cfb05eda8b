/*
 * Maps each Arcade profile constant to a fixed integer code and back. getValue gives the code for
 * a constant, and fromValue finds the constant for a code. Codes run contiguously from 0 to 24 in
 * declaration order, and no two constants share a code.
 */
package com.esri.arcgisruntime.internal.jni;

public enum ArcadeProfile2 {
   RESTRICTED(0),
   UNRESTRICTED(1),
   ALIAS(2),
   ATTRIBUTERULECALCULATION(3),
   ATTRIBUTERULECONSTRAINT(4),
   ATTRIBUTERULEVALIDATION(5),
   CONSTRAINT(6),
   DASHBOARDFORMATTING(7),
   DASHBOARDDATA(8),
   DICTIONARYRENDERER(9),
   FEATUREZ(10),
   FIELDCALCULATION(11),
   FIELDMAPPING(12),
   GEOANALYTICS(13),
   LABELING(14),
   LAYOUT(15),
   MEASUREVISUALIZATION(16),
   POPUP(17),
   VELOCITY(18),
   VISUALIZATION(19),
   GEOTRIGGERNOTIFICATION(20),
   FORMCALCULATION(21),
   TASK(22),
   POPUPELEMENT(23),
   LOCATIONUPDATECONSTRAINT(24);

   private final int mValue;

   private ArcadeProfile2(int value) {
      this.mValue = value;
   }

   public int getValue() {
      return this.mValue;
   }

   /**
    * Scans values() linearly and returns the first constant whose code equals value. For example,
    * 3 yields ATTRIBUTERULECALCULATION. A value of 25 or -1 matches nothing and throws
    * UnsupportedOperationException, so this method never returns null.
    */
   public static ArcadeProfile2 fromValue(int value) {
      ArcadeProfile2[] all = values();
      int count = all.length;
      int index = 0;

      ArcadeProfile2 result;
      while(true) {
         if (index >= count) {
            result = null;
            break;
         }

         ArcadeProfile2 t = all[index];
         if (value == t.getValue()) {
            result = t;
            break;
         }

         ++index;
      }

      if (result == null) {
         throw new UnsupportedOperationException("Value " + value + " not found in CoreArcadeProfile.values()");
      } else {
         return result;
      }
   }
}
