/*
 * Wraps a native utility asset type handle for Java callers. fromHandle adopts a handle, and each
 * getter passes the current handle to a static native function. The getter then turns the raw
 * result into an enum, a decoded string, a wrapper or a cached Long. finalize releases the handle
 * through nativeDestroy, after which the stored handle reads as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssetType implements com.esri.arcgisruntime.internal.jni.LongProvider {
  static {
    // Runs once, when the class is first initialized, so it happens before any of this class's
    // static native methods can be invoked.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle. Otherwise the new wrapper adopts the handle and destroys it
   * when finalized, so wrapping the same handle twice leads to two nativeDestroy calls.
   */
  public static CoreUtilityAssetType fromHandle(long handle) {
    CoreUtilityAssetType result = null;
    CoreUtilityAssetType instance;
    if (handle != 0L) {
      instance = new CoreUtilityAssetType();
      if (instance.nativeHandle != 0L) {
        nativeDestroy(instance.nativeHandle);
      }

      instance.nativeHandle = handle;
      result = instance;
    }

    return result;
  }

  private void releaseHandle() {
    // compareAndSet lets only the first call through, so the native object is destroyed at most
    // once per wrapper. Zeroing nativeHandle afterwards makes any later getter pass 0 to native
    // code.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      this.nativeHandle = 0L;
    }
  }

  public static native void nativeDestroy(long handle);

  private static native int nativeGetAssociationDeletionSemantics(long handle);

  private static native int nativeGetAssociationRole(long handle);

  private static native long nativeGetCategories(long handle);

  private static native int nativeGetCode(long handle);

  private static native double nativeGetContainerViewScale(long handle);

  private static native long nativeGetInstanceId(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetTerminalConfiguration(long handle);

  public AssociationDeletionSemantic getAssociationDeletionSemantics() {
    return AssociationDeletionSemantic.fromValue(nativeGetAssociationDeletionSemantics(this.getHandle()));
  }

  public AssociationRole getAssociationRole() {
    return AssociationRole.fromValue(nativeGetAssociationRole(this.getHandle()));
  }

  @Override
  public Long getLongValue() {
    // Fetched lazily: the first call asks native code for the instance id, and later calls return
    // the Long cached in the volatile field.
    if (this.mInstanceId == null) {
      this.mInstanceId = new Long(nativeGetInstanceId(this.getHandle()));
    }

    return this.mInstanceId;
  }

  public CoreArray getCategories() {
    return CoreArray.fromHandle(nativeGetCategories(this.getHandle()));
  }

  public int getCode() {
    return nativeGetCode(this.getHandle());
  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.releaseHandle();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreUtilityAssetType.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  public double getContainerViewScale() {
    return nativeGetContainerViewScale(this.getHandle());
  }

  public long getHandle() {
    return this.nativeHandle;
  }

  public String getName() {
    String value = null;
    byte[] bytes = nativeGetName(this.getHandle());
    // A null byte array yields a null name. Otherwise the bytes are decoded as UTF-8, and the
    // checked encoding exception is rethrown as an ArcGISRuntimeException carrying the
    // COMMONUSERDEFINEDFAILURE code.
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

  public CoreUtilityTerminalConfiguration getTerminalConfiguration() {
    return CoreUtilityTerminalConfiguration.fromHandle(nativeGetTerminalConfiguration(this.getHandle()));
  }

  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private volatile Long mInstanceId;
}
