/*
 * Wraps a native annotation sublayer handle so Java code can read its name, definition expression,
 * scale range, opacity and visibility through the LayerProperties interface. Each getter forwards
 * the stored handle to a static native function. Instances come from fromHandle, which takes over
 * an existing native handle rather than creating one. Native text arrives as UTF-8 byte arrays and
 * is decoded here. The finalizer calls dispose, which runs once, tears down any registered
 * content-changed callback, and then destroys and zeroes the handle; native code calls
 * onSubLayerContentChanged to forward a refresh to a weakly held listener.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreAnnotationSublayer implements LongProvider, LayerProperties {

  /**
   * Address of the native sublayer; 0 means no native object, either before fromHandle assigns it
   * or after dispose clears it.
   */
  protected long handle;
  /**
   * Flipped once by dispose so the native destroy runs at most one time even if dispose is reached
   * again.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Native registration for the content-changed callback; 0 means none is registered, which
   * clearSubLayerContentChangedCallback tests before unregistering.
   */
  private long mSubLayerContentChangedCallbackHandle;
  /**
   * Held weakly so this wrapper does not keep the listener alive; once the listener is collected,
   * onSubLayerContentChanged does nothing.
   */
  private WeakReference<RefreshListener> mSubLayerContentChangedCallbackListener;
  /**
   * Cache for getLongValue; volatile so a value stored by one thread is visible to others.
   */
  private volatile Long mInstanceId;

  static {
    // Runs the runtime setup when the class is first loaded, before any native method below can be
    // called.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Returns null for a zero handle; otherwise the new wrapper takes ownership of the given handle,
   * which its finalizer later destroys. Any handle the fresh instance already held is destroyed
   * first so it is not lost when overwritten.
   */
  public static CoreAnnotationSublayer fromHandle(long handle) {
    CoreAnnotationSublayer instance = null;
    if (handle != 0L) {
      instance = new CoreAnnotationSublayer();
      if (instance.handle != 0L) {
        nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }

  /**
   * Reports the native visibility flag from nativeGetIsVisible as the popup-enabled value.
   */
  @Override public boolean isPopupEnabled() {
    return nativeGetIsVisible(getHandle());
  }

  /**
   * Writes the value through nativeSetShowInLegend.
   */
  @Override public void setPopupEnabled(boolean visible) {
    nativeSetShowInLegend(getHandle(), visible);
  }

  @Override public void setVisible(boolean visible) {
    nativeSetIsVisible(getHandle(), visible);

  }

  private void clearCallbacks() {
    clearSubLayerContentChangedCallback();
  }

  /**
   * compareAndSet lets only the first caller proceed. Callbacks are cleared before nativeDestroy
   * because clearing passes the still-valid handle to native code; the handle is then set to 0 so
   * later getHandle calls return 0.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      clearCallbacks();
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      handle = 0L;
    }
  }

  /**
   * Unregisters only when a registration exists, then resets both fields so a second call is a
   * no-op.
   */
  private void clearSubLayerContentChangedCallback() {
    if (mSubLayerContentChangedCallbackHandle != 0) {
      nativeDestroyAnnotationSublayerSubLayerContentChangedCallback(
          handle, mSubLayerContentChangedCallbackHandle);
      mSubLayerContentChangedCallbackHandle  = 0;
      mSubLayerContentChangedCallbackListener = null;
    }
  }

  private static native void nativeDestroyAnnotationSublayerSubLayerContentChangedCallback(
      long handle,
      long callbackHandle
  );

  private static native void nativeSetShowInLegend(
      long handle,
      boolean isShowInLegends
  );

  private static native void nativeSetIsVisible(
      long handle,
      boolean isVisible
  );

  private static native boolean nativeGetShowInLegend(
      long handle
  );

  private static native boolean nativeGetCanChangeVisibility(
      long handle
  );

  private static native byte[] nativeGetName(
      long handle
  );

  private static native long nativeFetchLegendInfos(
      long handle
  );

  private static native long nativeGetSubLayerContents(
      long handle
  );

  private static native boolean nativeGetIsVisible(
      long handle
  );

  private static native byte[] nativeGetDefinitionExpression(
      long handle
  );

  /**
   * Returns null when native code returns no bytes; otherwise decodes them as UTF-8. An
   * UnsupportedEncodingException is rethrown as an ArcGISRuntimeException carrying the
   * COMMONUSERDEFINEDFAILURE code, with the original exception as its cause.
   */
  public String getDefinitionExpression() {
    String definitionExpressionText = null;
    byte[] definitionExpressionBytes = nativeGetDefinitionExpression(getHandle());
    if (definitionExpressionBytes != null) {
      try {
        definitionExpressionText = new String(definitionExpressionBytes, "UTF-8");
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, unsupportedEncodingException);
      }
    }
    return definitionExpressionText;
  }

  private static native long nativeGetInstanceId(
      long handle
  );

  public static native void nativeDestroy(
      long handle
  );

  /**
   * Exceptions from dispose are printed to standard error rather than thrown, and super.finalize
   * runs in every case.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreAnnotationSublayer.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Reports the native can-change-visibility flag as the selectable value.
   */
  @Override public boolean isSelectable() {
    return nativeGetCanChangeVisibility(getHandle());
  }

  /**
   * Same decoding as getDefinitionExpression: null bytes give null, otherwise UTF-8 text.
   */
  @Override public String getName() {
    String resultText = null;
    byte[] resultBytes = nativeGetName(getHandle());
    if (resultBytes != null) {
      try {
        resultText = new String(resultBytes, "UTF-8");
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,
            null, unsupportedEncodingException);
      }
    }
    return resultText;
  }

  @Override public CoreArrayObservable getSubLayerContents() {
    return CoreArrayObservable.fromHandle(
        nativeGetSubLayerContents(getHandle())
    );
  }

  /**
   * Wraps the task handle returned by nativeFetchLegendInfos.
   */
  @Override public CoreTask getLoadTask() {
    return CoreTask.fromHandle(nativeFetchLegendInfos(getHandle()));
  }

  /**
   * Reports the native show-in-legend flag as the editable value.
   */
  @Override public boolean isEditable() {
    return nativeGetShowInLegend(getHandle());
  }

  /**
   * The first call fetches the id from native code and caches it as a Long; later calls return the
   * cached object without a native call.
   */
  @Override public Long getLongValue() {
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }


  @Override public boolean isVisibleAtScale(double v) {
    return nativeIsVisibleAtScale(getHandle(), v);
  }

  private static native boolean nativeIsVisibleAtScale(long handle, double scale);

  public long getHandle() {
    return handle;
  }

  private static native double nativeGetMaxScale(
    long handle
  );

  public double getMaxScale() {
    double result = nativeGetMaxScale(
        getHandle()
    );
    return result;
  }

  private static native double nativeGetMinScale(
      long handle
  );

  public double getMinScale() {
    double result = nativeGetMinScale(
        getHandle()
    );
    return result;
  }

  private static native float nativeGetOpacity(
      long handle
  );

  public float getOpacity() {
    float result = nativeGetOpacity(
        getHandle()
    );
    return result;
  }

  private static native boolean nativeGetScaleSymbols(
      long handle
  );

  public boolean isScaleSymbols() {
    boolean result = nativeGetScaleSymbols(
        getHandle()
    );
    return result;
  }

  private static native long nativeGetSublayerId(
      long handle
  );

  public long getSublayerId() {
    long result = nativeGetSublayerId(
        getHandle()
    );
    return result;
  }

  /**
   * Called from native code when content changes. The listener is read from the weak reference at
   * call time, so a cleared or collected listener means the event is dropped.
   */
  public void onSubLayerContentChanged() {

    final RefreshListener callbackListener = (mSubLayerContentChangedCallbackListener != null) ? mSubLayerContentChangedCallbackListener.get() : null;
    // invoke the listener
    if (callbackListener != null) {
      callbackListener.onRefresh();
    }
  }
}
