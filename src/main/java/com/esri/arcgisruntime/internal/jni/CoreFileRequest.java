/*
 * Extends a native request wrapper with file-transfer details. It reports received and total byte
 * counts to native code, reads the file path, and passes a paused-state change on to a listener.
 * The listener and its native callback id are kept in fields, and onIsPausedChanged reaches the
 * listener through a weak reference. Both release and finalize run dispose, which removes any
 * registered native callback at most once, and each then continues to the base class's release or
 * finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFileRequest extends CoreRequest {

  private static native void nativeDestroyFileRequestIsPausedChangedCallback(long fileRequest, long isPausedChangedCallbackId);

  private static native void nativeSetCurrentBytesReceived(long fileRequest, long currentBytesReceived);

  private static native void nativeSetTotalBytesToReceive(long fileRequest, long totalBytesToReceive);

  /**
   * Native id of the paused-changed callback. A value of 0 means none is registered, and then
   * destroyIsPausedCallback does nothing.
   */
  private long mIsPausedChangedCallbackHandle;
  /**
   * Held weakly, so this field does not keep the listener alive; once the listener is collected,
   * events are dropped.
   */
  private WeakReference<EventListener2> mIsPausedChangedCallbackListener;

  /**
   * Makes dispose's callback cleanup run at most once across release and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Clears the paused-changed callback and its listener, the only callback this class tracks.
   */
  public void clearCancelRequestCallback() {
    destroyIsPausedCallback();
  }

  private static native byte[] nativeGetFilePath(long request);

  private CoreFileRequest() {

  }


  /**
   * The count is forwarded unchanged; the Java side keeps no copy.
   */
  public void setCurrentBytesReceived(long currentBytesReceived) {
    CoreFileRequest.nativeSetCurrentBytesReceived(this.getHandle(), currentBytesReceived);
  }

  public static CoreFileRequest fromHandle(long handle) {
    CoreFileRequest coreFileRequest = null;
    if (handle != 0) {
      coreFileRequest = new CoreFileRequest();
      if (coreFileRequest.handle != 0) {
        CoreRequest.nativeDestroy(coreFileRequest.handle);
      }
      coreFileRequest.handle = handle;
    }
    return coreFileRequest;
  }

  public void setTotalBytesToReceive(long totalBytesToReceive) {
    CoreFileRequest.nativeSetTotalBytesToReceive(this.getHandle(), totalBytesToReceive);
  }

  private void destroyIsPausedCallback() {
    if (mIsPausedChangedCallbackHandle != 0) {
      // Both the request handle and the callback id are passed. The id and listener are then
      // cleared, so a second call finds 0 and does nothing.
      nativeDestroyFileRequestIsPausedChangedCallback(handle, mIsPausedChangedCallbackHandle);
      mIsPausedChangedCallbackHandle = 0;
      mIsPausedChangedCallbackListener = null;
    }
  }

  @Override
  public void release() {
    // dispose runs before super.release, so the callback is removed before the base class releases
    // the request.
    try {
      dispose();
    } finally {
      // finally makes the base release run even if removing the callback throws.
      super.release();
    }
  }

  private void dispose() {
    // Only the callback is cleaned up here; this method does not destroy the request handle.
    if (mDisposed.compareAndSet(false, true)) {
      clearCancelRequestCallback();
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFileRequest.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }


  public String getFilePath() {
    String str = null;
    byte[] nativebytes = CoreFileRequest.nativeGetFilePath(this.getHandle());
    if (nativebytes != null) {
      try {
        str = new String(nativebytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  public void onIsPausedChanged() {
    // The listener may never have been set or may have been collected; in either case the event is
    // ignored.
    EventListener2 listener = (mIsPausedChangedCallbackListener != null) ?
            mIsPausedChangedCallbackListener.get() : null;
    if (listener != null) {
      listener.onEvent();
    }
  }

}
