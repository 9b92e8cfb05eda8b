/*
 * Wraps a native Bing Maps layer, built from a key or a portal plus a style, on top of
 * CoreServiceImageTiledLayer, whose handle field and destroy it uses. It adds culture, key, portal
 * and style access and a key-portal-created callback. It tracks only its own callback registration
 * and releases it once through dispose, which both destroy and finalize call. The listener is held
 * weakly and reached through onKeyPortalCreated; when it is gone, the portal wrapper passed in is
 * disposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBingMapsLayer extends CoreServiceImageTiledLayer {
  /**
   * Native registration for the key-portal-created callback, where 0 means none. It is the only
   * state this class releases itself.
   */
  private long mKeyPortalCreatedCallbackHandle;
  private WeakReference<KeyPortalCreatedListener> mKeyPortalCreatedCallbackListener;
  /**
   * Guards dispose so that destroy followed by finalize unregisters the callback only once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private static native long nativeCreateWithBingMapsKey(String key, int style);

  private static native long nativeCreateWithPortal(long portalHandle, int style);

  private static native void nativeDestroyBingMapsLayerKeyPortalCreatedCallback(long handle, long callbackHandle);

  private static native byte[] nativeGetCulture(long handle);

  private static native byte[] nativeGetKey(long handle);

  private static native long nativeGetPortal(long handle);

  private static native int nativeGetStyle(long handle);

  private static native void nativeSetCulture(long handle, String culture);

  private static native void nativeSetKey(long handle, String key);

  private static native long nativeSetKeyPortalCreatedCallback(long handle, Object callback);

  public CoreBingMapsLayer(String bingMapsKey, BingMapsStyle style) {
    // style must be non-null, since getValue is called on it.
    this.handle = CoreBingMapsLayer.nativeCreateWithBingMapsKey(bingMapsKey, style.getValue());
  }

  public CoreBingMapsLayer(CorePortal portal, BingMapsStyle style) {
    long l = 0;
    // A null portal is sent to nativeCreateWithPortal as handle 0.
    if (portal != null) {
      l = portal.getHandle();
    }
    this.handle = CoreBingMapsLayer.nativeCreateWithPortal(l, style.getValue());
  }

  /**
   * A handle of 0 yields null. Otherwise the private constructor builds an empty wrapper, which
   * then takes over the given handle.
   */
  public static CoreBingMapsLayer fromHandle(long handle) {
    CoreBingMapsLayer coreBingMapsLayer = null;
    if (handle != 0) {
      // wrap the given native object, releasing any one the constructor created
      coreBingMapsLayer = new CoreBingMapsLayer();
      if (coreBingMapsLayer.handle != 0) {
        CoreLayer.nativeDestroy(coreBingMapsLayer.handle);
      }
      coreBingMapsLayer.handle = handle;
    }
    return coreBingMapsLayer;
  }

  private void clearKeyPortalCreatedCallback() {
    if (this.mKeyPortalCreatedCallbackHandle != 0) {
      CoreBingMapsLayer.nativeDestroyBingMapsLayerKeyPortalCreatedCallback(this.handle, this.mKeyPortalCreatedCallbackHandle);
      this.mKeyPortalCreatedCallbackHandle = 0;
      this.mKeyPortalCreatedCallbackListener = null;
    }
  }

  private void releaseCallbacks() {
    clearKeyPortalCreatedCallback();
  }

  /**
   * Releases only the callback registration, at most once. Freeing the handle is left to
   * super.destroy().
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // Unregistering needs this.handle, so it runs before the superclass frees the handle.
      releaseCallbacks();
    }
  }

  private CoreBingMapsLayer() {
  }

  public String getCulture() {
    String s = null;
    byte[] abyte = CoreBingMapsLayer.nativeGetCulture(getHandle());
    if (abyte != null) {
      try {
        s = new String(abyte, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return s;
  }

  public String getKey() {
    String s = null;
    byte[] abyte = CoreBingMapsLayer.nativeGetKey(getHandle());
    if (abyte != null) {
      try {
        s = new String(abyte, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return s;
  }

  public CorePortal getPortal() {
    return CorePortal.fromHandle(CoreBingMapsLayer.nativeGetPortal(getHandle()));
  }

  public BingMapsStyle getStyle() {
    return BingMapsStyle.fromValue(CoreBingMapsLayer.nativeGetStyle(getHandle()));
  }

  public void setKeyPortalCreatedListener(KeyPortalCreatedListener callback) {
    // Replaces any earlier registration, and passing null only removes it.
    clearKeyPortalCreatedCallback();
    if (callback != null) {
      this.mKeyPortalCreatedCallbackListener = new WeakReference<KeyPortalCreatedListener>(callback);
      // This wrapper is handed to native code, and events come back through onKeyPortalCreated.
      this.mKeyPortalCreatedCallbackHandle = CoreBingMapsLayer.nativeSetKeyPortalCreatedCallback(this.handle, this);
    }
  }

  public void setCulture(String culture) {
    CoreBingMapsLayer.nativeSetCulture(getHandle(), culture);
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Releases only the callback registration. Whatever super.finalize does with the handle is
      // left to the superclass.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreBingMapsLayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public void setKey(String key) {
    CoreBingMapsLayer.nativeSetKey(getHandle(), key);
  }

  @Override
  public void destroy() {
    try {
      // The callback is released first, and the finally block makes super.destroy run even if that
      // release throws.
      dispose();
    } finally {
      super.destroy();
    }
  }

  public void onKeyPortalCreated(long portalHandle) {
    // The portal wrapper goes to the listener. If the listener has been collected, it is disposed
    // here.
    CorePortal corePortal = CorePortal.fromHandle(portalHandle);
    KeyPortalCreatedListener keyPortalCreatedListener = this.mKeyPortalCreatedCallbackListener != null ? this.mKeyPortalCreatedCallbackListener.get() : null;
    if (keyPortalCreatedListener != null) {
      keyPortalCreatedListener.onPortal(corePortal);
    } else if (corePortal != null) {
      corePortal.dispose();
    }
  }
}
