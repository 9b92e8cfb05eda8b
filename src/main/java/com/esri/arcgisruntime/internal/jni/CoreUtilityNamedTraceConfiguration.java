/*
 * Wraps a native named trace configuration handle and exposes its creator, description, name,
 * global id, minimum starting locations, result types, tags and trace type. It also exposes two
 * trace configurations, the default one and the current one. Text getters decode UTF-8 byte arrays
 * from native code, and enum getters map int codes through fromValue. Object getters pass the
 * returned handle to a fromHandle. fromHandle adopts a handle, and the finalizer releases it once
 * through nativeDestroy.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityNamedTraceConfiguration {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for 0. A nonzero handle becomes owned by the wrapper.
   */
  public static CoreUtilityNamedTraceConfiguration fromHandle(long handle) {
    CoreUtilityNamedTraceConfiguration result = null;
    CoreUtilityNamedTraceConfiguration instance;
    if (handle != 0L) {
      instance = new CoreUtilityNamedTraceConfiguration();
      if (instance.nativeHandle != 0L) {
        nativeDestroy(instance.nativeHandle);
      }

      instance.nativeHandle = handle;
      result = instance;
    }

    return result;
  }

  private void releaseHandle() {
    // The compare-and-set guard limits the destroy to one call per wrapper. Afterwards the stored
    // handle is 0.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.nativeHandle = 0L;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetCreator(long handle);

  private static native long nativeGetDefaultTraceConfiguration(long handle);

  private static native byte[] nativeGetDescription(long handle);

  private static native long nativeGetGlobalId(long handle);

  private static native int nativeGetMinimumStartingLocations(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetResultTypes(long handle);

  private static native long nativeGetTags(long handle);

  private static native long nativeGetTraceConfiguration(long handle);

  private static native int nativeGetTraceType(long handle);

  /**
   * Null bytes mean a null creator. Otherwise the bytes are decoded as UTF-8, and an encoding
   * failure is rethrown as an ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code.
   */
  public String getCreator() {
    String value = null;
    byte[] bytes = nativeGetCreator(this.getHandle());
    if (bytes != null) {
      try {
        String decoded = new String(bytes, "UTF-8");
        value = decoded;
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  /**
   * Reads a different native property from getTraceConfiguration. Both pass the current handle and
   * wrap the result with CoreUtilityTraceConfiguration.fromHandle.
   */
  public CoreUtilityTraceConfiguration getDefaultTraceConfiguration() {
    return CoreUtilityTraceConfiguration.fromHandle(nativeGetDefaultTraceConfiguration(this.getHandle()));
  }

  /**
   * Follows the same decoding rules as getCreator, and getName below follows them too.
   */
  public String getDescription() {
    String value = null;
    byte[] bytes = nativeGetDescription(this.getHandle());
    if (bytes != null) {
      try {
        String decoded = new String(bytes, "UTF-8");
        value = decoded;
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  public CoreGUID getGlobalId() {
    return CoreGUID.fromHandle(nativeGetGlobalId(this.getHandle()));
  }

  public long getHandle() {
    return this.nativeHandle;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityNamedTraceConfiguration.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  /**
   * The native int is mapped through MinimumStartingLocations.fromValue with no check on the Java
   * side.
   */
  public MinimumStartingLocations getMinimumStartingLocations() {
    return MinimumStartingLocations.fromValue(nativeGetMinimumStartingLocations(this.getHandle()));
  }

  public String getName() {
    String value = null;
    byte[] bytes = nativeGetName(this.getHandle());
    if (bytes != null) {
      try {
        String decoded = new String(bytes, "UTF-8");
        value = decoded;
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return value;
  }

  /**
   * Result types and tags both come back as native array handles, which are passed to
   * CoreArray.fromHandle.
   */
  public CoreArray getResultTypes() {
    return CoreArray.fromHandle(nativeGetResultTypes(this.getHandle()));
  }

  public CoreArray getTags() {
    return CoreArray.fromHandle(nativeGetTags(this.getHandle()));
  }

  public CoreUtilityTraceConfiguration getTraceConfiguration() {
    return CoreUtilityTraceConfiguration.fromHandle(nativeGetTraceConfiguration(this.getHandle()));
  }

  public UtilityTraceType getTraceType() {
    return UtilityTraceType.fromValue(nativeGetTraceType(this.getHandle()));
  }

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
}
