package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
CoreGeometryBuilder is the base class for geometry builders. The geometry
builder classes provide ways to create and edit geometries.
Types of Builders
CoreGeometryBuilder wraps the following geometry builder classes:
• CoreEnvelopeBuilder
• CoreMultipointBuilder
• CorePointBuilder
• CorePolygonBuilder
• CorePolylineBuilder
*/
public class CoreGeometryBuilder {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Creates a wrapper around an existing native instance.
   * @param handle This is a handle to an existing native instance.
   * @return the wrapper matching the builder type, or null if the handle is 0.
   */
  public static CoreGeometryBuilder fromHandle(long handle) {
    if (handle == 0) {
      return null;
    }

    // The native builder type picks the matching subclass wrapper, which then owns the handle.
    GeometryBuilderType objectType = GeometryBuilderType.fromValue(nativeGetObjectType(handle));
    CoreGeometryBuilder wrapper;
    switch (objectType) {
      case ENVELOPEBUILDER:
        wrapper = CoreEnvelopeBuilder.fromHandle(handle);
        break;

      case MULTIPOINTBUILDER:
        wrapper = CoreMultipointBuilder.fromHandle(handle);
        break;

      case POINTBUILDER:
        wrapper = CorePointBuilder.fromHandle(handle);
        break;

      case POLYGONBUILDER:
        wrapper = CorePolygonBuilder.fromHandle(handle);
        break;

      case POLYLINEBUILDER:
        wrapper = CorePolylineBuilder.fromHandle(handle);
        break;

      default:
        // Any builder type without a case here throws rather than returning the base class.
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
    }

    return wrapper;
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose() {
    // Only the first call destroys the native instance; the handle is then zeroed, so later
    // getHandle calls return 0.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      nativeHandle = 0;
    }
  }

  protected long nativeHandle;

  /**
   * Returns the handle of the native instance.
   * @return the native handle
   */
  public long getHandle() {
    return nativeHandle;
  }
  
  /**
   * Returns the Extent of the CoreGeometryBuilder sketch.
   * @return (CoreEnvelope) The Extent
   */
  public CoreEnvelope getExtent() {
    return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
  }

  /**
   * Indicates whether the geometry of this builder has curves.
   * @return (boolean) The HasCurves property, which is true if the geometry
   *         stores curves (or is curve-aware).
   */
  public boolean hasCurves() {
    return nativeGetHasCurves(getHandle());
  }

  /**
   * Use hasM() to determine if a geometry is set up to store m values.
   * @return (boolean) The HasM property, which is true if the geometry stores m
   *         values (or is m aware).
   */
  public boolean hasM() {
    return nativeGetHasM(getHandle());
  }

  /**
   * Use hasZ() to determine if a geometry is set up to store z values.
   * @return (boolean) The HasZ property, which is true if the geometry stores z
   *         values (or is z aware).
   */
  public boolean hasZ() {
    return nativeGetHasZ(getHandle());
  }

  /**
   * Indicates if this geometry object contains no geometry information.
   * @return (boolean) The IsEmpty property, which is true if no geometry
   *         information exists.
   */
  public boolean isEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  /**
   * Returns true if the geometry is sketch-valid. That is, it is appropriate
   * for the given state of the builder.
   * @return (boolean) The IsSketchValid property, which is true if aspects of
   *         the geometry are sketch-valid.
   */
  public boolean isSketchValid() {
    return nativeGetIsSketchValid(getHandle());
  }

  /**
   * Returns the type of this geometry builder.
   * @return (GeometryBuilderType) The type value
   */
  public GeometryBuilderType getType() {
    return GeometryBuilderType.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Returns a CoreSpatialReference of the CoreGeometryBuilder sketch.
   * @return (CoreSpatialReference) The SpatialReference
   */
  public CoreSpatialReference getSpatialReference() {
    long ret = nativeGetSpatialReference(getHandle());
    return CoreSpatialReference.fromHandle(ret);
  }

  /**
   * Returns the builder's sketch as a geometry object.
   * @return (CoreGeometry) The geometry
   */
  public CoreGeometry toGeometry() {
    long geometry = nativeToGeometry(getHandle());
    // Wrapped through CoreGeometry.fromHandle, so the result is the subclass matching the native
    // geometry type, or null for 0.
    return CoreGeometry.fromHandle(geometry);
  }

  /**
   * Constructs a CoreGeometryBuilder from a CoreGeometry.
   * @param geometry The geometry to build from; may be null.
   * @return CoreGeometryBuilder
   */
  public static CoreGeometryBuilder fromGeometry(CoreGeometry geometry) {
    // A null geometry is passed as handle 0, and the builder type comes from what native code
    // creates.
    long ret = nativeCreateFromGeometry(geometry != null ? geometry.getHandle() : 0);
    return CoreGeometryBuilder.fromHandle(ret);
  }

  /**
   * Constructs a CoreGeometryBuilder for a geometry type and a spatial
   * reference.
   * @param geometryType the type of geometry to build
   * @param spatialReference the spatial reference; may be null
   * @return CoreGeometryBuilder
   */
  public static CoreGeometryBuilder fromGeometryTypeAndSpatialReference(GeometryType2 geometryType, CoreSpatialReference spatialReference) {
    // geometryType must not be null because getValue is called on it; only the spatial reference
    // may be null.
    long ret = nativeCreateFromGeometryTypeAndSpatialReference(geometryType.getValue(), spatialReference != null ? spatialReference.getHandle() : 0);
    return CoreGeometryBuilder.fromHandle(ret);
  }

  /**
   * Replaces the geometry this builder works on.
   * @param geometry An instance of the geometry to initialize with; may be
   * null.
   */
  public void replaceGeometry(CoreGeometry geometry) {
    // A null geometry is passed as handle 0, and native code decides what that means.
    nativeReplaceGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }

  public static native void nativeDestroy(long this_);
  private static native int nativeGetObjectType(long this_);
  private static native boolean nativeGetHasCurves(long this_);
  private static native boolean nativeGetHasM(long this_);
  private static native boolean nativeGetHasZ(long this_);
  private static native boolean nativeGetIsEmpty(long this_);
  private static native boolean nativeGetIsSketchValid(long this_);
  private static native long nativeGetExtent(long this_);
  private static native long nativeGetSpatialReference(long this_);
  private static native long nativeToGeometry(long this_);
  private static native long nativeCreateFromGeometry(long geometry);
  private static native long nativeCreateFromGeometryTypeAndSpatialReference(int geometryType, long spatialReference);
  private static native void nativeReplaceGeometry(long this_, long newGeometry);

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are logged so that super.finalize always runs.
      dispose();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometryBuilder.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
