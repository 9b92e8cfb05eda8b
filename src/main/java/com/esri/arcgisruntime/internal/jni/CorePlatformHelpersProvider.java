package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns a native helpers provider plus up to two weakly held formatting listeners that native code
 * calls for date and number conversion.
 */
public class CorePlatformHelpersProvider {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private long mConvertDateTimeCallbackHandle;

  private WeakReference<ElementReferenceCallback> mConvertDateTimeCallbackListener;

  private long mConvertNumberCallbackHandle;

  private WeakReference<ElementReferenceListener2> mConvertNumberCallbackListener;

  protected long handle;

  private void clearCallbacks() {
    clearConvertDateTimeCallback();
    clearConvertNumberCallback();
  }

  private void clearConvertDateTimeCallback() {
    if (mConvertDateTimeCallbackHandle != 0) {
      nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(handle, mConvertDateTimeCallbackHandle);
      mConvertDateTimeCallbackHandle = 0;
      mConvertDateTimeCallbackListener = null;
    }
  }

  private void clearConvertNumberCallback() {
    if (mConvertNumberCallbackHandle != 0) {
      nativeDestroyPlatformHelpersProviderConvertNumberCallback(handle, mConvertNumberCallbackHandle);
      mConvertNumberCallbackHandle = 0;
      mConvertNumberCallbackListener = null;
    }
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long nativeHandle);

  private static native void nativeDestroyPlatformHelpersProviderConvertDateTimeCallback(long pNativeHandle,
      long pConvertDateTimeCallbackHandle);

  private static native void nativeDestroyPlatformHelpersProviderConvertNumberCallback(long pNativeHandle,
      long pConvertNumberCallbackHandle);

  private static native long nativeSetConvertDateTimeCallback(long pNativeHandle, Object pCallbackListener);

  private static native long nativeSetConvertNumberCallback(long pNativeHandle, Object pCallbackListener);

  public long getHandle() {
    return handle;
  }

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Runs once: clears callbacks before destroying the native object, because clearing uses the
   * handle.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      clearCallbacks();
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      // Zeroed so later getHandle calls see no live native object.
      handle = 0;
    }
  }

  public CorePlatformHelpersProvider() {
    handle = nativeCreate();
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception exception) {
      System.err.println(
          "Error - exception thrown in finalizer of CorePlatformHelpersProvider.\n" + exception.getMessage());
      exception.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * Invoked by the native convert-date-time callback. Forwards the request to the registered listener, or releases
   * the native objects when there is none.
   * @param pDateTime Handle of the date and time to be formatted.
   * @param pExpressionPart The part of the date and time to be formatted.
   * @param pRequest Handle of the request that receives the result.
   */
  public void onConvertDateTime(long pDateTime, int pExpressionPart, long pRequest) {
    CoreDateTime fDateTime = CoreDateTime.fromHandle(pDateTime);
    CoreElementReference fRequest = CoreElementReference.fromHandle(pRequest);
    // Read once into a local so clearing the listener concurrently cannot cause a null
    // dereference.
    WeakReference<ElementReferenceCallback> listenerReference = mConvertDateTimeCallbackListener;
    ElementReferenceCallback fConvertDateTimeCallbackListener = null;
    if (listenerReference != null) {
      fConvertDateTimeCallbackListener = listenerReference.get();
    }
    if (fConvertDateTimeCallbackListener != null) {
      // The native part code is converted to DateTimeFormat before being passed on.
      fConvertDateTimeCallbackListener.onElementReference(fDateTime, DateTimeFormat.fromValue(pExpressionPart),
          fRequest);
    } else {
      // With no listener both wrapped native objects are disposed here so they are not leaked.
      if (fDateTime != null) {
        fDateTime.dispose();
      }
      if (fRequest != null) {
        fRequest.dispose();
      }
    }
  }

  /**
   * Invoked by the native convert-number callback. Forwards the request to the registered listener, or releases the
   * request when there is none.
   * @param pNumber The number.
   * @param pStyle The number style.
   * @param pUseGroupingSeparator True if grouping separation is applied.
   * @param pIsCurrency True if number to be translated is a currency, false otherwise.
   * @param pRequest Handle of the request that receives the result.
   */
  public void onConvertNumber(double pNumber, int pStyle, boolean pUseGroupingSeparator, boolean pIsCurrency,
      long pRequest) {
    CoreElementReference fRequest = CoreElementReference.fromHandle(pRequest);
    WeakReference<ElementReferenceListener2> listenerReference = mConvertNumberCallbackListener;
    ElementReferenceListener2 fConvertNumberCallbackListener = null;
    if (listenerReference != null) {
      fConvertNumberCallbackListener = listenerReference.get();
    }
    if (fConvertNumberCallbackListener != null) {
      // The listener receives the request and is expected to deliver the result through it.
      fConvertNumberCallbackListener.onElementReference(pNumber, pStyle, pUseGroupingSeparator, pIsCurrency, fRequest);
    } else if (fRequest != null) {
      // With no listener the request is disposed here.
      fRequest.dispose();
    }
  }

  /**
   * Sets the listener that formats dates and times.
   * @param pListener The listener, or null to only clear the current one.
   */
  public void setConvertDateTimeListener(ElementReferenceCallback pListener) {
    // Clears first so at most one native registration exists; null only clears.
    clearConvertDateTimeCallback();
    if (pListener != null) {
      mConvertDateTimeCallbackListener = new WeakReference(pListener);
      // Native code calls onConvertDateTime on this object; the listener itself is held only
      // weakly.
      mConvertDateTimeCallbackHandle = nativeSetConvertDateTimeCallback(handle, this);
    }
  }

  /**
   * Sets the listener that formats numbers.
   * @param pListener The listener, or null to only clear the current one.
   */
  public void setConvertNumberListener(ElementReferenceListener2 pListener) {
    clearConvertNumberCallback();
    if (pListener != null) {
      mConvertNumberCallbackListener = new WeakReference(pListener);
      // Same pattern as for date and time: only the newest listener is registered, and it is
      // weakly held.
      mConvertNumberCallbackHandle = nativeSetConvertNumberCallback(handle, this);
    }
  }
}
