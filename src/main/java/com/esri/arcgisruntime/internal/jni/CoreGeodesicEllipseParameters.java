package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Parameters controlling the geodesic ellipse geometry, including its shape and number of vertices.
 */
public class CoreGeodesicEllipseParameters {
   static {
      // Makes sure the runtime is initialized before any native method of this class runs.
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * Makes dispose idempotent so the native handle is freed at most once.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   /**
    * Native pointer owned by this wrapper; set to zero after dispose.
    */
   protected long handle;

   /**
    * Creates default parameters.
    */
   public CoreGeodesicEllipseParameters() {
      handle = nativeCreate();
   }

   /**
    * Creates parameters from a center and the two semi-axis lengths.
    *
    * @param center
    *    The center of the geodesic ellipse to be created
    */
   public CoreGeodesicEllipseParameters(CorePoint center, double semiAxis1Length, double semiAxis2Length) {
      // A null center is sent as a zero handle; the axis lengths pass through unchecked.
      handle = nativeCreateWithCenterAndAxisLengths(center == null ? 0 : center.getHandle(), semiAxis1Length, semiAxis2Length);
   }

   /**
    * Creates parameters with all values given.
    *
    * @param angularUnit
    *    The unit of the axisDirection angle.
    * @param center
    *    The center of the geodesic ellipse to be created
    * @param maxPointCount
    *    The maximum number of points used to define the geodesic ellipse.
    */
   public CoreGeodesicEllipseParameters(double axisDirection, CoreAngularUnit angularUnit, CorePoint center,
         CoreLinearUnit linearUnit, long maxPointCount, double maxSegmentLength, GeometryType2 geometryType, double semiAxis1Length,
         double semiAxis2Length) {
      // Every reference argument but geometryType may be null and is then sent as zero; a null
      // geometryType throws NullPointerException.
      handle = nativeCreateWith(axisDirection, angularUnit == null ? 0 : angularUnit.getHandle(), center == null ? 0 : center.getHandle(),
            linearUnit == null ? 0 : linearUnit.getHandle(), maxPointCount, maxSegmentLength, geometryType.getValue(), semiAxis1Length,
            semiAxis2Length);
   }

   /**
    * The unit of the axis direction angle.
    */
   public CoreAngularUnit getAngularUnit() {
      return CoreAngularUnit.fromHandle(nativeGetAngularUnit(this.getHandle()));
   }

   /**
    * The direction of the ellipse axis.
    */
   public double getAxisDirection() {
      return nativeGetAxisDirection(this.getHandle());
   }

   /**
    * The center of the geodesic ellipse to be created
    */
   public CorePoint getCenter() {
      // Returns a new Java wrapper for each call, built from the native center handle.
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
    * The maximum number of points used to define the geodesic ellipse.
    */
   public long getMaxPointCount() {
      return nativeGetMaxPointCount(this.getHandle());
   }

   /**
    * The maximum length of line segments between neighboring points defining the geodesic ellipse.
    */
   public double getMaxSegmentLength() {
      return nativeGetMaxSegmentLength(this.getHandle());
   }

   /**
    * the first semi-axis length of the ellipse.
    */
   public double getSemiAxis1Length() {
      return nativeGetSemiAxis1Length(this.getHandle());
   }

   /**
    * The second semi-axis length of the ellipse.
    */
   public double getSemiAxis2Length() {
      return nativeGetSemiAxis2Length(this.getHandle());
   }
   /**
    * The unit of the axis direction angle.
    */
   public void setAngularUnit(CoreAngularUnit angularUnit) {
      // Passing null sends a zero handle to native code instead of failing in Java.
      nativeSetAngularUnit(this.getHandle(), angularUnit == null ? 0 : angularUnit.getHandle());
   }

   /**
    * The direction of the ellipse axis.
    */
   public void setAxisDirection(double axisDirection) {
      nativeSetAxisDirection(this.getHandle(), axisDirection);
   }

   /**
    * The center of the geodesic ellipse to be created
    */
   public void setCenter(CorePoint center) {
      // Passing null sends a zero handle to native code instead of failing in Java.
      nativeSetCenter(this.getHandle(), center == null ? 0 : center.getHandle());
   }

   /**
    * The type of geometry to be created.
    */
   public void setGeometryType(GeometryType2 geometryType) {
      // A null geometryType throws NullPointerException before reaching native code.
      nativeSetGeometryType(this.getHandle(), geometryType.getValue());
   }

   /**
    * The unit of the maximum segment length.
    */
   public void setLinearUnit(CoreLinearUnit linearUnit) {
      nativeSetLinearUnit(this.getHandle(), linearUnit == null ? 0 : linearUnit.getHandle());
   }

   /**
    * The maximum number of points used to define the geodesic ellipse.
    */
   public void setMaxPointCount(long maxPointCount) {
      // The long is passed through unchanged; any range check happens in native code.
      nativeSetMaxPointCount(this.getHandle(), maxPointCount);
   }

   /**
    * The maximum length of line segments between neighboring points defining the geodesic ellipse.
    */
   public void setMaxSegmentLength(double maxSegmentLength) {
      nativeSetMaxSegmentLength(this.getHandle(), maxSegmentLength);
   }

   /**
    * the first semi-axis length of the ellipse.
    */
   public void setSemiAxis1Length(double semiAxis1Length) {
      nativeSetSemiAxis1Length(this.getHandle(), semiAxis1Length);
   }

   /**
    * The second semi-axis length of the ellipse.
    */
   public void setSemiAxis2Length(double semiAxis2Length) {
      nativeSetSemiAxis2Length(this.getHandle(), semiAxis2Length);
   }

   /**
    * Releases the native object on collection and logs any failure so super.finalize still runs.
    */
   @Override
   public void finalize() throws Throwable {
      try {
         dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreGeodesicEllipseParameters.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   /**
    * Only the first call destroys the handle; a zero handle is never passed to nativeDestroy.
    */
   private void dispose() {
      if (mDisposed.compareAndSet(false, true)) {
         if (this.getHandle() != 0)
            nativeDestroy(this.getHandle());
         handle = 0;

      }
   }

   private static native long nativeCreate();

   private static native long nativeCreateWithCenterAndAxisLengths(long centerHandle, double semiAxis1Length, double semiAxis2Length);

   private static native long nativeCreateWith(double axisDirection, long angularUnitHandle, long centerHandle, long linearUnitHandle,
         long maxPointCount, double maxSegmentLength, int geometryType, double semiAxis1Length, double semiAxis2Length);

   public static native void nativeDestroy(long handle);

   private static native long nativeGetAngularUnit(long handle);

   private static native double nativeGetAxisDirection(long handle);

   private static native long nativeGetCenter(long handle);

   private static native int nativeGetGeometryType(long handle);

   private static native long nativeGetLinearUnit(long handle);

   private static native long nativeGetMaxPointCount(long handle);

   private static native double nativeGetMaxSegmentLength(long handle);

   private static native double nativeGetSemiAxis1Length(long handle);

   private static native double nativeGetSemiAxis2Length(long handle);

   private static native void nativeSetAngularUnit(long handle, long angularUnitHandle);

   private static native void nativeSetAxisDirection(long handle, double axisDirection);

   private static native void nativeSetCenter(long handle, long centerHandle);

   private static native void nativeSetGeometryType(long handle, int geometryType);

   private static native void nativeSetLinearUnit(long handle, long linearUnitHandle);

   private static native void nativeSetMaxPointCount(long handle, long maxPointCount);

   private static native void nativeSetMaxSegmentLength(long handle, double maxSegmentLength);

   private static native void nativeSetSemiAxis1Length(long handle, double semiAxis1Length);

   private static native void nativeSetSemiAxis2Length(long handle, double semiAxis2Length);

}
