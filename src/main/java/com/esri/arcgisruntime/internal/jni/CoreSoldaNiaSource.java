/*
 * Wraps a native source object behind a long handle and reads its properties through static native
 * calls. fromHandle adopts a handle that native code returned, each getter passes the current
 * handle to its native counterpart and wraps the result, and the finalizer releases the handle
 * once the wrapper is collected. Asset groups and the feature table come back as wrapper objects,
 * enum values come back as integer codes mapped through fromValue, and text comes back as UTF-8
 * bytes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exists to manage a native handle on behalf of another object.
 */

public class CoreSoldaNiaSource implements LongProvider
{
  /**
   * Constructs an instance of this class from the specified handle.
   *
   * @return instance or null if handle is 0
   */
  public static CoreSoldaNiaSource fromHandle(long handle) {
    // A zero handle gives null instead of a wrapper, so callers must null-check. A nonzero handle
    // is adopted, and this wrapper's finalizer later destroys it.
    CoreSoldaNiaSource instance = null;
    if (0 != handle) {
      instance = new CoreSoldaNiaSource();
      if (0 != instance.handle) {
        nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }

    return instance;
  }

  /**
   * Creates an object that wraps a native handle.
   */
  public CoreSoldaNiaSource() {

  }

  /**
   * Guards dispose so that nativeDestroy runs at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long handle = 0;

  /**
   * Runs when the class is initialized, which happens before any of its static native methods can
   * be invoked, so the runtime is set up before the first native call.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Destroy the native handle.
   */
  private void dispose() {
    // compareAndSet lets only the first caller through. The handle is then zeroed, so later
    // getters pass 0 rather than a freed handle.
    if (mDisposed.compareAndSet(false, true)) {
      if (0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  /**
   * Disposes the native handle as part of garbage collection.
   */
  @Override
  public void finalize() throws Throwable {
    try {
    dispose();
    }
  	catch(Exception finalizeException) {
      System.err.println("Error - exception thrown in finalizer of " + CoreSoldaNiaSource.class.getSimpleName() + ".\n" + finalizeException.getMessage());
  		finalizeException.printStackTrace();
  	}
    finally {
      super.finalize();
    }
  }


  /**
   * Holds the cached instance id. It is volatile so that a value written by one thread is visible
   * to others.
   */
  private volatile Long mInstanceId;

  @Override
  public Long getLongValue() {
    // The id is fetched from native code only while nothing is cached, and is reused afterwards.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetAssetGroups(long handle);

  private static native long nativeGetAssetGroup(long handle, String name);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetFeatureTable(long handle);

  private static native int nativeGetSourceType(long handle);

  private static native int nativeGetSourceId(long handle);

  private static native int nativeGetSourceUsageType(long handle);

  private static native long nativeGetInstanceId(long handle);

  public CoreArray getAssetGroups() {
    return CoreArray.fromHandle(nativeGetAssetGroups(getHandle()));
  }

  public CoreUtilityAssetGroup getAssetGroup(String name) {
    return CoreUtilityAssetGroup.fromHandle(nativeGetAssetGroup(getHandle(), name));
  }

  public String getName() {
    // Native code returns UTF-8 bytes, and a null array maps to a null name. Every Java platform
    // must support UTF-8, so the catch branch is not expected to run.
    byte[] ba = nativeGetName(getHandle());
    try {
      return ba != null ? new String(ba, "UTF-8") : null;
    } catch (UnsupportedEncodingException unsupportedEncodingException) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
    }
  }

  public CoreArcGISFeatureTable getFeatureTable() {
    return (CoreArcGISFeatureTable) CoreFeatureTable.create(nativeGetFeatureTable(getHandle()));
  }

  public CoreSoldaNiaSourceType getSourceType() {
    return CoreSoldaNiaSourceType.fromValue(nativeGetSourceType(getHandle()));
  }

  public int getSourceId() {
    return nativeGetSourceId(getHandle());
  }

  public CoreSoldaNiaSourceUsageType getSourceUsageType() {
    return CoreSoldaNiaSourceUsageType.fromValue(nativeGetSourceUsageType(getHandle()));
  }
}
