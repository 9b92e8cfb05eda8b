/*
 * Lists analysis kinds, each tied to a fixed integer code: UNKNOWN is -1 and the rest run from 1
 * to 5.
 */
package com.esri.arcgisruntime.internal.jni;

public enum AnalysisType {
   UNKNOWN(-1),
   LOCATIONVIEWSHED(1),
   LOCATIONLINEOFSIGHT(2),
   GEOELEMENTVIEWSHED(3),
   GEOELEMENTLINEOFSIGHT(4),
   LOCATIONDISTANCEMEASUREMENT(5);

   private final int mValue;

   private AnalysisType(int value) {
      this.mValue = value;
   }
}
