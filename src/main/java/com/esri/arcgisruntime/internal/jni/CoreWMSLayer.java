/*
 * Wraps a native WMS layer on top of CoreImageAdjustmentLayer, using the inherited handle field.
 * Instances come from the two public constructors, which create a native layer, or from
 * fromHandle, which adopts an existing one. Getters and setters forward the handle to static
 * natives and wrap results in Core types or enums. One full-time-extent callback is kept through a
 * weak reference and registered with this wrapper as the native target. It is removed in release,
 * which both destroy and finalize call before handing off to the superclass.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMSLayer extends CoreImageAdjustmentLayer implements TimeFilterable {
   /**
    * Weak so the layer does not keep the listener alive; after it is collected,
    * onFullTimeExtentChanged does nothing.
    */
   private WeakReference<CompletionListener4> mFullTimeExtentChangedCallbackListener;
   /**
    * Native registration key; 0 means no callback is registered.
    */
   private long mFullTimeExtentChangedCallbackHandle;
   /**
    * Guards release so the callback is removed at most once, whichever of destroy or finalize
    * comes first.
    */
   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   public static CoreWMSLayer fromHandle(long handle) {
      CoreWMSLayer value = null;
      // A 0 handle yields null; otherwise a wrapper is built through the private constructor and
      // takes over the handle.
      if (handle != 0) {
         value = new CoreWMSLayer();
         if (value.handle != 0) {
            CoreLayer.nativeDestroy(value.handle);
         }
         // The adopted handle is stored in the inherited field, so the layer's lifecycle methods
         // now govern it.
         value.handle = handle;
      }
      return value;
   }
   /**
    * Private, so outside code creates layers only through the public constructors or fromHandle.
    */
   private CoreWMSLayer() {
   }
   private static native long nativeCreateWithLayerInfos(long layerInfos);
   private static native long nativeCreateWithURLAndLayerNames(String url, long layerNames);
   private static native void nativeDestroyWMSLayerFullTimeExtentChangedCallback(long handle, long callbackKey);
   private static native long nativeGetCustomParameters(long paramLong);
   private static native long nativeGetFullTimeExtent(long paramLong);
   private static native boolean nativeGetIsTimeFilteringEnabled(long paramLong);
   private static native long nativeGetLayerInfos(long paramLong);
   private static native long nativeGetLayerNames(long paramLong);
   private static native int nativeGetPreferredImageFormat(long paramLong);
   private static native long nativeGetRefreshInterval(long paramLong);
   private static native long nativeGetSublayers(long paramLong);
   private static native boolean nativeGetSupportsTimeFiltering(long paramLong);
   private static native long nativeGetTimeInterval(long paramLong);
   private static native long nativeGetTimeOffset(long paramLong);
   private static native byte[] nativeGetURL(long paramLong);
   private static native int nativeGetVersion(long paramLong);
   private static native long nativeSetFullTimeExtentChangedCallback(long handle, Object callback);
   private static native void nativeSetIsTimeFilteringEnabled(long paramLong, boolean paramBoolean);
   private static native void nativeSetPreferredImageFormat(long handle, int format);
   private static native void nativeSetRefreshInterval(long handle, long milliseconds);
   private static native void nativeSetTimeOffset(long handle, long timeValue);
   
   public void setPreferredImageFormat(MapServiceImageFormat format) {
      // format must not be null, since getValue is called on it directly; its int value is what
      // crosses to native code.
      nativeSetPreferredImageFormat(getHandle(), format.getValue());
   }
   @Override
   public boolean isTimeFilterSupported() {
      return nativeGetSupportsTimeFiltering(getHandle());
   }
   @Override
   public boolean isTimeFilteringEnabled() {
      return nativeGetIsTimeFilteringEnabled(getHandle());
   }
   public void setRefreshInterval(long milliseconds) {
      // The interval is passed to native code unchanged; no range check happens here.
      nativeSetRefreshInterval(getHandle(), milliseconds);
   }
   
   public CoreWMSLayer(CoreVector wmsSublayerNames) {
      // Passes the vector's handle, or 0 for null, to nativeCreateWithLayerInfos and stores the
      // new native layer in the inherited handle field.
      handle = nativeCreateWithLayerInfos(wmsSublayerNames != null ? wmsSublayerNames.getHandle() : 0);
   }
   @Override
   public void setTimeOffset(CoreTimeValue timeOffset) {
      // A null offset is sent as handle 0.
      nativeSetTimeOffset(getHandle(), timeOffset != null ? timeOffset.getHandle() : 0);
   }
   @Override
   public void setFullTimeExtent(CompletionListener4 callback) {
      // Any earlier callback is removed first, so at most one is active, and null only clears it.
      clearFullTimeExtentChangedCallback();
      if (callback != null) {
         mFullTimeExtentChangedCallbackListener = new WeakReference<CompletionListener4>(callback);
         // This wrapper is the native callback target; the returned key is kept so the
         // registration can be removed later.
         mFullTimeExtentChangedCallbackHandle = nativeSetFullTimeExtentChangedCallback(handle, this);
      }
   }
   public CoreWMSLayer(String url, CoreVector wmsSublayerNames) {
      // The URL goes to native code as given; a null names vector is sent as handle 0.
      handle = nativeCreateWithURLAndLayerNames(url, wmsSublayerNames != null ? wmsSublayerNames.getHandle() : 0);
   }
   private void clearFullTimeExtentChangedCallback() {
      if (mFullTimeExtentChangedCallbackHandle != 0) {
         // The removal passes the layer handle, so it has to run while that handle is still set.
         nativeDestroyWMSLayerFullTimeExtentChangedCallback(handle, mFullTimeExtentChangedCallbackHandle);
         mFullTimeExtentChangedCallbackHandle = 0;
         mFullTimeExtentChangedCallbackListener = null;
      }
   }
   private void clearCallbacks() {
      clearFullTimeExtentChangedCallback();
   }
   private void release() {
      // Only the native callback is cleared here; the layer handle itself is left to the
      // superclass calls that follow in destroy and finalize.
      if (mDisposed.compareAndSet(false, true)) {
         clearCallbacks();
      }
   }
   @Override
   public void finalize() throws Throwable {
      try {
         // Exceptions from release are printed, and super.finalize still runs in the finally
         // block.
         release();
      } catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreWMSLayer.\n"
               + e.getMessage());
         e.printStackTrace();
      } finally {
         super.finalize();
      }
   }
   @Override
   public void destroy() {
      try {
         // release runs first so the callback is removed before the superclass destroy; the
         // finally still calls super.destroy if release throws.
         release();
      } finally {
         super.destroy();
      }
   }
   public CoreDictionary getCustomParameters() {
      return CoreDictionary.fromHandle(nativeGetCustomParameters(getHandle()));
   }
   public CoreVector getLayerInfos() {
      return CoreVector.fromHandle(nativeGetLayerInfos(getHandle()));
   }
   public CoreVector getLayerNames() {
      return CoreVector.fromHandle(nativeGetLayerNames(getHandle()));
   }
   public MapServiceImageFormat getPreferredImageFormat() {
      // The native int is turned back into a MapServiceImageFormat through fromValue.
      return MapServiceImageFormat.fromValue(nativeGetPreferredImageFormat(getHandle()));
   }
   public long getRefreshInterval() {
      return nativeGetRefreshInterval(getHandle());
   }
   public CoreArrayObservable getSublayers() {
      return CoreArrayObservable.fromHandle(nativeGetSublayers(getHandle()));
   }
   public String getURL() {
      // URL bytes are decoded as UTF-8; a null array gives a null string.
      byte[] bytesVal = nativeGetURL(getHandle());
      String returnVal = null;
      if (bytesVal != null) {
         try {
            returnVal = new String(bytesVal, "UTF-8");
         } catch (UnsupportedEncodingException uee) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, uee);
         }
      }
      return returnVal;
   }
   public ServiceVersion getVersion() {
      return ServiceVersion.fromValue(nativeGetVersion(getHandle()));
   }
   @Override
   public CoreTimeExtent getFullTimeExtent() {
      return CoreTimeExtent.fromHandle(nativeGetFullTimeExtent(getHandle()));
   }
   @Override
   public CoreTimeValue getTimeInterval() {
      return CoreTimeValue.fromHandle(nativeGetTimeInterval(getHandle()));
   }
   @Override
   public CoreTimeValue getTimeOffset() {
      return CoreTimeValue.fromHandle(nativeGetTimeOffset(getHandle()));
   }
   public void onFullTimeExtentChanged() {
      // The callback carries no value; a listener that needs the new extent reads it with
      // getFullTimeExtent.
      CompletionListener4 listener = mFullTimeExtentChangedCallbackListener != null ? mFullTimeExtentChangedCallbackListener.get() : null;
      if (listener != null) {
         listener.onCompletion();
      }
   }
   @Override
   public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
      nativeSetIsTimeFilteringEnabled(getHandle(), isTimeFilteringEnabled);
   }
}
