/*
 * Wraps a native bookmark that holds a name and a viewpoint, addressed by a long handle. Each
 * instance owns its handle and frees it at most once in releaseNative, guarded by mDisposed.
 * Within this class, releaseNative is reached only from finalize. fromHandle and clone wrap
 * existing or copied native objects, and string results are decoded from UTF-8 bytes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBookmark {
  /**
   * Set once by releaseNative so that the handle is freed a single time.
   */
  private final AtomicBoolean mDisposed;
  protected long handle;

  private static native long nativeClone(long handle);

  private static native long nativeCreate();

  public static native void nativeDestroy(long handle);

  private static native long nativeCreateWith(String name, long viewpointHandle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetViewpoint(long handle);

  private static native void nativeSetName(long handle, String name);

  private static native void nativeSetViewpoint(long handle, long viewpointHandle);

  static {
    // Runs once when the class is initialized, before any native method is used.
    ArcGISRuntimeEnvironment.initialize();
  }

  public CoreBookmark() {
    this.mDisposed = new AtomicBoolean(false);
    this.handle = CoreBookmark.nativeCreate();
  }

  /**
   * A handle of 0 yields null, so clone returns null when the native copy fails. Otherwise the
   * wrapper takes over the handle.
   */
  public static CoreBookmark fromHandle(long handle) {
    CoreBookmark coreBookmark = null;
    if (handle != 0) {
      // wrap the given native object, releasing the one the default constructor created
      coreBookmark = new CoreBookmark();
      if (coreBookmark.handle != 0) {
        CoreBookmark.nativeDestroy(coreBookmark.handle);
      }
      coreBookmark.handle = handle;
    }
    return coreBookmark;
  }

  public CoreBookmark(String name, CoreViewpoint viewpoint) {
    super();
    long vpHandle = 0;
    this.mDisposed = new AtomicBoolean(false);
    // A null viewpoint is sent to nativeCreateWith as handle 0.
    if (viewpoint != null) {
      vpHandle = viewpoint.getHandle();
    }
    this.handle = CoreBookmark.nativeCreateWith(name, vpHandle);
  }

  public void setName(String name) {
    CoreBookmark.nativeSetName(getHandle(), name);
  }

  public void setViewpoint(CoreViewpoint viewpoint) {
    long addressValue = 0;
    // Passing null clears the viewpoint by sending handle 0.
    if (viewpoint != null) {
      addressValue = viewpoint.getHandle();
    }
    CoreBookmark.nativeSetViewpoint(getHandle(), addressValue);
  }

  @Override
  public CoreBookmark clone() {
    return CoreBookmark.fromHandle(CoreBookmark.nativeClone(getHandle()));
  }

  private void releaseNative() {
    // The first call frees and zeroes the handle, and any later call does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }
      this.handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      releaseNative();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreBookmark.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public String getName() {
    String s = null;
    // A null array gives a null name. The UTF-8 decoding failure is wrapped in
    // ArcGISRuntimeException with the COMMONUSERDEFINEDFAILURE code.
    byte[] abyte = CoreBookmark.nativeGetName(getHandle());
    if (abyte != null) {
      try {
        s = new String(abyte, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return s;
  }

  public long getHandle() {
    return this.handle;
  }

  public CoreViewpoint getViewpoint() {
    // Wraps the returned viewpoint handle with CoreViewpoint.fromHandle.
    return CoreViewpoint.fromHandle(CoreBookmark.nativeGetViewpoint(getHandle()));
  }
}
