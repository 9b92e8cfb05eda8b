package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreLocatorTask implements TextListener, LoadableItem {

  static {
    // Loads the runtime before any native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native object pointer; zero means none, either never created or already released by dispose.
   */
  protected long handle;
  /**
   * Guards dispose so the native object is destroyed at most once, even if dispose runs from
   * several threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private long mDoneLoadingCallbackHandle;
  private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
  private long mLoadStatusChangedCallbackHandle;
  private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
  private long mRequestRequiredCallbackHandle;
  private WeakReference<RequestListener> mRequestRequiredCallbackListener;

  public CoreLocatorTask() {
  }

  /**
   * Takes ownership of an existing native handle; a zero handle yields null rather than an empty
   * wrapper.
   */
  public static CoreLocatorTask fromHandle(long handle) {

    CoreLocatorTask instance = null;

    if (handle != 0) {
      instance = new CoreLocatorTask();

      // The no-argument constructor leaves the handle at zero, so this only matters if that
      // constructor ever allocates.
      if (instance.handle != 0) {
        instance.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  // -----
  // Create a locator task based on a Uri.
  //   uri - The uri to the service.
  public CoreLocatorTask(String uri) {

    handle = nativeCreateWithURI(uri);
  }

  private static native long nativeCreateWithURI(String uri);

  private static native void nativeCancelLoad(long handle);

  private static native long nativeGeocode(long handle, String text);

  private static native long nativeGeocodeWithParameters(
      long handle, String text, long parametersHandle);

  private static native long nativeGeocodeWithSearchValues(
      long handle, long searchValuesHandle);

  private static native long nativeGeocodeWithSearchValuesAndParameters(
      long handle,
      long searchValuesHandle,
      long parametersHandle);

  private static native long nativeGeocodeWithSuggestResult(
      long handle, long suggestResultHandle);

  private static native long nativeGeocodeWithSuggestResultAndParameters(
      long handle,
      long suggestResultHandle,
      long parametersHandle);

  private static native byte[] nativeGetAPIKey(long handle);

  private static native long nativeGetLoadError(long handle);

  private static native int nativeGetLoadStatus(long handle);

  private static native long nativeGetLocatorInfo(long handle);

  private static native byte[] nativeGetURI(long handle);

  private static native void nativeLoad(long handle);

  private static native long nativeReverseGeocode(
      long handle, long locationHandle);

  private static native long nativeReverseGeocodeWithParameters(
      long handle, long locationHandle, long parametersHandle);

  private static native void nativeRetryLoad(long handle);

  private static native void nativeSetAPIKey(long handle, String apiKey);

  private static native long nativeSetDoneLoadingCallback(long handle,
      Object callback);

  private static native long nativeSetLoadStatusChangedCallback(long handle,
      Object callback);

  private static native long nativeSetRequestRequiredCallback(long handle,
      Object callback);

  private static native long nativeSuggest(long handle, String text);

  private static native long nativeSuggestWithParameters(
      long handle, String text, long parametersHandle);

  public static native void nativeDestroy(long handle);

  private static native void nativeDestroyLocatorTaskDoneLoadingCallback(
      long handle, long callbackHandle);

  private static native void nativeDestroyLocatorTaskLoadStatusChangedCallback(
      long handle,
      long callbackHandle);

  private static native void nativeDestroyLocatorTaskRequestRequiredCallback(
      long handle,
      long callbackHandle);

  @Override
  public void cancelLoad() {

    nativeCancelLoad(getHandle());
  }

  @Override
  public void accept(String text) {

    nativeSetAPIKey(getHandle(), text);
  }

  // -----
  // Start a geocode operation.
  //   address - The address to geocode.
  public CoreTask geocode(String address) {

    return CoreTask.fromHandle(nativeGeocode(getHandle(), address));
  }

  // -----
  // Start a geocode operation with provided parameters.
  //   address - The address to geocode.
  //   parameters - The parameters for geocoding.
  public CoreTask geocodeWithParameters(String address,
      CoreGeocodeParameters parameters) {

    return CoreTask.fromHandle(
        nativeGeocodeWithParameters(
            getHandle(), address, parameters !=
                null ? parameters.getHandle() : 0));
  }

  // -----
  // Start a geocode operation with multiple search values.
  //   searchValues - The collection of multiple search values to geocode.
  public CoreTask geocodeWithSearchValues(CoreDictionary searchValues) {

    return CoreTask.fromHandle(
        nativeGeocodeWithSearchValues(
            getHandle(), searchValues !=
                null ? searchValues.getHandle() : 0));
  }

  // -----
  // Start a geocode operation with multiple search values and input parameters.
  public CoreTask geocodeWithSearchValuesAndParameters(
      CoreDictionary searchValues,
      CoreGeocodeParameters parameters) {

    return CoreTask.fromHandle(
        nativeGeocodeWithSearchValuesAndParameters(
            getHandle(), searchValues !=
                null ? searchValues.getHandle() : 0, parameters !=
                    null ? parameters.getHandle() : 0));
  }

  // -----
  // Start a geocode operation with provided suggest result.
  //   suggestResult - The suggest result returned by the suggest method.
  public CoreTask geocodeWithSuggestResult(
      CoreSuggestResult suggestResult) {

    return CoreTask.fromHandle(
        nativeGeocodeWithSuggestResult(
            getHandle(), suggestResult !=
                null ? suggestResult.getHandle() : 0));
  }

  // -----
  // Start a geocode operation with provided suggest result and input
  // parameters.
  public CoreTask geocodeWithSuggestResultAndParameters(
      CoreSuggestResult suggestResult,
      CoreGeocodeParameters parameters) {

    return CoreTask.fromHandle(
        nativeGeocodeWithSuggestResultAndParameters(
            getHandle(), suggestResult !=
                null ? suggestResult.getHandle() : 0, parameters !=
                    null ? parameters.getHandle() : 0));
  }

  // -----
  // Reverse Geocode based on a location.
  //   location - The location to reverse geocode.
  public CoreTask reverseGeocode(CorePoint location) {

    return CoreTask.fromHandle(
        nativeReverseGeocode(getHandle(), location !=
            null ? location.getHandle() : 0));
  }

  // -----
  // Reverse Geocode based on a location.
  //   location - The location to reverse geocode.
  //   parameters - Parameters containing search specific settings.
  public CoreTask reverseGeocodeWithParameters(CorePoint location,
      CoreReverseGeocodeParameters parameters) {

    return CoreTask.fromHandle(
        nativeReverseGeocodeWithParameters(
            getHandle(), location !=
                null ? location.getHandle() : 0, parameters != null ? parameters
                    .getHandle() : 0));
  }

  // -----
  // Starts loading the locator task.
  @Override
  public void load() {

    nativeLoad(getHandle());
  }

  // -----
  // Retries loading the locator task.
  @Override
  public void retryLoad() {

    nativeRetryLoad(getHandle());
  }

  // -----
  // Sets the listener invoked when loading is done. The listener is held
  // weakly and replaces any previous one; passing null only clears it.
  //   listener - The listener to be invoked when loading is done.
  @Override
  public void addLoadCompleteListener(ErrorListener2 listener) {

    // Clearing first means only one native callback is registered at a time; re-adding without it
    // would leak the earlier registration.
    clearDoneLoadingCallback();

    if (listener != null) {
      mDoneLoadingCallbackListener = new WeakReference<>(listener);
      // The native side calls back into this object, which then forwards to the weakly held
      // listener.
      mDoneLoadingCallbackHandle =
          nativeSetDoneLoadingCallback(handle, this);
    }
  }

  /**
   * Releases the native registration and drops the listener; does nothing when none is registered.
   */
  private void clearDoneLoadingCallback() {

    if (mDoneLoadingCallbackHandle != 0) {
      nativeDestroyLocatorTaskDoneLoadingCallback(handle,
          mDoneLoadingCallbackHandle);
      mDoneLoadingCallbackHandle = 0;
      mDoneLoadingCallbackListener = null;
    }
  }

  // -----
  // Sets the listener invoked when the load status changes. The listener is
  // held weakly and replaces any previous one; passing null only clears it.
  //   listener - The listener to be invoked when the load status changes.
  @Override
  public void addLoadStatusListener(LoadStatusListener listener) {

    clearLoadStatusChangedCallback();

    if (listener != null) {
      mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
      mLoadStatusChangedCallbackHandle =
          nativeSetLoadStatusChangedCallback(handle, this);
    }
  }

  private void clearLoadStatusChangedCallback() {

    if (mLoadStatusChangedCallbackHandle != 0) {
      nativeDestroyLocatorTaskLoadStatusChangedCallback(handle,
          mLoadStatusChangedCallbackHandle);
      mLoadStatusChangedCallbackHandle = 0;
      mLoadStatusChangedCallbackListener = null;
    }
  }

  // -----
  // Sets the listener invoked when a request is required. The listener is
  // held weakly and replaces any previous one; passing null only clears it.
  //   listener - The listener to be invoked when a request is required.
  @Override
  public void addRequestRequiredListener(RequestListener listener) {

    clearRequestRequiredCallback();

    if (listener != null) {
      mRequestRequiredCallbackListener = new WeakReference<>(listener);
      mRequestRequiredCallbackHandle =
          nativeSetRequestRequiredCallback(handle, this);
    }
  }

  private void clearRequestRequiredCallback() {

    if (mRequestRequiredCallbackHandle != 0) {
      nativeDestroyLocatorTaskRequestRequiredCallback(handle,
          mRequestRequiredCallbackHandle);
      mRequestRequiredCallbackHandle = 0;
      mRequestRequiredCallbackListener = null;
    }
  }

  // -----
  // Start a suggest operation.
  //   query - The query to generate suggestions.
  public CoreTask suggest(String query) {

    return CoreTask.fromHandle(nativeSuggest(getHandle(), query));
  }

  // -----
  // Start a suggest operation with provided parameters.
  //   query - The query to generate suggestions.
  //   parameters - The parameters for suggesting.
  public CoreTask suggestWithParameters(String query,
      CoreSuggestParameters parameters) {

    return CoreTask.fromHandle(
        nativeSuggestWithParameters(
            getHandle(), query, parameters !=
                null ? parameters.getHandle() : 0));
  }

  /**
   * Unregisters every native callback so none can fire into this object after its handle is
   * destroyed.
   */
  private void clearCallbacks() {
    clearDoneLoadingCallback();
    clearLoadStatusChangedCallback();
    clearRequestRequiredCallback();
  }

  /**
   * Callbacks are cleared before the native object is destroyed, since clearing needs the handle
   * still valid.
   */
  private void dispose() {

    if (mDisposed.compareAndSet(false, true)) {
      clearCallbacks();

      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      // Zeroing the handle makes later native calls receive zero instead of a freed pointer.
      handle = 0;
    }
  }

  // -----
  // Returns the load error.
  @Override
  public CoreError getLoadError() {

    return CoreError.fromHandle(nativeGetLoadError(getHandle()));
  }

  // -----
  // Returns the current load status.
  @Override
  public LoadStatus2 getLoadStatus() {

    return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
  }

  public long getHandle() {

    return handle;
  }

  public CoreLocatorInfo getLocatorInfo() {

    return CoreLocatorInfo.fromHandle(nativeGetLocatorInfo(getHandle()));
  }

  @Override
  public String getText() {

    // A null buffer from native code gives a null key, not an empty string.
    byte[] buffer = nativeGetAPIKey(getHandle());
    String value = null;
    if (buffer != null) {
      try {
        value = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, ex);
      }
    }
    return value;
  }

  public String getUri() {

    byte[] buffer = nativeGetURI(getHandle());
    String value = null;
    if (buffer != null) {
      try {
        value = new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
            null, null, ex);
      }
    }
    return value;
  }

  /**
   * Called from native code when loading finishes; error is a native handle and zero means no
   * error.
   */
  public void onDoneLoading(long error) {

    CoreError errorCallbackValue =
        CoreError.fromHandle(error);

    WeakReference mActiveWeakReference =
        mDoneLoadingCallbackListener;
    ErrorListener2 mActive =
        null;
    if (mActiveWeakReference != null) {
      mActive = (ErrorListener2) mActiveWeakReference.get();
    }

    // If no live listener takes the error object, it is disposed here so its native memory is
    // freed.
    if (mActive != null) {
      mActive.onError(errorCallbackValue);
    } else if (errorCallbackValue != null) {
      errorCallbackValue.dispose();
    }
  }

  /**
   * Called from native code; if the listener has been collected the status change is dropped.
   */
  public void onLoadStatusChanged(int loadStatus) {

    WeakReference mActiveWeakReference =
        mLoadStatusChangedCallbackListener;
    LoadStatusListener mActive =
        null;
    if (mActiveWeakReference != null) {
      mActive = (LoadStatusListener) mActiveWeakReference.get();
    }

    if (mActive != null) {
      mActive.onLoadStatusChanged(LoadStatus2.fromValue(loadStatus));
    }
  }

  /**
   * Called from native code when a request is needed; an unclaimed request is released so it is
   * not left pending.
   */
  public void onRequestRequired(long request) {

    CoreRequest requestCallbackValue =
        CoreRequest.fromHandle(request);

    WeakReference mActiveWeakReference =
        mRequestRequiredCallbackListener;
    RequestListener mActive =
        null;
    if (mActiveWeakReference != null) {
      mActive = (RequestListener) mActiveWeakReference.get();
    }

    if (mActive != null) {
      mActive.onRequest(requestCallbackValue);
    } else if (requestCallbackValue != null) {
      requestCallbackValue.release();
    }
  }

  @Override
  public void finalize() throws Throwable {
    // Runs dispose on collection; any exception is printed rather than thrown so the superclass
    // finalizer still runs.
    try {
      dispose();
    } catch (Exception ex) {
      System.err.println(
          "Error - exception thrown in finalizer of CoreLocatorTask.\n"
              + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
