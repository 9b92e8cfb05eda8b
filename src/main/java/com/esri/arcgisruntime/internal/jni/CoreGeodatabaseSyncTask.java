package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native geodatabase sync task that owns one native handle; every call
 * forwards that handle and a zero handle means no native object.
 */
public class CoreGeodatabaseSyncTask implements TextListener, LoadableItem {
   static {
      // Runs before any native method of this class can be called, so the native library is set up
      // before the first call.
      ArcGISRuntimeEnvironment.initialize();
   }

   /**
    * Guards dispose so the native object is destroyed at most once, even if finalize and another
    * caller race.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   /**
    * Native pointer for this task; zero after dispose or when built with the no-argument
    * constructor.
    */
   protected long handle;

   /**
    * Native handle of the registered done-loading callback, zero when none is registered; the
    * destroy helpers key off this value.
    */
   private long mDoneLoadingCallbackHandle;

   /**
    * Held weakly so registering a listener does not keep it alive; once it is collected, callbacks
    * fall back to the no-listener path.
    */
   private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;

   private long mLoadStatusChangedCallbackHandle;

   private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;

   private long mRequestRequiredCallbackHandle;

   private WeakReference<RequestListener> mRequestRequiredCallbackListener;

   /**
    * Unregisters the geodatabase from the geodatabase sync task.
    *
    * @param geodatabase Local Runtime geodatabase to unregister from this geodatabase sync task.
    */
   public CoreTask unregisterGeodatabase(CoreGeodatabase geodatabase) {
      // A null geodatabase is passed to native code as a zero handle rather than raising in Java.
      return CoreTask
            .fromHandle(nativeUnregisterGeodatabaseAsync(this.getHandle(), geodatabase == null ? 0 : geodatabase.getHandle()));
   }

   /**
    * Leaves the handle at zero; native calls on such an instance get a zero handle.
    */
   public CoreGeodatabaseSyncTask() {
   }

   /**
    * Creates a task for the feature service described by the given URL.
    *
    * @param url
    *    a path to the geodatabase syncronization service.
    */
   public CoreGeodatabaseSyncTask(String url) {
      handle = nativeCreateWithURL(url);
   }

   /**
    * Generates a geodatabase that can be used for disconnected editing workflows.
    *
    * @param outputFileSystemPath
    *    path to the location on disk where you want to persist the geodatabase
    */
   public CoreGenerateGeodatabaseJob generateGeodatabase(CoreGenerateGeodatabaseParameters geodatabaseGenerateParameters,
         String outputFileSystemPath) {
      // Null parameters become a zero handle; the returned job wraps whatever native handle comes
      // back.
      return CoreGenerateGeodatabaseJob.fromHandle(nativeGenerateGeodatabase(this.getHandle(), geodatabaseGenerateParameters == null ? 0
            : geodatabaseGenerateParameters.getHandle(), outputFileSystemPath));
   }

   /**
    * Registers a local geodatabase that is enabled for sync with the feature service.
    *
    * @param geodatabase
    *    A local Runtime geodatabase to register with this geodatabase sync task.
    */
   public CoreTask registerSyncEnabledGeodatabase(CoreGeodatabase geodatabase) {
      return CoreTask
            .fromHandle(nativeRegisterSyncEnabledGeodatabaseAsync(this.getHandle(), geodatabase == null ? 0 : geodatabase.getHandle()));
   }

   /**
    * Creates the default parameters for generating a geodatabase.
    */
   public CoreTask createDefaultGenerateGeodatabaseParameters(CoreGeometry areaOfInterest) {
      return CoreTask.fromHandle(nativeCreateDefaultGenerateGeodatabaseParametersAsync(this.getHandle(), areaOfInterest == null ? 0
            : areaOfInterest.getHandle()));
   }

   /**
    * Creates the default parameters for synchronizing a geodatabase in the given sync direction.
    */
   public CoreTask createDefaultSyncGeodatabaseParametersWithSyncDirection(CoreGeodatabase geodatabase, SyncDirection syncDirection) {
      // Unlike the geodatabase argument, a null syncDirection is not mapped to zero and throws
      // NullPointerException here.
      return CoreTask.fromHandle(nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(this.getHandle(),
            geodatabase == null ? 0 : geodatabase.getHandle(), syncDirection.getValue()));
   }

   /**
    * Creates the default parameters for synchronizing a geodatabase.
    */
   public CoreTask createDefaultSyncGeodatabaseParameters(CoreGeodatabase geodatabase) {
      return CoreTask
            .fromHandle(nativeCreateDefaultSyncGeodatabaseParametersAsync(this.getHandle(), geodatabase == null ? 0 : geodatabase.getHandle()));
   }

   /**
    * Synchronizes a local Runtime geodatabase with the feature service.
    *
    * @param geodatabase
    *    a local geodatabase to synchronize with this geodatabase sync task
    */
   public CoreSyncGeodatabaseJob syncGeodatabase(CoreSyncGeodatabaseParameters geodatabaseSyncParameters,
         CoreGeodatabase geodatabase) {
      // Both parameters and geodatabase may be null and are then sent as zero handles.
      return CoreSyncGeodatabaseJob
            .fromHandle(nativeSyncGeodatabase(this.getHandle(), geodatabaseSyncParameters == null ? 0 : geodatabaseSyncParameters.getHandle(),
                  geodatabase == null ? 0 : geodatabase.getHandle()));
   }

   /**
    * Synchronizes a local Runtime geodatabase with the feature service in the given sync direction.
    */
   public CoreSyncGeodatabaseJob syncGeodatabaseWithSyncDirection(SyncDirection syncDirection, boolean rollbackOnFailure,
         CoreGeodatabase geodatabase) {
      // A null syncDirection throws NullPointerException before the native call.
      return CoreSyncGeodatabaseJob
            .fromHandle(nativeSyncGeodatabaseWithSyncDirection(this.getHandle(), syncDirection.getValue(), rollbackOnFailure,
                  geodatabase == null ? 0 : geodatabase.getHandle()));
   }

   /**
    * Imports a delta file into a local geodatabase.
    *
    * @param geodatabase
    *    geodatabase object
    * @param deltaDatabase
    *    path of the delta file
    */
   public static CoreTask importDelta(CoreGeodatabase geodatabase, String deltaDatabase) {
      // Static because it needs no task instance; only the geodatabase handle and delta path reach
      // native code.
      return CoreTask.fromHandle(nativeImportDeltaAsync(geodatabase == null ? 0 : geodatabase.getHandle(), deltaDatabase));
   }

   /**
    * Exports the modifications made in a geodatabase to a delta file.
    *
    * @param deltaGeodatabase
    *    geodatabase whose modifications are exported
    * @param geodatabaseSyncTask
    *    path of the delta file
    */
   public static CoreTask exportDelta(CoreGeodatabase deltaGeodatabase, String geodatabaseSyncTask) {
      // The parameter named geodatabaseSyncTask is the delta file path and is passed to native
      // code as such.
      return CoreTask.fromHandle(nativeExportDeltaAsync(deltaGeodatabase == null ? 0 : deltaGeodatabase.getHandle(), geodatabaseSyncTask));
   }

   /**
    * Imports a delta file into the given geodatabase using this task.
    */
   public CoreTask importGeodatabaseDelta(CoreGeodatabase geodatabase, String deltaDatabase) {
      return CoreTask.fromHandle(nativeImportGeodatabaseDeltaAsync(this.getHandle(), geodatabase == null ? 0 : geodatabase.getHandle(),
            deltaDatabase));
   }

   /**
    * Unregisters the geodatabase with the given sync id from the geodatabase sync task.
    */
   public CoreTask unregisterGeodatabaseWithSyncId(CoreGUID syncId) {
      return CoreTask.fromHandle(nativeUnregisterGeodatabaseWithSyncIdAsync(this.getHandle(), syncId == null ? 0 : syncId.getHandle()));
   }

   /**
    * Starts the load operation.
    */
   @Override
   public void load() {
      nativeLoad(this.getHandle());
   }

   /**
    * Sets the API key used by this task.
    */
   @Override
   public void accept(String apiKey) {
      nativeSetAPIKey(this.getHandle(), apiKey);
   }

   /**
    * Gets the API key used by this task.
    */
   @Override
   public String getText() {
      // Native code returns the key as UTF-8 bytes; a null array yields a null result rather than
      // an empty string.
      byte[] bytes = nativeGetAPIKey(this.getHandle());
      String text = null;
      if (bytes != null) {
         try {
            text = new String(bytes, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the JVM, so this branch only turns the checked
            // exception into a runtime one.
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                  ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }
      return text;
   }

   /**
    * Cancels the loading process.
    */
   @Override
   public void cancelLoad() {
      nativeCancelLoad(this.getHandle());
   }

   /**
    * Retries loading a task that failed to load.
    */
   @Override
   public void retryLoad() {
      nativeRetryLoad(this.getHandle());
   }

   /**
    * Frees the native object when the wrapper is collected; exceptions are logged so they cannot
    * stop super.finalize from running.
    */
   @Override
   public void finalize() throws Throwable {
      try {
         dispose();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreGeodatabaseSyncTask.\n" + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }

   @Override
   public CoreError getLoadError() {
      return CoreError.fromHandle(nativeGetLoadError(this.getHandle()));
   }

   @Override
   public LoadStatus2 getLoadStatus() {
      return LoadStatus2.fromValue(nativeGetLoadStatus(this.getHandle()));
   }

   public CoreArcGISFeatureServiceInfo getFeatureServiceInfo() {
      return CoreArcGISFeatureServiceInfo.fromHandle(nativeGetFeatureServiceInfo(this.getHandle()));
   }

   public long getHandle() {
      return handle;
   }

   /**
    * Url to feature service.
    */
   public String getUrl() {
      // Decoded the same way as the API key: null bytes give a null URL.
      byte[] bytes = nativeGetURL(this.getHandle());
      String string = null;
      if (bytes != null) {
         try {
            string = new String(bytes, "UTF-8");
         } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                  ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
         }
      }
      return string;
   }

   /**
    * Called from native code when loading ends. The CoreError is handed to the listener if one is
    * still alive; otherwise it is disposed here so it is not leaked.
    */
   public void onDoneLoading(long error) {
      CoreError coreError = CoreError.fromHandle(error);
      ErrorListener2 callback = null;
      if (mDoneLoadingCallbackListener != null) {
         callback = mDoneLoadingCallbackListener.get();
      }

      if (callback != null) {
         callback.onError(coreError);
      } else if (coreError != null) {
         coreError.dispose();
      }
   }

   /**
    * Called from native code; the status is dropped when no live listener exists, since it owns no
    * native resource.
    */
   public void onLoadStatusChanged(int status) {
      LoadStatusListener callback = null;
      if (mLoadStatusChangedCallbackListener != null) {
         callback = mLoadStatusChangedCallbackListener.get();
      }
      if (callback != null) {
         callback.onLoadStatusChanged(LoadStatus2.fromValue(status));
      }
   }

   /**
    * Called from native code. The request goes to the listener, or is released here when no live
    * listener exists, so it is never left pending.
    */
   public void onRequestRequired(long request) {
      CoreRequest coreRequest = CoreRequest.fromHandle(request);
      RequestListener callback = null;
      if (mRequestRequiredCallbackListener != null) {
         callback = mRequestRequiredCallbackListener.get();
      }

      if (callback != null) {
         callback.onRequest(coreRequest);
      } else if (coreRequest != null) {
         coreRequest.release();
      }
   }

   /**
    * Sets the callback invoked when the task is done loading.
    */
   @Override
   public void addLoadCompleteListener(ErrorListener2 listener) {
      // Any earlier registration is removed first, so at most one done-loading callback exists;
      // passing null just unregisters.
      destroyDoneLoadingCallback();
      if (listener != null) {
         mDoneLoadingCallbackListener = new WeakReference<>(listener);
         // Registers this object, not the listener, with native code, so native callbacks always
         // come through onDoneLoading.
         mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
      }
   }

   /**
    * Sets the callback invoked when a request is required.
    */
   @Override
   public void addRequestRequiredListener(RequestListener listener) {
      // Replaces any existing request callback; null unregisters only.
      destroyRequestRequiredCallback();
      if (listener != null) {
         mRequestRequiredCallbackListener = new WeakReference<>(listener);
         mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
      }
   }

   /**
    * Sets the callback invoked when the load status changes.
    */
   @Override
   public void addLoadStatusListener(LoadStatusListener listener) {
      // Replaces any existing load-status callback; null unregisters only.
      destroyLoadStatusChangedCallback();
      if (listener != null) {
         mLoadStatusChangedCallbackListener = new WeakReference<>(listener);
         mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
      }
   }

   private void clearCallbacks() {
      destroyDoneLoadingCallback();
      destroyLoadStatusChangedCallback();
      destroyRequestRequiredCallback();
   }

   /**
    * Callbacks are removed before the object is destroyed, because the destroy helpers still need
    * the live handle.
    */
   private void dispose() {
      if (mDisposed.compareAndSet(false, true)) {
         clearCallbacks();
         // A zero handle, as from the no-argument constructor, is skipped so nativeDestroy never
         // receives zero.
         if (this.getHandle() != 0)
            nativeDestroy(this.getHandle());
         handle = 0;

      }
   }

   private static native long nativeCreateWithURL(String geodatabaseUrl);

   private static native void nativeLoad(long handle);

   private static native byte[] nativeGetAPIKey(long handle);

   private static native void nativeSetAPIKey(long handle, String accessToken);

   private static native void nativeCancelLoad(long handle);

   private static native void nativeRetryLoad(long handle);

   private static native long nativeGetLoadError(long handle);

   private static native int nativeGetLoadStatus(long handle);

   private static native long nativeGetFeatureServiceInfo(long handle);

   private static native long nativeUnregisterGeodatabaseAsync(long handle, long geodatabaseHandle);

   private static native long nativeGenerateGeodatabase(long handle, long geodatabaseGenerateParametersHandle,
         String outputFileSystemPath);

   private static native byte[] nativeGetURL(long handle);

   private static native long nativeRegisterSyncEnabledGeodatabaseAsync(long handle, long geodatabaseHandle);

   private static native long nativeCreateDefaultGenerateGeodatabaseParametersAsync(long handle, long areaOfInterestHandle);

   private static native long nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(long handle, long geodatabaseHandle,
         int syncDirection);

   private static native long nativeCreateDefaultSyncGeodatabaseParametersAsync(long handle, long geodatabaseHandle);

   private static native long nativeSyncGeodatabase(long handle, long geodatabaseSyncParametersHandle, long geodatabaseHandle);

   private static native long nativeSyncGeodatabaseWithSyncDirection(long handle, int syncDirection, boolean rollbackOnFailure,
         long geodatabaseHandle);

   private static native long nativeImportDeltaAsync(long geodatabaseHandle, String deltaDatabase);

   private static native long nativeExportDeltaAsync(long geodatabaseHandle, String deltaDatabase);

   private static native long nativeImportGeodatabaseDeltaAsync(long handle, long geodatabaseHandle, String deltaDatabase);

   private static native long nativeUnregisterGeodatabaseWithSyncIdAsync(long handle, long guidHandle);

   public static native void nativeDestroy(long handle);

   private static native long nativeSetDoneLoadingCallback(long handle, Object callback);

   private static native void nativeDestroyGeodatabaseSyncTaskDoneLoadingCallback(long handle, long callbackHandle);

   private static native long nativeSetRequestRequiredCallback(long handle, Object callback);

   private static native void nativeDestroyGeodatabaseSyncTaskRequestRequiredCallback(long handle, long callbackHandle);

   private static native long nativeSetLoadStatusChangedCallback(long handle, Object callback);

   private static native void nativeDestroyGeodatabaseSyncTaskLoadStatusChangedCallback(long handle, long callbackHandle);

   /**
    * No-op when nothing is registered; resetting the handle and listener makes repeat calls
    * harmless.
    */
   private void destroyDoneLoadingCallback() {
      if (mDoneLoadingCallbackHandle != 0) {
         nativeDestroyGeodatabaseSyncTaskDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
         mDoneLoadingCallbackHandle = 0;
         mDoneLoadingCallbackListener = null;
      }
   }

   /**
    * No-op when nothing is registered; safe to call more than once.
    */
   private void destroyLoadStatusChangedCallback() {
      if (mLoadStatusChangedCallbackHandle != 0) {
         nativeDestroyGeodatabaseSyncTaskLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
         mLoadStatusChangedCallbackHandle = 0;
         mLoadStatusChangedCallbackListener = null;
      }
   }

   /**
    * No-op when nothing is registered; safe to call more than once.
    */
   private void destroyRequestRequiredCallback() {
      if (mRequestRequiredCallbackHandle != 0) {
         nativeDestroyGeodatabaseSyncTaskRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
         mRequestRequiredCallbackHandle = 0;
         mRequestRequiredCallbackListener = null;
      }
   }

}
