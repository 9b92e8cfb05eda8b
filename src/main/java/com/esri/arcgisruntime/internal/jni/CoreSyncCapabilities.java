/*
 * Exposes a native sync-capabilities object as a set of boolean queries. Each supports method
 * passes the handle to a matching static native getter and returns the answer unchanged, with
 * nothing cached on the Java side. Instances get a handle only through fromHandle, which adopts an
 * existing native object; the public constructor leaves the handle at 0. The native object is
 * destroyed once, when finalize calls dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSyncCapabilities {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Set once by dispose, so nativeDestroy runs at most once for this wrapper.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native object pointer; 0 when constructed directly or after dispose.
   */
  protected long handle;

  /**
   * Returns null for handle 0. Otherwise the new wrapper takes ownership of the given handle and
   * destroys it when finalized.
   */
  public static CoreSyncCapabilities fromHandle(long handle) {
    CoreSyncCapabilities wrapper = null;
    if (handle != 0) {
      wrapper = new CoreSyncCapabilities();
      // The public constructor creates no native object, so handle is still 0 here and this
      // destroy is skipped.
      if (wrapper.handle != 0)
        nativeDestroy(wrapper.handle);
      wrapper.handle = handle;
    }
    return wrapper;
  }

  /**
   * Allocates no native object; handle stays 0 until fromHandle assigns one.
   */
  public CoreSyncCapabilities() {
  }

  private static native boolean nativeGetSupportsSyncModelLayer(long instance);

  private static native boolean nativeGetSupportsAnnotations(long instance);

  private static native boolean nativeGetSupportsSyncModelGeodatabase(long instance);

  private static native boolean nativeGetSupportsRollbackOnFailure(long instance);

  private static native boolean nativeGetSupportsSyncModelNone(long instance);

  private static native boolean nativeGetSupportsAttachmentsSyncDirection(long instance);

  private static native boolean nativeGetSupportsRegisteringExistingData(long instance);

  private static native boolean nativeGetSupportsSoldaNiaSystem(long instance);

  private static native boolean nativeGetSupportsSyncDirectionControl(long instance);

  private static native boolean nativeGetSupportsContingentValues(long instance);

  private static native boolean nativeGetSupportsAsync(long instance);

  private static native boolean nativeGetSupportsDimensions(long instance);

  @Override
  public void finalize() throws Throwable {
    // Exceptions from dispose are printed, not thrown, so super.finalize always runs.
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreSyncCapabilities.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private void dispose() {
    // compareAndSet succeeds only for the first caller, so a later call does nothing and the
    // handle is not destroyed twice.
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0)
        nativeDestroy(this.getHandle());
      // Zeroed after destroy, so getHandle returns 0 from then on.
      handle = 0;
    }
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Every query goes to the native object on each call, so the answer reflects its current state
   * rather than a copy made when the wrapper was built.
   */
  public boolean supportsAnnotations() {
    return nativeGetSupportsAnnotations(this.getHandle());
  }

  public boolean supportsAsync() {
    return nativeGetSupportsAsync(this.getHandle());
  }


  public boolean supportsAttachmentsSyncDirection() {
    return nativeGetSupportsAttachmentsSyncDirection(this.getHandle());
  }

  public boolean supportsContingentValues() {
    return nativeGetSupportsContingentValues(this.getHandle());
  }

  public boolean supportsDimensions() {
    return nativeGetSupportsDimensions(this.getHandle());
  }

  public boolean supportsRegisteringExistingData() {
    return nativeGetSupportsRegisteringExistingData(this.getHandle());
  }

  public boolean supportsRollbackOnFailure() {
    return nativeGetSupportsRollbackOnFailure(this.getHandle());
  }

  public boolean supportsSyncDirectionControl() {
    return nativeGetSupportsSyncDirectionControl(this.getHandle());
  }

  /**
   * Checks if Synchronization support geodatabase-sync Model.
   * @return true if Synchronization support geodatabase-sync Model.
   */
  public boolean supportsSyncModelGeodatabase(){
    // Three separate native flags, geodatabase, layer and none, are read independently here, so
    // more than one of them may report true.
    return nativeGetSupportsSyncModelGeodatabase(this.getHandle());
  }

  /**
   * Checks if Synchronization support layer-sync Model.
   * @return true if Synchronization support layer-sync Model.
   */
  public boolean supportsSyncModelLayer(){
    return nativeGetSupportsSyncModelLayer(this.getHandle());
  }

  /**
   * Checks if Synchronization support none-sync Model.
   * @return true if Synchronization support none-sync Model.
   */
  public boolean supportsSyncModelNone(){
    return nativeGetSupportsSyncModelNone(this.getHandle());
  }

  /**
   * Like the other queries, returns the native boolean as-is for the current handle.
   */
  public boolean supportsSoldaNiaSystem() {
    return nativeGetSupportsSoldaNiaSystem(this.getHandle());
  }

  public static native void nativeDestroy(long instance);
}
