/*
 * Wraps a native tier group that lists its tiers, looks one up by name, reports its name and
 * provides a cached instance id. fromHandle adopts a handle, every getter passes it to a static
 * native call, and the finalizer destroys it when the wrapper is collected.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exists to manage a native handle on behalf of another object.
 */

public class CoreUtilityTierGroup implements LongProvider
{
  /**
   * Constructs an instance of this class from the specified handle.
   *
   * @return instance or null if handle is 0
   */
  public static CoreUtilityTierGroup fromHandle(long handle) {
    // A zero handle gives null. A nonzero handle is owned by the returned wrapper.
    CoreUtilityTierGroup instance = null;
    if (0 != handle) {
      instance = new CoreUtilityTierGroup();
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
  public CoreUtilityTierGroup() {

  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  protected long handle = 0;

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
    // compareAndSet lets a single call destroy the handle, which is then set to 0.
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
    // Errors from dispose are printed, not rethrown, and super.finalize runs in the finally block.
    try {
    dispose();
    }
  	catch(Exception finalizeException) {
      System.err.println("Error - exception thrown in finalizer of " + CoreUtilityTierGroup.class.getSimpleName() + ".\n" + finalizeException.getMessage());
  		finalizeException.printStackTrace();
  	}
    finally {
      super.finalize();
    }
  }


  private volatile Long mInstanceId;

  @Override
  public Long getLongValue() {
    if (mInstanceId == null) {
      // Native code is asked for the id only while the cache is empty.
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  public static native void nativeDestroy(long handle);

  private static native long nativeGetTiers(long handle);

  private static native long nativeGetTier(long handle, String name);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetInstanceId(long handle);

  public CoreArray getTiers() {
    return CoreArray.fromHandle(nativeGetTiers(getHandle()));
  }

  public CoreUtilityTier getTier(String name) {
    // Returns null when the native lookup returns handle 0, so callers must check the result.
    return CoreUtilityTier.fromHandle(nativeGetTier(getHandle(), name));
  }

  public String getName() {
    // A null byte array maps to a null name. Otherwise the bytes are decoded as UTF-8.
    byte[] ba = nativeGetName(getHandle());
    try {
      return ba != null ? new String(ba, "UTF-8") : null;
    } catch (UnsupportedEncodingException unsupportedEncodingException) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
    }
  }
}
