package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/** CoreGeometry is the base class for all geometry types. Every
geometry has
associated with it an extent (represented as a CoreEnvelope), and a spatial
reference (represented by a CoreSpatialReference). An extent is a rectangle that
fits tightly
around the geometry and has edges that align with the x- and y-axes.

Instances of CoreGeometry are wrapped as one of the following types:
• CoreEnvelope
• CoreMultipoint – A list of points.
• CorePoint – A point defined by x,y [z] [m].
• CorePolygon
• MultipartWrapper – used for polylines. */
public class CoreGeometry {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Creates a wrapper around an existing native instance.
   * @param handle This is a handle to an existing native instance.
   * @return the wrapper matching the geometry type, or null if the handle is 0.
   */
  public static CoreGeometry fromHandle(long handle) {
    if (handle == 0) {
      return null;
    }

    // The native type code picks the subclass wrapper, so callers receive, for example, a
    // CorePoint and not a plain CoreGeometry.
    GeometryType2 objectType = GeometryType2.fromValue(nativeGetObjectType(handle));
    CoreGeometry wrapper;
    switch (objectType) {
      case ENVELOPE:
        wrapper = CoreEnvelope.fromHandle(handle);
        break;

      case MULTIPOINT:
        wrapper = CoreMultipoint.fromHandle(handle);
        break;

      case POINT:
        wrapper = CorePoint.fromHandle(handle);
        break;

      case POLYGON:
        wrapper = CorePolygon.fromHandle(handle);
        break;

      case POLYLINE:
        // Polylines are wrapped by MultipartWrapper, not by a class named after them.
        wrapper = MultipartWrapper.fromHandle(handle);
        break;

      default:
        // Any geometry type without a case here throws rather than falling back to the base class.
        throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
    }

    return wrapper;
  }

  /** Creates a new geometry from a JSON string.
   * @param json (String) a string object
   * @return CoreGeometry. */
  public static CoreGeometry fromJSON(String json) {
    // A handle of 0 from native parsing is returned as null through fromHandle.
    long ret = nativeFromJSON(json);
    return fromHandle(ret);
  }

  /** Creates a new geometry from a JSON string and a spatial reference.
   * @param json (String) a JSON string object
   * @param spatialReference (CoreSpatialReference) a spatial reference object
   * @return CoreGeometry. */
  public static CoreGeometry fromJSONWithSpatialReference(String json,
                                                          CoreSpatialReference spatialReference) {
    // A null spatial reference is passed as pointer 0; that object exposes getPointer rather than
    // getHandle.
    long ret = nativeFromJSONWithSpatialReference(json, spatialReference != null ? spatialReference.getHandle() : 0);
    return fromHandle(ret);
  }
  
  /**
   * Compares this object with another {@link CoreGeometry}.
   * @param other The object to compare to this object.
   * @return <code>true</code> if the specified object is equal to this object.
   */
  public boolean isEqual(CoreGeometry other) {
    // A null other is passed as handle 0, so native code decides the result.
    return nativeEquals(getHandle(), other != null ? other.getHandle() : 0);
  }
  
  /**
   * Compares this shape with another {@link CoreGeometry} using a tolerance.
   * @param other The object to compare to this object.
   * @param tolerance The tolerance used for the comparison.
   * @return <code>true</code> if the geometries are equal within the
   * tolerance.
   */
  public boolean isEqualWithTolerance(CoreGeometry other, double tolerance) {
    // The tolerance goes to native code unchanged; this wrapper does not check its range or sign.
    return nativeEqualsWithTolerance(getHandle(), other != null ? other.getHandle() : 0, tolerance);
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose() {
    // Only the first call destroys the native instance; the handle is then zeroed, so stale calls
    // see 0.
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
   * Indicates the dimensionality of this geometry object.
   * @return (Dimension) The dimension of this geometry.
   */
  public Dimension getDimension() {
    return Dimension.fromValue(nativeGetDimension(getHandle()));
  }

  /**
   * Returns the CoreEnvelope that contains the CoreGeometry. Think of the
   * extent as the smallest rectangle that fits around the CoreGeometry and has
   * edges that align with the x-axis and y-axis.
   * @return (CoreEnvelope) The extent
   */
  public CoreEnvelope getExtent() {
    long ret = nativeGetExtent(getHandle());
    // The envelope wrapper owns the returned handle; a 0 handle yields null.
    return CoreEnvelope.fromHandle(ret);
  }

  /**
   * Use hasCurves() to determine if the current geometry contains curves.
   * @return (boolean) Whether or not the current geometry object has curves.
   */
  public boolean hasCurves() {
    return nativeGetHasCurves(getHandle());
  }

  /**
   * Use hasM to determine if a geometry is set up to store measures.
   * @return (boolean) Whether or not the current geometry can store m values
   *         (or is m aware).
   */
  public boolean hasM() {
    return nativeGetHasM(getHandle());
  }

  /**
   * Use hasZ to determine if a geometry is set up to store z values.
   * @return (boolean) Whether or not the current geometry can store z values
   *         (or is z aware).
   */
  public boolean hasZ() {
    return nativeGetHasZ(getHandle());
  }

  /**
   * Returns a long hash code for this object.
   */
  public long getHash() {
    return nativeGetHash(getHandle());
  }

  /**
   * Indicates if this geometry object contains no geometry information.
   * @return (boolean) The current state of the IsEmpty property
   */
  public boolean isEmpty() {
    return nativeGetIsEmpty(getHandle());
  }

  /**
   * GeometryType specifies the type of geometry.
   * @return (GeometryType2) The type of this geometry
   */
  public GeometryType2 getType() {
    return GeometryType2.fromValue(nativeGetObjectType(getHandle()));
  }

  /**
   * Returns the Spatial Reference.
   */
  public CoreSpatialReference getSpatialReference() {
    long ret = nativeGetSpatialReference(getHandle());
    // The native result is wrapped as a pointer; no check for 0 is made here.
    return CoreSpatialReference.fromHandle(ret);
  }

  /** Writes the geometry to JSON.
   * @return (String) a JSON string object. */
  public String toJSON() {
    // JSON comes back as UTF-8 bytes; null bytes give a null string rather than an empty one.
    byte[] bytes = nativeToJSON(getHandle());

    String ws = null;

    if (bytes != null)
    {
      try {
        ws = new String(bytes, "UTF-8");
      }
      catch (final UnsupportedEncodingException e){
        // Effectively unreachable because every Java platform supports UTF-8.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return ws;    
  }

  public static native void nativeDestroy(long this_);
  private static native long nativeFromJSON(String json);
  private static native long nativeFromJSONWithSpatialReference(String json, long spatialReference);
  private static native long nativeGetExtent(long this_);
  private static native int nativeGetDimension(long this_);
  private static native boolean nativeGetHasCurves(long this_);
  private static native boolean nativeGetHasM(long this_);
  private static native boolean nativeGetHasZ(long this_);
  private static native long nativeGetHash(long this_);
  private static native boolean nativeGetIsEmpty(long this_);
  private static native int nativeGetObjectType(long this_);
  private static native long nativeGetSpatialReference(long this_);
  private static native byte[] nativeToJSON(long this_);
  private static native boolean nativeEquals(long lhsThis_, long rhsOther);
  private static native boolean nativeEqualsWithTolerance(long lhsThis_, long rhsOther, double tolerance);

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are logged so that super.finalize always runs.
      dispose();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometry.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
