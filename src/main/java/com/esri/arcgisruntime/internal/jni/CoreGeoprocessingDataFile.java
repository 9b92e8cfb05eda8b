/*
 * Wraps a native geoprocessing data file parameter whose URL, input file path and upload id are
 * set and read through the handle inherited from the parent class. It can start an asynchronous
 * fetch to a local path, returned as a CoreTask. Strings come back from native code as UTF-8 byte
 * arrays and are decoded here, with null passed through. A request-required callback can be
 * registered with this object as its target; onRequestRequired forwards each request to a weakly
 * held listener or releases it. dispose, run from finalize at most once, unregisters that
 * callback.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingDataFile extends CoreGeoprocessingParameter implements StatusListener {

  /**
   * Zero when no callback is registered; destroyRequestCallback checks this to decide whether
   * anything needs unregistering.
   */
  private long mRequestRequiredCallbackHandle;
  /**
   * Held weakly, so registration does not keep the listener reachable; once it is collected,
   * incoming requests are released instead of delivered.
   */
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  public CoreGeoprocessingDataFile() {
    handle = nativeCreate();
  }

  public CoreGeoprocessingDataFile(String inUrl) {
    handle = nativeCreateWithURL(inUrl);
  }

  public static CoreGeoprocessingDataFile fromHandle(long handle) {
    CoreGeoprocessingDataFile object = null;
    if (handle != 0) {
      object = new CoreGeoprocessingDataFile();
      if (object.handle != 0) {
        nativeDestroy(object.handle);
      }
      object.handle = handle;
    }
    return object;
  }

  public void setUploadId(String uploadId) {
    nativeSetUploadId(getHandle(), uploadId);
  }

  public String getUploadId() {
    byte[] result = nativeGetUploadId(getHandle());
    String str;
    try {
      // A null byte array yields a null String rather than an exception; UTF-8 is a charset every
      // Java platform supports, so the catch branch is not expected to run.
      str = (result != null) ? new String(result, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
              ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return str;
  }

  public CoreTask fetchFileAsync(String targetFilenameWithPath) {
    long handle = nativeFetchFileAsync(getHandle(), targetFilenameWithPath);
    return CoreTask.fromHandle(handle);
  }

  public void setURL(String url) {
    nativeSetURL(getHandle(), url);
  }

  public String getURL() {
    byte[] result = nativeGetURL(getHandle());
    String str;
    try {
      str = (result != null) ? new String(result, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
              ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return str;
  }

  public void setInputFilePath(String inputFilePath) {
    nativeSetInputFilePath(getHandle(), inputFilePath);
  }

  public String getInputFilePath() {
    byte[] result = nativeGetInputFilePath(getHandle());
    String str;
    try {
      str = (result != null) ? new String(result, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
              ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return str;
  }

  private void releaseResources() {
    destroyRequestCallback();
  }

  public void onRequestRequired(long requestHandle) {
    // The request is wrapped before the listener check so it can still be released when no
    // listener remains; when a listener exists, the request goes to it and is not released here.
    CoreRequest request = CoreRequest.fromHandle(requestHandle);
    RequestListener listener = (mRequestRequiredCallbackListener != null) ?
        mRequestRequiredCallbackListener.get() : null;
    if (listener != null) {
      listener.onRequest(request);
    } else if (request != null) {
      request.release();
    }
  }

  @Override
  public void addRequestRequiredListener(RequestListener listener) {
    // Any earlier registration is torn down first, so at most one callback handle is held at a
    // time; passing null just removes the current one.
    destroyRequestCallback();
    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      // Passes this object, not the listener, as the callback target, so the listener stays
      // reachable only through the weak reference.
      mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
    }
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithURL(String url);

  private static native long nativeFetchFileAsync(long handle, String targetFilenameWithPath);

  private static native void nativeSetURL(long handle, String url);

  private static native byte[] nativeGetURL(long handle);

  private static native void nativeSetInputFilePath(long handle, String inputFilePath);

  private static native byte[] nativeGetInputFilePath(long handle);

  private static native void nativeSetUploadId(long handle, String uploadId);

  private static native byte[] nativeGetUploadId(long handle);

  private static native long nativeSetRequestRequiredCallback(long handle, Object statusListener);

  private static native void nativeDestroyGeoprocessingDataFileRequestRequiredCallback(long handle, long callback);

  // Makes sure releaseResources() is called only once.
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Clears both fields after the native call, so a second call finds handle 0 and does nothing.
   */
  private void destroyRequestCallback() {
    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyGeoprocessingDataFileRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  private void dispose() {
    // compareAndSet lets only the first caller switch the flag from false to true; any later or
    // concurrent call returns here, so releaseResources runs at most once.
    if (!mDisposed.compareAndSet(false, true)) {
      return;
    }
    releaseResources();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from dispose are printed rather than thrown, and super.finalize() runs in the
      // finally block whether or not dispose succeeded.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingDataFile.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
