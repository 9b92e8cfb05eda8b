/*
 * Wraps a native route-parameters object behind a long handle so Java code can read and set its
 * routing options. Each getter and setter passes the handle from getHandle to a private static
 * native method and converts values at the boundary. Enums travel as their int values, and strings
 * are read back as UTF-8 bytes. Wrapper objects travel as their own handles, with null sent as 0.
 * The handle is either created in the constructor or adopted through fromHandle, and the finalizer
 * destroys it once, after which getHandle returns 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteParameters {

  static {
    // Runs when the class is first loaded, so the runtime environment is initialized before any
    // native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Address of the native object, read by every wrapper method through getHandle; 0 means there is
   * none, either because dispose has run or because nothing was adopted.
   */
  protected long nativeHandle;
  /**
   * Flips to true on the first dispose call; compareAndSet turns any later call into a no-op, so
   * the native object is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreRouteParameters() {

    // Each instance built here owns a new native object, which the finalizer later releases
    // through dispose.
    nativeHandle = nativeCreate();
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      long handle = getHandle();
      // A 0 handle is skipped, so nativeDestroy only receives a real object; the field is zeroed
      // afterwards so later getHandle calls return 0.
      if (handle != 0) { nativeDestroy(handle); }
      nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Any exception from dispose is printed to standard error instead of propagating out of the
    // finalizer, and super.finalize still runs in the finally block.
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRouteParameters.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  private static native long nativeClone(long nativeHandle);

  private static native void nativeClearPointBarriers(long nativeHandle);

  private static native long nativeGetAccumulateAttributeNames(long nativeHandle);

  private static native int nativeGetDirectionsDistanceUnits(long nativeHandle);

  private static native byte [] nativeGetDirectionsLanguage(long nativeHandle);

  private static native int nativeGetDirectionsStyle(long nativeHandle);

  private static native boolean nativeGetFindBestSequence(long nativeHandle);

  private static native long nativeGetOutputSpatialReference(long nativeHandle);

  private static native boolean nativeGetPreserveFirstStop(long nativeHandle);

  private static native boolean nativeGetPreserveLastStop(long nativeHandle);

  private static native boolean nativeGetReturnDirections(long nativeHandle);

  private static native boolean nativeGetReturnPointBarriers(long nativeHandle);

  private static native boolean nativeGetReturnPolygonBarriers(long nativeHandle);

  private static native boolean nativeGetReturnPolylineBarriers(long nativeHandle);

  private static native boolean nativeGetReturnRoutes(long nativeHandle);

  private static native boolean nativeGetReturnStops(long nativeHandle);

  private static native int nativeGetRouteShapeType(long nativeHandle);

  private static native byte [] nativeGetSearchWhereClause(long nativeHandle, String objectType);

  private static native long nativeGetStartTime(long nativeHandle);

  private static native long nativeGetTravelMode(long nativeHandle);

  private static native void nativeSetDirectionsDistanceUnits(long handle,
      int unitSystem);

  private static native void nativeSetDirectionsLanguage(long handle,
      String language);

  private static native void nativeSetDirectionsStyle(long handle,
      int directionsStyle);

  private static native void nativeSetFindBestSequence(long handle,
      boolean findBestSequence);

  private static native void nativeSetOutputSpatialReference(long handle,
      long spatialReferencePtr);

  private static native void nativeSetPointBarriers(long nativeHandle,
      long parameterHandle);

  private static native void nativeSetPointBarriersWithFeatureTable(long nativeHandle,
      long featureTableHandle, long queryParametersHandle);

  private static native void nativeSetPolygonBarriers(long nativeHandle, long parameterHandle);

  private static native void nativeSetPolygonBarriersWithFeatureTable(long nativeHandle,
      long featureTableHandle, long queryParametersHandle);

  private static native void nativeSetPolylineBarriers(long nativeHandle, long parameterHandle);

  private static native void nativeSetPolylineBarriersWithFeatureTable(long nativeHandle,
      long featureTableHandle, long queryParametersHandle);

  private static native void nativeSetPreserveFirstStop(long nativeHandle,
      boolean preserveFirstStop);

  private static native void nativeSetPreserveLastStop(long nativeHandle,
      boolean preserveLastStop);

  private static native void nativeSetReturnDirections(long handle, boolean returnDirections);

  private static native void nativeSetReturnPointBarriers(long handle, boolean returnPointBarriers);

  private static native void nativeSetReturnPolygonBarriers(long handle,
      boolean returnPolygonBarriers);

  private static native void nativeSetReturnPolylineBarriers(long handle,
      boolean returnPolylineBarriers);

  private static native void nativeSetReturnRoutes(long handle, boolean returnRoutes);

  private static native void nativeSetReturnStops(long handle, boolean returnStops);

  private static native void nativeSetRouteShapeType(long nativeHandle, int type);

  private static native void nativeSetSearchWhereClause(long nativeHandle, String whereClause,
      String objectType);

  private static native void nativeSetStartTime(long handle, long startTimeHandle);

  private static native void nativeSetStops(long nativeHandle, long parameterHandle);

  private static native void nativeSetStopsWithFeatureTable(long nativeHandle,
      long featureTableHandle, long queryParametersHandle);

  private static native void nativeSetTravelMode(long handle, long travelModeHandle);

  private static native void nativeClearPolygonBarriers(long nativeHandle);

  private static native void nativeClearPolylineBarriers(long nativeHandle);

  private static native void nativeClearStops(long nativeHandle);

  /**
   * The clear methods act on the native object in place; the Java side keeps no copy of stops or
   * barriers that would also need clearing.
   */
  public void clearPointBarriers() {
    nativeClearPointBarriers(getHandle());
  }

  public void clearPolygonBarriers() {
    nativeClearPolygonBarriers(getHandle());
  }

  public void clearPolylineBarriers() {
    nativeClearPolylineBarriers(getHandle());
  }

  public void clearStops() {
    nativeClearStops(getHandle());
  }

  @Override
  public CoreRouteParameters clone() {
    // nativeClone yields a separate native handle, which fromHandle wraps in a new owner with its
    // own finalizer; a 0 result gives null instead of a wrapper.
    return CoreRouteParameters.fromHandle(nativeClone(getHandle()));
  }

  public CoreVector getAccumulateAttributeNames() {
    return CoreVector.fromHandle(nativeGetAccumulateAttributeNames(getHandle()));
  }

  public UnitSystem2 getDirectionsDistanceUnits() {
    // The native layer stores the unit system as an int, and UnitSystem2.fromValue maps it back to
    // the enum constant; directions style and route shape type follow the same pattern.
    return UnitSystem2.fromValue(nativeGetDirectionsDistanceUnits(getHandle()));
  }

  public String getDirectionsLanguage() {
    String retVal;
    try {
      // Strings cross the native boundary as raw bytes and are decoded as UTF-8; a null array
      // stays null, so callers can get null rather than an empty string.
      byte[] value_ = nativeGetDirectionsLanguage(getHandle());
      retVal = (value_ != null) ? new String(value_, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      // The checked encoding exception is rethrown as an unchecked ArcGISRuntimeException with the
      // user-defined-failure code, so the getter needs no throws clause.
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return retVal;
  }

  public DirectionsStyle getDirectionsStyle() {
    return DirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
  }

  public boolean isFindBestSequence() {
    return nativeGetFindBestSequence(getHandle());
  }

  /**
   * Raw handle shared by every wrapper method and by the setters of other wrappers that take this
   * object; it reads 0 once dispose has run.
   */
  public long getHandle() {
    return nativeHandle;
  }

  public CoreSpatialReference getOutputSpatialReference() {
    return CoreSpatialReference.fromHandle(
        nativeGetOutputSpatialReference(getHandle()));
  }

  public boolean isPreserveFirstStop() {
    return nativeGetPreserveFirstStop(getHandle());
  }

  public boolean isPreserveLastStop() {
    return nativeGetPreserveLastStop(getHandle());
  }

  public boolean isReturnDirections() {
    return nativeGetReturnDirections(getHandle());
  }

  public boolean isReturnPointBarriers() {
    return nativeGetReturnPointBarriers(getHandle());
  }

  public boolean isReturnPolygonBarriers() {
    return nativeGetReturnPolygonBarriers(getHandle());
  }

  public boolean isReturnPolylineBarriers() {
    return nativeGetReturnPolylineBarriers(getHandle());
  }

  public boolean isReturnRoutes() {
    return nativeGetReturnRoutes(getHandle());
  }

  public boolean isReturnStops() {
    return nativeGetReturnStops(getHandle());
  }

  public RouteShapeType getRouteShapeType() {
    return RouteShapeType.fromValue(nativeGetRouteShapeType(getHandle()));
  }

  /**
   * objectType selects which where clause is read, matching the second argument of
   * setSearchWhereClause; decoding follows the same UTF-8 and null rules as getDirectionsLanguage.
   */
  public String getSearchWhereClause(String objectType) {
    String retVal;
    try {
      byte[] value_ = nativeGetSearchWhereClause(getHandle(), objectType);
      retVal = (value_ != null) ? new String(value_, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return retVal;
  }

  public CoreDateTime getStartTime() {
    return CoreDateTime.fromHandle(nativeGetStartTime(getHandle()));
  }

  public CoreTravelMode getTravelMode() {
    return CoreTravelMode.fromHandle(nativeGetTravelMode(getHandle()));
  }

  public void setDirectionsDistanceUnits(UnitSystem2 unitSystem) {

    // unitSystem.getValue() is evaluated before the native call, so a null enum throws
    // NullPointerException here and never reaches native code; setDirectionsStyle and
    // setRouteShapeType behave the same way.
    nativeSetDirectionsDistanceUnits(getHandle(), unitSystem.getValue());
  }

  public void setDirectionsLanguage(String language) {

    // The language goes down as a Java String, while getDirectionsLanguage reads it back as UTF-8
    // bytes.
    nativeSetDirectionsLanguage(getHandle(), language);
  }

  public void setDirectionsStyle(DirectionsStyle directionsStyle) {

    nativeSetDirectionsStyle(getHandle(), directionsStyle.getValue());
  }

  public void setFindBestSequence(boolean findBestSequence) {

    nativeSetFindBestSequence(getHandle(), findBestSequence);
  }

  public void setOutputSpatialReference(CoreSpatialReference outputSpatialReference) {

    // A null spatial reference is sent as handle 0 rather than skipped, so the native setter is
    // called in every case.
    long spatialReferencePtr = 0;
    if (outputSpatialReference != null) {
      spatialReferencePtr = outputSpatialReference.getHandle();
    }

    nativeSetOutputSpatialReference(getHandle(), spatialReferencePtr);
  }

  /**
   * Collection overload: barriers come from a vector handle, which becomes 0 when parameter is
   * null.
   */
  public void setPointBarriers(CoreVector parameter) {

    long parameterHandle = 0;
    if (parameter != null) {
      parameterHandle = parameter.getHandle();
    }
    nativeSetPointBarriers(getHandle(), parameterHandle);
  }

  /**
   * Feature-table overload: the table and the query parameters are passed as two separate handles,
   * and each one that is null is sent as 0.
   */
  public void setPointBarriers(CoreArcGISFeatureTable features, CoreQueryParameters queryParameters) {
    nativeSetPointBarriersWithFeatureTable(getHandle(),
          features != null ? features.getHandle() : 0,
          queryParameters != null ? queryParameters.getHandle(): 0);
  }

  public void setPolygonBarriers(CoreVector parameter) {

    long parameterHandle = 0;
    if (parameter != null) {
      parameterHandle = parameter.getHandle();
    }
    nativeSetPolygonBarriers(getHandle(), parameterHandle);
  }

  /**
   * Polygon and polyline barriers use the same pair of overloads and the same null-to-0 mapping as
   * point barriers; only the native method changes.
   */
  public void setPolygonBarriers(CoreArcGISFeatureTable features, CoreQueryParameters queryParameters) {
    nativeSetPolygonBarriersWithFeatureTable(getHandle(),
          features != null ? features.getHandle() : 0,
          queryParameters != null ? queryParameters.getHandle(): 0);
  }

  public void setPolylineBarriers(CoreVector parameter) {

    long parameterHandle = 0;
    if (parameter != null) {
      parameterHandle = parameter.getHandle();
    }
    nativeSetPolylineBarriers(getHandle(), parameterHandle);
  }

  public void setPolylineBarriers(CoreArcGISFeatureTable features, CoreQueryParameters queryParameters) {
    nativeSetPolylineBarriersWithFeatureTable(getHandle(),
        features != null ? features.getHandle() : 0,
        queryParameters != null ? queryParameters.getHandle(): 0);
  }

  public void setPreserveFirstStop(boolean preserveFirstStop) {

    nativeSetPreserveFirstStop(getHandle(), preserveFirstStop);
  }

  public void setPreserveLastStop(boolean preserveLastStop) {

    nativeSetPreserveLastStop(getHandle(), preserveLastStop);
  }

  public void setReturnDirections(boolean returnDirections) {

    nativeSetReturnDirections(getHandle(), returnDirections);
  }

  public void setReturnPointBarriers(boolean returnPointBarriers) {

    nativeSetReturnPointBarriers(getHandle(), returnPointBarriers);
  }

  public void setReturnPolygonBarriers(boolean returnPolygonBarriers) {

    nativeSetReturnPolygonBarriers(getHandle(), returnPolygonBarriers);
  }

  public void setReturnPolylineBarriers(boolean returnPolylineBarriers) {

    nativeSetReturnPolylineBarriers(getHandle(), returnPolylineBarriers);
  }

  public void setReturnRoutes(boolean returnRoutes) {

    nativeSetReturnRoutes(getHandle(), returnRoutes);
  }

  public void setReturnStops(boolean returnStops) {

    nativeSetReturnStops(getHandle(), returnStops);
  }

  public void setRouteShapeType(RouteShapeType type) {

    nativeSetRouteShapeType(getHandle(), type.getValue());
  }

  /**
   * Both strings are passed unchanged; objectType is the key that getSearchWhereClause later reads
   * with.
   */
  public void setSearchWhereClause(String whereClause, String objectType) {

    nativeSetSearchWhereClause(getHandle(), whereClause, objectType);
  }

  public void setStartTime(CoreDateTime startTime) {

    // A null start time is sent as handle 0.
    nativeSetStartTime(getHandle(), startTime != null ? startTime.getHandle() : 0);
  }

  public void setStops(CoreVector parameter) {

    // Stops follow the barrier pattern: a vector overload here and a feature-table overload below,
    // both mapping null arguments to 0.
    long parameterHandle = 0;
    if (parameter != null) {
      parameterHandle = parameter.getHandle();
    }
    nativeSetStops(getHandle(), parameterHandle);
  }


  public void setStops(CoreArcGISFeatureTable features, CoreQueryParameters queryParameters) {
    nativeSetStopsWithFeatureTable(getHandle(),
        features != null ? features.getHandle() : 0,
        queryParameters != null ? queryParameters.getHandle(): 0);
  }

  public void setTravelMode(CoreTravelMode travelMode) {

    // A null travel mode is sent as handle 0.
    nativeSetTravelMode(getHandle(),
        travelMode != null ? travelMode.getHandle() : 0);
  }

  /**
   * Adopts an existing native handle: the returned wrapper becomes its owner, and its finalizer
   * destroys it, so one handle must not be passed here twice. For example, fromHandle(0) returns
   * null, while a nonzero h gives a wrapper whose getHandle() returns h.
   */
  public static CoreRouteParameters fromHandle(long nativeHandle) {
    CoreRouteParameters result;
    if (nativeHandle != 0) {
      result = new CoreRouteParameters();

      // release the handle made by the constructor before taking over the given one
      long handle = result.nativeHandle;
      if (handle != 0) {
        nativeDestroy(handle);
      }

      // From here on, this wrapper owns the given handle in place of the constructor's handle,
      // which was destroyed above.
      result.nativeHandle = nativeHandle;
    } else {
      result = null;
    }
    return result;
  }

}
