package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters controlling the geodesic sector geometry, including its shape and number of vertices.
 */
public class CoreGeodesicSectorParameters {

   static {
      // Initializes the runtime before any native method of this class is called.
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * Makes dispose idempotent so the native handle is freed at most once.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   /**
    * Native pointer owned by this wrapper; zero after dispose.
    */
   protected long handle;

   /**
    * Constructs a default GeodesicSectorParameters
    */
   public CoreGeodesicSectorParameters() {
      handle = nativeCreate();
   }

   /**
    * Creates parameters from a center, the two semi-axis lengths, the sector angle and the start direction.
    *
    * @param center
    *    The center of the geodesic sector to be created.
    */
   public CoreGeodesicSectorParameters(CorePoint center, double semiAxis1Length, double semiAxis2Length, double sectorAngle,
         double startDirection) {
      // A null center becomes a zero handle; the angles are read in whatever angular unit the
      // native default uses.
      handle = nativeCreateWithCenterAndAxisLengthsAndSectorAngleAndStartDirection(center == null ? 0 : center.getHandle(), semiAxis1Length,
            semiAxis2Length, sectorAngle, startDirection);
   }

   /**
    * Creates parameters with all values given.
    *
    * @param angularUnit
    *    The unit of the angles.
    * @param center
    *    The center of the geodesic sector to be created.
    */
   public CoreGeodesicSectorParameters(double axisDirection, CoreAngularUnit angularUnit, CorePoint center, CoreLinearUnit linearUnit,
         long maxPointCount, double maxSegmentLength, GeometryType2 geometryType, double sectorAngle, double semiAxis1Length,
         double semiAxis2Length, double startDirection) {
      // Reference arguments except geometryType may be null and are sent as zero; the angle values
      // are given in angularUnit.
      handle = nativeCreateWith(axisDirection, angularUnit == null ? 0 : angularUnit.getHandle(), center == null ? 0 : center.getHandle(),
            linearUnit == null ? 0 : linearUnit.getHandle(), maxPointCount, maxSegmentLength, geometryType.getValue(), sectorAngle, semiAxis1Length,
            semiAxis2Length, startDirection);
   }

   /**
    * The unit of the axis direction, sector angle and start direction.
    */
   public CoreAngularUnit getAngularUnit() {
      return CoreAngularUnit.fromHandle(nativeGetAngularUnit(this.getHandle()));
   }

   /**
    * The direction of the sector axis.
    */
   public double getAxisDirection() {
      return nativeGetAxisDirection(this.getHandle());
   }

   /**
    * The center of the geodesic sector.
    */
   public CorePoint getCenter() {
      // Builds a fresh wrapper around the native center each call.
      return CorePoint.fromHandle(nativeGetCenter(this.getHandle()));
   }

   /**
    * The type of geometry to be created.
    */
   public GeometryType2 getGeometryType() {
      return GeometryType2.fromValue(nativeGetGeometryType(this.getHandle()));
   }

   public long getHandle() {
      return handle;
   }

   /**
    * The unit of the maximum segment length.
    */
   public CoreLinearUnit getLinearUnit() {
      return CoreLinearUnit.fromHandle(nativeGetLinearUnit(this.getHandle()));
   }

   /**
    * The maximum number of points used to define the geodesic sector.
    */
   public long getMaxPointCount() {
      return nativeGetMaxPointCount(this.getHandle());
   }

   /**
    * the maximum length of line segments between neighboring points defining the geodesic sector geometry.
    */
   public double getMaxSegmentLength() {
      return nativeGetMaxSegmentLength(this.getHandle());
   }

   /**
    * The angle between the start and end of the geodesic sector.
    */
   public double getSectorAngle() {
      return nativeGetSectorAngle(this.getHandle());
   }

   /**
    * the length of the first semi-axis of the geodesic sector.
    */
   public double getSemiAxis1Length() {
      return nativeGetSemiAxis1Length(this.getHandle());
   }

   /**
    * The length of the second semi-axis of the geodesic sector.
    */
   public double getSemiAxis2Length() {
      return nativeGetSemiAxis2Length(this.getHandle());
   }

   /**
    * The direction from the center to the start of the sector.
    */
   public double getStartDirection() {
      return nativeGetStartDirection(this.getHandle());
   }

   /**
    * The unit of the axis direction, sector angle and start direction.
    */
   public void setAngularUnit(CoreAngularUnit angularUnit) {
      // Changes how the axis direction, sector angle and start direction are read; null sends a
      // zero handle.
      nativeSetAngularUnit(this.getHandle(), angularUnit == null ? 0 : angularUnit.getHandle());
   }

   /**
    * The direction of the sector axis.
    */
   public void setAxisDirection(double value) {
      nativeSetAxisDirection(this.getHandle(), value);
   }

   /**
    * The center of the geodesic sector.
    */
   public void setCenter(CorePoint value) {
      // Null sends a zero handle to native code.
      nativeSetCenter(this.getHandle(), value == null ? 0 : value.getHandle());
   }

   /**
    * The type of geometry to be created.
    */
   public void setGeometryType(GeometryType2 geometryType) {
      // A null geometryType throws NullPointerException in Java.
      nativeSetGeometryType(this.getHandle(), geometryType.getValue());
   }

   /**
    * The unit of the maximum segment length.
    */
   public void setLinearUnit(CoreLinearUnit linearUnit) {
      nativeSetLinearUnit(this.getHandle(), linearUnit == null ? 0 : linearUnit.getHandle());
   }

   /**
    * The maximum number of points used to define the geodesic sector.
    */
   public void setMaxPointCount(long value) {
      // The value passes through unchanged; any validation is done natively.
      nativeSetMaxPointCount(this.getHandle(), value);
   }

   /**
    * the maximum length of line segments between neighboring points defining the geodesic sector geometry.
    */
   public void setMaxSegmentLength(double value) {
      nativeSetMaxSegmentLength(this.getHandle(), value);
   }

   /**
    * The angle between the start and end of the geodesic sector.
    */
   public void setSectorAngle(double value) {
      // Measured in the current angular unit, together with the start direction.
      nativeSetSectorAngle(this.getHandle(), value);
   }

   /**
    * the length of the first semi-axis of the geodesic sector.
    */
   public void setSemiAxis1Length(double value) {
      nativeSetSemiAxis1Length(this.getHandle(), value);
   }

   /**
    * The length of the second semi-axis of the geodesic sector.
    */
   public void setSemiAxis2Length(double value) {
      nativeSetSemiAxis2Length(this.getHandle(), value);
   }

   /**
    * The direction from the center to the start of the sector.
    */
   public void setStartDirection(double value) {
      nativeSetStartDirection(this.getHandle(), value);
   }

   /**
    * Frees native memory on collection; exceptions are logged so super.finalize always runs.
    */
   @Override
   public void finalize() throws Throwable {
      try {
         dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreGeodesicSectorParameters.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   /**
    * compareAndSet lets only the first caller destroy the handle, and zero handles are skipped.
    */
   private void dispose() {
      if (mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0)
            nativeDestroy(this.getHandle());
         handle = 0;

      }
   }

   private static native long nativeCreate();

   private static native long nativeCreateWithCenterAndAxisLengthsAndSectorAngleAndStartDirection(long center, double semiAxis1Length,
         double semiAxis2Length, double sectorAngle, double startDirection);

   private static native long nativeCreateWith(double axisDirection, long angularUnit, long center, long linearUnit, long maxPointCount,
         double maxSegmentLength, int geometryType, double sectorAngle, double semiAxis1Length, double semiAxis2Length, double startDirection);

   public static native void nativeDestroy(long handle);

   private static native long nativeGetAngularUnit(long handle);

   private static native double nativeGetAxisDirection(long handle);

   private static native long nativeGetCenter(long handle);

   private static native int nativeGetGeometryType(long handle);

   private static native long nativeGetLinearUnit(long handle);

   private static native long nativeGetMaxPointCount(long handle);

   private static native double nativeGetMaxSegmentLength(long handle);

   private static native double nativeGetSectorAngle(long handle);

   private static native double nativeGetSemiAxis1Length(long handle);

   private static native double nativeGetSemiAxis2Length(long handle);

   private static native double nativeGetStartDirection(long handle);

   private static native void nativeSetAngularUnit(long handle, long value);

   private static native void nativeSetAxisDirection(long handle, double value);

   private static native void nativeSetCenter(long handle, long value);

   private static native void nativeSetGeometryType(long handle, int value);

   private static native void nativeSetLinearUnit(long handle, long value);

   private static native void nativeSetMaxPointCount(long handle, long value);

   private static native void nativeSetMaxSegmentLength(long handle, double value);

   private static native void nativeSetSectorAngle(long handle, double value);

   private static native void nativeSetSemiAxis1Length(long handle, double value);

   private static native void nativeSetSemiAxis2Length(long handle, double value);

   private static native void nativeSetStartDirection(long handle, double value);

}
