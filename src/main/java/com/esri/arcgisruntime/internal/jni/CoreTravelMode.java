/*
 * Wraps a native travel-mode object behind a long handle and forwards every getter and setter to a
 * static native method keyed by that handle. Text comes back from native code as UTF-8 byte arrays
 * and is decoded here, while setters pass Java strings straight through; the U-turn policy crosses
 * as its int value. The wrapper owns its handle: the constructor creates it or fromHandle adopts
 * it, and release destroys it once, called only from the finalizer. The static block initializes
 * the runtime environment when the class is first loaded, before any native method can be reached.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreTravelMode {

  /**
   * Guards release so the native object is destroyed at most once; compareAndSet lets only the
   * first caller through, even across threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Native handle, where 0 means no native object is attached; fromHandle overwrites it and
   * release resets it to 0.
   */
  protected long handle;

  public CoreTravelMode() {

    // Allocates a fresh native travel mode, so each object built with new owns its own native
    // object.
    handle = nativeCreate();
  }

  /**
   * A handle of 0 yields null rather than an empty wrapper. Because the constructor already
   * allocated a native object, that object is destroyed first and then replaced, so for handle 42
   * the result's getHandle() returns 42 and no extra native object stays alive.
   */
  public static CoreTravelMode fromHandle(long handle) {

    CoreTravelMode ret = handle != 0 ? new CoreTravelMode() : null;
    if (ret != null) {
      if (ret.handle != 0) {
        nativeDestroy(ret.handle);
      }
      ret.handle = handle;
    }
    return ret;
  }

  public CoreVector getAttributeParameterValues() {

    // Wraps the returned native vector handle in a CoreVector; the handling of a 0 handle is left
    // to CoreVector.fromHandle.
    return CoreVector.fromHandle(nativeGetAttributeParameterValues(getHandle()));
  }

  public String getDescription() {

    // Native code returns UTF-8 bytes; a null array gives a null string, not an empty one.
    byte[] tmp = nativeGetDescription(getHandle());
    String ret = null;
    if (tmp != null) {
      try {
        ret = new String(tmp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        // UTF-8 is a charset every Java platform must support, so this wrap into
        // ArcGISRuntimeException only satisfies the checked exception.
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,
            e);
      }
    }
    return ret;
  }

  public String getDistanceAttributeName() {

    // Same decoding as getDescription: null bytes give null, otherwise the bytes are read as
    // UTF-8.
    byte[] tmp = nativeGetDistanceAttributeName(getHandle());
    String ret = null;
    if (tmp != null) {
      try {
        ret = new String(tmp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,
            e);
      }
    }
    return ret;
  }

  public long getHandle() {

    return handle;
  }

  public String getImpedanceAttributeName() {

    byte[] tmp = nativeGetImpedanceAttributeName(getHandle());
    String ret = null;
    if (tmp != null) {
      try {
        ret = new String(tmp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,
            e);
      }
    }
    return ret;
  }

  public void setDistanceAttributeName(String distanceAttributeName) {

    // Strings go to native code as Java String objects, unlike the getters, which receive bytes.
    nativeSetDistanceAttributeName(getHandle(), distanceAttributeName);
  }

  public void setTimeAttributeName(String timeAttributeName) {

    nativeSetTimeAttributeName(getHandle(), timeAttributeName);
  }

  public void setImpedanceAttributeName(String impedanceAttributeName) {

    nativeSetImpedanceAttributeName(getHandle(), impedanceAttributeName);
  }

  public void setName(String name) {

    nativeSetName(getHandle(), name);
  }

  public void setType(String type) {

    nativeSetType(getHandle(), type);
  }

  public void setDescription(String description) {

    nativeSetDescription(getHandle(), description);
  }

  public void setOutputGeometryPrecision(double outputGeometryPrecision) {

    nativeSetOutputGeometryPrecision(getHandle(), outputGeometryPrecision);
  }

  public void setUTurnPolicy(UTurnPolicy uTurnPolicy) {

    // Only the policy's int value crosses to native code; a null policy throws
    // NullPointerException here, before the native call.
    nativeSetUTurnPolicy(getHandle(), uTurnPolicy.getValue());
  }

  public void setUseHierarchy(boolean useHierarchy) {

    nativeSetUseHierarchy(getHandle(), useHierarchy);
  }

  private void release() {

    // The flag is swapped first so any second call does nothing; the handle is then zeroed so
    // later calls pass 0 instead of a freed handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  private static native byte[] nativeGetDistanceAttributeName(
      long handle);

  private static native int nativeGetUTurnPolicy(long handle);

  private static native void nativeSetName(long handle, String name);

  private static native void nativeSetDistanceAttributeName(long handle,
      String distanceAttributeName);

  private static native void nativeSetTimeAttributeName(long handle,
      String timeAttributeName);

  private static native long nativeGetAttributeParameterValues(long handle);

  private static native void nativeSetOutputGeometryPrecision(
      long handle, double outputGeometryPrecision);

  private static native void nativeSetImpedanceAttributeName(long handle,
      String impedanceAttributeName);

  private static native void nativeSetType(long handle, String type);

  private static native void nativeSetDescription(long handle,
      String description);

  private static native long nativeGetRestrictionAttributeNames(
      long handle);

  private static native long nativeCreate();

  /**
   * Public, unlike the other natives, so code outside this class can free a travel-mode handle;
   * fromHandle and release use it here.
   */
  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetDescription(long handle);

  private static native byte[] nativeGetType(long handle);

  private static native void nativeSetUseHierarchy(long handle,
      boolean useHierarchy);

  private static native byte[] nativeGetImpedanceAttributeName(
      long handle);

  private static native double nativeGetOutputGeometryPrecision(
      long handle);

  private static native void nativeSetUTurnPolicy(long handle,
      int uTurnPolicy);

  private static native boolean nativeGetUseHierarchy(long handle);

  private static native byte[] nativeGetTimeAttributeName(long handle);

  private static native byte[] nativeGetName(long handle);

  @Override public void finalize() throws Throwable {

    try {
      // Frees the native object when the wrapper is collected; exceptions are printed instead of
      // thrown, and super.finalize still runs from the finally block.
      release();
    } catch (Exception e) {
      // don't allow finalizers to throw exceptions
      System.err.println("Error - exception thrown in finalizer of CoreTravelMode.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public String getName() {

    // Null bytes give a null name; otherwise decoded as UTF-8.
    byte[] tmp = nativeGetName(getHandle());
    String ret = null;
    if (tmp != null) {
      try {
        ret = new String(tmp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,
            e);
      }
    }
    return ret;
  }

  public double getOutputGeometryPrecision() {

    return nativeGetOutputGeometryPrecision(getHandle());
  }

  public CoreVector getRestrictionAttributes() {

    return CoreVector.fromHandle(nativeGetRestrictionAttributeNames(getHandle()));
  }

  public String getTimeAttributeName() {

    byte[] tmp = nativeGetTimeAttributeName(getHandle());
    String ret = null;
    if (tmp != null) {
      try {
        ret = new String(tmp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,
            e);
      }
    }
    return ret;
  }

  public String getType() {

    byte[] tmp = nativeGetType(getHandle());
    String ret = null;
    if (tmp != null) {
      try {
        ret = new String(tmp, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,
            e);
      }
    }
    return ret;
  }

  public UTurnPolicy getUTurnPolicy() {

    // Turns the native int back into a UTurnPolicy with fromValue, the reverse of setUTurnPolicy.
    return UTurnPolicy.fromValue(nativeGetUTurnPolicy(getHandle()));
  }

  public boolean isUseHierarchy() {

    return nativeGetUseHierarchy(getHandle());
  }

  static {
    // Runs on first use of the class, so the runtime environment is set up before any native
    // method here is called.
    ArcGISRuntimeEnvironment.initialize();
  }
}
