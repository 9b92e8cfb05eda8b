/*
 * Wraps a native network request. The static fromHandle reads the native request type and sends
 * the handle to the matching subclass factory. As a TextListener, accept writes the API key and
 * getText reads it. handleResponse and handleCachedResponse hand the outcome back to the native
 * side. A cancel listener is held only weakly: the native side gets this object and calls
 * onCancelRequest, which runs the listener if it is still reachable. release and finalize share
 * one dispose, which removes the cancel callback before destroying the request.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class that represents a request
 */
public class CoreRequest implements TextListener, LongProvider { 
 
  static {
        ArcGISRuntimeEnvironment.initialize();
    }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  public static native void nativeDestroy(long envPointer);
  private static native int nativeGetHTTPOperation(long handle);
  private static native long nativeGetParameters(long handle);
  private static native byte[] nativeGetAPIKey(long handle);
  private static native byte[] nativeGetURI(long handle);
  private static native long nativeGetAttachments(long handle);
  private static native long nativeGetBody(long handle);
  private static native byte[] nativeGetContentType(long handle);
  private static native boolean nativeGetCanceled(long handle);
  private static native byte[] nativeGetEtag(long handle);
  private static native int nativeGetObjectType(long handle);
  private static native boolean nativeGetIsDataAlreadyCached(long handle);
  private static native void nativeHandleCachedResponse(long handle);
  private static native void nativeHandleResponseWithHTTPStatusCode(long handle, byte[] uri, String contentType, int statusCode, Throwable error);
  private static native void nativeSetAPIKey(long handle, String apiKey);
  private static native long nativeSetCancelRequestCallback(long handle, Object listener);
  private static native void nativeDestroyRequestCancelRequestCallback(long objectHandle, long deleterHandle);
  private static native long nativeGetInstanceId(long handle);
  
  /**
   * Native handle of the registered cancel callback. A value of 0 means none is registered, which
   * is what destroyCancelRequestCallback checks for.
   */
  private long mCancelRequestCallbackHandle;
  /**
   * Held weakly, so this request does not keep the listener alive. If the listener is collected, a
   * cancel is simply ignored.
   */
  private WeakReference<ActionListener> mCancelRequestCallbackListener;
  protected long handle;
  /**
   * Cache for nativeGetInstanceId. It is volatile so a value stored by one thread is seen by
   * others.
   */
  private volatile Long mInstanceId;

  public CoreRequest() {
    handle = 0;
  }

  /**
   * Provides the capability to instantiate specific subclasses using metadata
   * information
   */
  public static CoreRequest fromHandle(long handle) {
    // A zero handle returns null. Otherwise the native request type picks the subclass factory;
    // for example, TILEREQUEST goes to CoreTileRequest.fromHandle. A type with no case throws
    // UnsupportedOperationException.
    CoreRequest result = null;
    if (handle != 0) {
      int objectType = nativeGetObjectType(handle);
      RequestType type = RequestType.fromValue(objectType);
      switch (type) {
        case FILEREQUEST : 
          result = com.esri.arcgisruntime.internal.jni.CoreFileRequest.fromHandle(handle);
          break;
        case IMAGEREQUEST : 
          result = com.esri.arcgisruntime.internal.jni.ImageRequest.fromHandle(handle);
          break;
        case JOBREQUEST : 
          result = com.esri.arcgisruntime.internal.jni.CoreRequestWrapper.fromHandle(handle);
          break;
        case LOADREQUEST : 
          result = com.esri.arcgisruntime.internal.jni.NativeRequest.fromHandle(handle);
          break;
        case RASTERREQUEST : 
          result = com.esri.arcgisruntime.internal.jni.CoreRasterRequest.fromHandle(handle);
          break;
        case SCENEREQUEST : 
          result = com.esri.arcgisruntime.internal.jni.Request.fromHandle(handle);
          break;
        case SERVICEREQUEST : 
          result = com.esri.arcgisruntime.internal.jni.RequestHandle.fromHandle(handle);
          break;
        case TILEREQUEST : 
          result = com.esri.arcgisruntime.internal.jni.CoreTileRequest.fromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException(
            "Unable to create Java wrapper for handle of type: " + type
              .toString());
      }

    }
    return result;
  }

  /**
   * Sets the API key of this request.
   */
  @Override
  public void accept(String apiKey) {
    // Sets the request's API key on the native side; getText reads it back.
    CoreRequest.nativeSetAPIKey(getHandle(), apiKey);
  }

  /**
   * Handles a response together with its HTTP status code.
   */
  public void handleResponse(byte[] uri, String contentType, int statusCode,
    Throwable error) {
    // The URI is passed as raw bytes and the error as a Throwable, and both go unchanged to the
    // native side.
    CoreRequest.nativeHandleResponseWithHTTPStatusCode(getHandle(), uri,
      contentType, statusCode, error);
  }

  /**
   * Registers a listener that is called when the request is canceled
   */
  public void setCancelRequestCallback(
    ActionListener cancelRequestCallbackListener) {
    // Any earlier registration is destroyed first, so at most one callback is active. A null
    // listener therefore just clears it. The native side receives this object, not the listener,
    // and calls back into onCancelRequest.
    destroyCancelRequestCallback();
    if (cancelRequestCallbackListener != null) {
      mCancelRequestCallbackListener = new WeakReference<ActionListener>(
        cancelRequestCallbackListener);
      mCancelRequestCallbackHandle = CoreRequest.nativeSetCancelRequestCallback(
        handle, this);
    }
  }

  public void clearCancelRequestCallback() {
    // Has the same effect as setCancelRequestCallback(null).
    destroyCancelRequestCallback();
  }

  /**
   * The handle for the Core request that this wrapper encapsulates.
   */
  public long getHandle() {
    return handle;
  }

  /**
   * The instance ID of the  C++ class.
   */
  @Override
  public Long getLongValue() {
    // The id is fetched from the native object on the first call and cached after that.
    if (mInstanceId == null) {
      mInstanceId = new Long(CoreRequest.nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }

  /**
   * Array of attachments for a request or response.
   */
  public CoreArray getAttachments() {
    CoreArray _result = CoreArray.fromHandle(
      CoreRequest.nativeGetAttachments(getHandle()));
    return _result; 
  }

  /**
   * The contents of the request or response body
   */
  public CoreByteArray getBody() {
    CoreByteArray _result = CoreByteArray.fromHandle(
      CoreRequest.nativeGetBody(getHandle()));
    return _result; 
  }

  /**
   * Indicates whether the request was canceled.
   */
  public boolean isCanceled() {
    boolean _result = CoreRequest.nativeGetCanceled(getHandle());
    return _result; 
  }

  /**
   * The kind of the content being sent by this request
   */
  public String getContentType() {
    String _result = null;
    // Null bytes give null; other bytes are decoded as UTF-8, which every Java platform supports.
    byte[] _resultArr = CoreRequest.nativeGetContentType(getHandle());
    if (_resultArr != null) {
      try {
        _result = new String(_resultArr, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return _result; 
  }

  /**
   * The API key of this request.
   */
  @Override
  public String getText() {
    String _result = null;
    // Reads the API key set through accept, using the same UTF-8 decoding.
    byte[] _resultArr = CoreRequest.nativeGetAPIKey(getHandle());
    if (_resultArr != null) {
      try {
        _result = new String(_resultArr, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return _result; 
  }

  /**
   * The etag of the request or response
   */
  public String getEtag() {
    String _result = null;
    byte[] _resultArr = CoreRequest.nativeGetEtag(getHandle());
    if (_resultArr != null) {
      try {
        _result = new String(_resultArr, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return _result; 
  }

  /**
   * The HTTP operation of the request.
   */
  public HttpOperation getHTTPOperation() {
    HttpOperation _result = HttpOperation.fromValue(
      CoreRequest.nativeGetHTTPOperation(getHandle()));
    return _result; 
  }

  /**
   * Returns whether or not the data returned by this request is already cached
   */
  public boolean isDataAlreadyCached() {
    boolean _result = CoreRequest.nativeGetIsDataAlreadyCached(getHandle());
    return _result; 
  }

  /**
   * The request's type
   */
  public RequestType getObjectType() {
    RequestType _result = RequestType.fromValue(
      CoreRequest.nativeGetObjectType(getHandle()));
    return _result; 
  }

  /**
   * The request's parameters
   */
  public CoreDictionary getParameters() {
    CoreDictionary _result = CoreDictionary.fromHandle(
      CoreRequest.nativeGetParameters(getHandle()));
    return _result; 
  }

  /**
   * The address of the request
   */
  public String getURI() {
    String _result = null;
    // Same decoding as getContentType.
    byte[] _resultArr = CoreRequest.nativeGetURI(getHandle());
    if (_resultArr != null) {
      try {
        _result = new String(_resultArr, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return _result; 
  }

  /**
   * Handles a cached response.
   */
  public void handleCachedResponse() {
    CoreRequest.nativeHandleCachedResponse(getHandle());
  }

  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // The cancel callback is removed first, because its native destroy call takes the request
      // handle that is about to be freed and set to 0.
      clearCancelRequestCallback();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  
  private void destroyCancelRequestCallback() {
    // Runs only while a callback is registered. Resetting both fields makes a second call do
    // nothing.
    if (mCancelRequestCallbackHandle != 0) {
      CoreRequest.nativeDestroyRequestCancelRequestCallback(handle,
        mCancelRequestCallbackHandle);
      mCancelRequestCallbackHandle = 0;
      mCancelRequestCallbackListener = null;
    }
  }
  
  /**
   * Finalizes the Core CoreRequest by disposing it
   */
  @Override
  public void finalize() throws Throwable {
    try {
      // An exception from dispose is printed, not rethrown, and super.finalize still runs.
      dispose();
    } catch (Exception e) {
      System.err
        .println("Error - exception thrown in finalizer of CoreRequest.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  public void release() {
    // Lets callers free the native request without waiting for finalization. The mDisposed guard
    // makes a later finalize do nothing.
    dispose();
  }

  // Called from native code when the request is canceled.
  public void onCancelRequest() {
    // The listener is read through the weak reference. If none was set or it has been collected,
    // the cancel is ignored.
    ActionListener cancelRequestCallbackListener = null;
    if (mCancelRequestCallbackListener != null) {
      cancelRequestCallbackListener = mCancelRequestCallbackListener.get();
    }
    if (cancelRequestCallbackListener != null) {
      cancelRequestCallbackListener.run();
    }
  }

  private static native byte[] nativeGetUrl(long handle);

  public String getUri() {
    // Another name for getURI, returning the same decoded string.
    return getURI();
  }

  public String getUrl() {
    // Reads a separate native URL value and decodes it with the helper below.
    return toString(nativeGetUrl(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    // StandardCharsets.UTF_8 throws no checked exception, so no catch is needed, unlike the
    // String(bytes, "UTF-8") form used elsewhere.
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }
}
