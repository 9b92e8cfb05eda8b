/*
 * Tracks progress along a solved route in native code and forwards the native tracker's events to
 * Java listeners. A tracker is built from a route result and a route index. Location updates,
 * rerouting and destination switches are started through methods that return CoreTask wrappers for
 * asynchronous native work. For each of five event kinds the class keeps a native registration
 * handle plus a weak reference to the listener, and registering hands this object to native code,
 * which then calls the matching on-method. dispose, reached from the finalizer, unregisters every
 * callback before destroying the native tracker, because unregistering needs the tracker's handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRouteTracker  {
    /**
     * Native tracker address. It is 0 for the no-argument constructor and after dispose.
     */
    protected long handle;

    /**
     * Registration handle returned by native code for the voice guidance callback, where 0 means
     * none is registered. The other handle fields follow the same rule for their own events.
     */
    private long mNewVoiceGuidanceCallbackHandle;
    /**
     * The listener is held weakly, so the tracker does not keep it alive. Once the listener is
     * collected, later events find null and their payloads are disposed.
     */
    private WeakReference<VoiceGuidanceListener> mNewVoiceGuidanceCallbackListener;
    private long mRerouteCompletedCallbackHandle;
    private WeakReference<TrackingListener> mRerouteCompletedCallbackListener;
    private long mRerouteStartedCallbackHandle;
    private WeakReference<Completion> mRerouteStartedCallbackListener;
    private long mSpeechEngineReadyCallbackHandle;
    private WeakReference<ElementReferenceListener> mSpeechEngineReadyCallbackListener;
    private long mTrackingStatusChangedCallbackHandle;
    private WeakReference<TrackingStatusListener> mTrackingStatusChangedCallbackListener;

    /**
     * Ensures dispose unregisters callbacks and destroys the tracker at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Leaves handle at 0, so native calls made through such an instance pass 0.
     */
    public CoreRouteTracker() {
    }

    public void setVoiceGuidanceUnitSystem(UnitSystem2 unitSystem) {
        // unitSystem must be non-null, because getValue() on null throws NullPointerException
        // before native code is reached.
        nativeSetVoiceGuidanceUnitSystem(getHandle(), unitSystem.getValue());
    }

    public void cancelRerouting() {
        nativeCancelRerouting(getHandle());
    }

    public CoreRouteTracker(CoreRouteResult routeResult,  int routeIndex) {
        // A null routeResult is passed as address 0, and routeIndex is forwarded unchanged.
        this.handle = nativeCreateWithRouteResult(((routeResult != null) ? routeResult.getHandle() : 0), routeIndex);
    }

    public CoreTask enableRerouting(CoreReroutingParameters parameters) {
        // Returns a CoreTask for the asynchronous native work. Null parameters become address 0.
        return CoreTask.fromHandle(nativeEnableReroutingAsync(getHandle(), (parameters != null) ? parameters.getHandle() : 0));
    }

    public CoreTask enableReroutingDeprecated(CoreRouteTask routeTask,  CoreRouteParameters parameters,  ReroutingStrategy strategy,  boolean avoidGPSJumps) {
        // Takes an explicit route task, parameters, strategy and GPS flag. strategy must be
        // non-null because its int code is read here, while null task or parameters become 0.
        return CoreTask.fromHandle(nativeEnableReroutingDeprecatedAsync(getHandle(), (routeTask != null) ? routeTask.getHandle() : 0, (parameters != null) ? parameters.getHandle() : 0, strategy.getValue(), avoidGPSJumps));
    }

    public void setNewVoiceGuidanceCallback(VoiceGuidanceListener func) {
        // Clearing first keeps at most one voice guidance registration, so passing null simply
        // removes the current one.
        clearNewVoiceGuidanceCallback();
        if (func != null) {
            mNewVoiceGuidanceCallbackListener = new WeakReference<VoiceGuidanceListener>(func);
            // The tracker, not func, is handed to native code, which calls onNewVoiceGuidance on
            // it. The listener is then looked up through the weak reference.
            mNewVoiceGuidanceCallbackHandle = nativeSetNewVoiceGuidanceCallback(handle, this);
        }
    }

    public CoreRouteTracker(CoreRouteResult routeResult,  int routeIndex,  boolean skipCoincidentStops) {
        // skipCoincidentStops goes to a separate native constructor, and getSkipCoincidentStops
        // reads it back.
        this.handle = nativeCreateWithRouteResultSkipCoincidentStops(((routeResult != null) ? routeResult.getHandle() : 0), routeIndex, skipCoincidentStops);
    }

    public void setRerouteCompletedCallback(TrackingListener func) {
        clearRerouteCompletedCallback();
        if (func != null) {
            mRerouteCompletedCallbackListener = new WeakReference<TrackingListener>(func);
            mRerouteCompletedCallbackHandle = nativeSetRerouteCompletedCallback(handle, this);
        }
    }

    public void setRerouteStartedCallback(Completion func) {
        clearRerouteStartedCallback();
        if (func != null) {
            mRerouteStartedCallbackListener = new WeakReference<Completion>(func);
            mRerouteStartedCallbackHandle = nativeSetRerouteStartedCallback(handle, this);
        }
    }

    public void setResourceProvider(CoreResourceProvider provider) {
        // A null provider becomes address 0.
        nativeSetResourceProvider(getHandle(), (provider != null) ? provider.getHandle() : 0);
    }

    public void setSpeechEngineReadyCallback(ElementReferenceListener func) {
        clearSpeechEngineReadyCallback();
        if (func != null) {
            mSpeechEngineReadyCallbackListener = new WeakReference<ElementReferenceListener>(func);
            mSpeechEngineReadyCallbackHandle = nativeSetSpeechEngineReadyCallback(handle, this);
        }
    }

    public void setTrackingStatusChangedCallback(TrackingStatusListener func) {
        clearTrackingStatusChangedCallback();
        if (func != null) {
            mTrackingStatusChangedCallbackListener = new WeakReference<TrackingStatusListener>(func);
            mTrackingStatusChangedCallbackHandle = nativeSetTrackingStatusChangedCallback(handle, this);
        }
    }

    public CoreTask trackLocation(CoreLocation location) {
        // Each location update is processed asynchronously, and the returned CoreTask stands for
        // that one update. A null location becomes address 0.
        return CoreTask.fromHandle(nativeTrackLocationAsync(getHandle(), (location != null) ? location.getHandle() : 0));
    }

    private void clearCallbacks() {
        // Each clear method does nothing when its own handle is already 0, so calling all five is
        // harmless when only some are registered.
        clearNewVoiceGuidanceCallback();
        clearRerouteCompletedCallback();
        clearRerouteStartedCallback();
        clearSpeechEngineReadyCallback();
        clearTrackingStatusChangedCallback();
    }

    private void dispose() {
        // Callbacks are cleared before nativeDestroy because each clear call passes the tracker
        // handle, which is zeroed below.
        if (mDisposed.compareAndSet(false, true)) {
            clearCallbacks();
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // After this, getters and task methods pass 0 to native code.
            this.handle = 0;
        }
    }

    public void disableRerouting() {
        nativeDisableRerouting(getHandle());
    }

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreRouteTracker.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public CoreVoiceGuidance getVoiceGuidance() {
        final long address = nativeGenerateVoiceGuidance(getHandle());
        return CoreVoiceGuidance.fromHandle(address);
    }

    public long getHandle() {
        return handle;
    }

    public boolean isReroutingEnabled() {
        return nativeGetIsReroutingEnabled(getHandle());
    }

    public boolean getSkipCoincidentStops() {
        return nativeGetSkipCoincidentStops(getHandle());
    }

    public CoreTrackingStatus getTrackingStatus() {
        final long address = nativeGetTrackingStatus(getHandle());
        return CoreTrackingStatus.fromHandle(address);
    }

    public UnitSystem2 getVoiceGuidanceUnitSystem() {
        final int jniResult = nativeGetVoiceGuidanceUnitSystem(getHandle());
        return UnitSystem2.fromValue(jniResult);
    }

    // Invoked from native code; the result is disposed when no listener takes it.
    public void onNewVoiceGuidance(long routeGuidanceAddress) {
        // The address is wrapped before the listener check so that, whichever branch runs, the
        // native object has a Java wrapper that can dispose it.
        final CoreVoiceGuidance result0 = CoreVoiceGuidance.fromHandle(routeGuidanceAddress);

        // The weak reference is read once into a local, so the listener cannot be collected
        // between the null check and the call.
        final VoiceGuidanceListener listener = (mNewVoiceGuidanceCallbackListener != null) ? mNewVoiceGuidanceCallbackListener.get() : null;
        if (listener != null) {
            listener.onVoiceGuidance(result0);
        } else {
            if (result0 != null) {
                result0.dispose();
            }
        }    }

    // Invoked from native code; the results are disposed when no listener takes them.
    public void onRerouteCompleted(long newTrackingStatusAddress, long errorAddress) {
        final CoreTrackingStatus result0 = CoreTrackingStatus.fromHandle(newTrackingStatusAddress);
        final CoreError result1 = CoreError.fromHandle(errorAddress);

        final TrackingListener listener = (mRerouteCompletedCallbackListener != null) ? mRerouteCompletedCallbackListener.get() : null;
        if (listener != null) {
            // Status and error are handed to the listener together, and the listener then owns
            // both wrappers.
            listener.onTrackingStatus(result0, result1);
        } else {
            if (result0 != null) {
                result0.dispose();
            }
            if (result1 != null) {
                result1.dispose();
            }
        }    }

    // Invoked from native code.
    public void onRerouteStarted() {
        // This event carries no payload, so nothing needs disposing when the listener is gone.
        final Completion listener = (mRerouteStartedCallbackListener != null) ? mRerouteStartedCallbackListener.get() : null;
        if (listener != null) {
            listener.complete();
        }    }

    // Invoked from native code; the result is disposed when no listener takes it.
    public void onSpeechEngineReady(long speechEngineAddress) {
        final CoreElementReference result0 = CoreElementReference.fromHandle(speechEngineAddress);

        final ElementReferenceListener listener = (mSpeechEngineReadyCallbackListener != null) ? mSpeechEngineReadyCallbackListener.get() : null;
        if (listener != null) {
            listener.onElementReference(result0);
        } else {
            if (result0 != null) {
                result0.dispose();
            }
        }    }

    // Invoked from native code; the result is disposed when no listener takes it.
    public void onTrackingStatusChanged(long newTrackingStatusAddress) {
        final CoreTrackingStatus result0 = CoreTrackingStatus.fromHandle(newTrackingStatusAddress);

        final TrackingStatusListener listener = (mTrackingStatusChangedCallbackListener != null) ? mTrackingStatusChangedCallbackListener.get() : null;
        if (listener != null) {
            listener.onTrackingStatus(result0);
        } else {
            if (result0 != null) {
                result0.dispose();
            }
        }    }

    public CoreTask switchToNextDestination() {
        // Returns a CoreTask for the asynchronous switch, started in native code.
        return CoreTask.fromHandle(nativeSwitchToNextDestinationAsync(getHandle()));
    }

    private void clearNewVoiceGuidanceCallback() {
        // A zero handle means nothing is registered, so clearing twice is harmless.
        if (mNewVoiceGuidanceCallbackHandle != 0) {
            // Native unregistration needs both the tracker handle and the registration handle
            // returned when the callback was set.
            nativeDestroyRouteTrackerNewVoiceGuidanceCallback(handle, mNewVoiceGuidanceCallbackHandle);
            mNewVoiceGuidanceCallbackHandle = 0;
            // Dropping the weak reference means a late native event finds no listener and disposes
            // its payload.
            mNewVoiceGuidanceCallbackListener = null;
        }
    }

    private void clearRerouteCompletedCallback() {
        if (mRerouteCompletedCallbackHandle != 0) {
            nativeDestroyRouteTrackerRerouteCompletedCallback(handle, mRerouteCompletedCallbackHandle);
            mRerouteCompletedCallbackHandle = 0;
            mRerouteCompletedCallbackListener = null;
        }
    }

    private void clearRerouteStartedCallback() {
        if (mRerouteStartedCallbackHandle != 0) {
            nativeDestroyRouteTrackerRerouteStartedCallback(handle, mRerouteStartedCallbackHandle);
            mRerouteStartedCallbackHandle = 0;
            mRerouteStartedCallbackListener = null;
        }
    }

    private void clearSpeechEngineReadyCallback() {
        if (mSpeechEngineReadyCallbackHandle != 0) {
            nativeDestroyRouteTrackerSpeechEngineReadyCallback(handle, mSpeechEngineReadyCallbackHandle);
            mSpeechEngineReadyCallbackHandle = 0;
            mSpeechEngineReadyCallbackListener = null;
        }
    }

    private void clearTrackingStatusChangedCallback() {
        if (mTrackingStatusChangedCallbackHandle != 0) {
            nativeDestroyRouteTrackerTrackingStatusChangedCallback(handle, mTrackingStatusChangedCallbackHandle);
            mTrackingStatusChangedCallbackHandle = 0;
            mTrackingStatusChangedCallbackListener = null;
        }
    }
    private static native void nativeCancelRerouting(long nativeHandle);
    private static native long nativeCreateWithRouteResult(long routeResultAddress,  int routeIndex);
    private static native long nativeCreateWithRouteResultSkipCoincidentStops(long routeResultAddress,  int routeIndex,  boolean skipCoincidentStops);
    private static native void nativeDestroyRouteTrackerNewVoiceGuidanceCallback(long nativeHandle, long nativeListenerAddress);
    private static native void nativeDestroyRouteTrackerRerouteCompletedCallback(long nativeHandle, long nativeListenerAddress);
    private static native void nativeDestroyRouteTrackerRerouteStartedCallback(long nativeHandle, long nativeListenerAddress);
    private static native void nativeDestroyRouteTrackerSpeechEngineReadyCallback(long nativeHandle, long nativeListenerAddress);
    private static native void nativeDestroyRouteTrackerTrackingStatusChangedCallback(long nativeHandle, long nativeListenerAddress);
    private static native void nativeDisableRerouting(long nativeHandle);
    private static native long nativeEnableReroutingAsync(long nativeHandle, long parametersAddress);
    private static native long nativeEnableReroutingDeprecatedAsync(long nativeHandle, long routeTaskAddress, long parametersAddress,  int strategy,  boolean avoidGPSJumps);
    private static native long nativeGenerateVoiceGuidance(long nativeHandle);
    private static native boolean nativeGetIsReroutingEnabled(long nativeHandle);
    private static native boolean nativeGetSkipCoincidentStops(long nativeHandle);
    private static native long nativeGetTrackingStatus(long nativeHandle);
    private static native int nativeGetVoiceGuidanceUnitSystem(long nativeHandle);
    /**
     * Each registration takes the tracker as an Object and returns the handle that the matching
     * nativeDestroy...Callback later needs.
     */
    private static native long nativeSetNewVoiceGuidanceCallback(long nativeHandle, Object callback);
    private static native long nativeSetRerouteCompletedCallback(long nativeHandle, Object callback);
    private static native long nativeSetRerouteStartedCallback(long nativeHandle, Object callback);
    private static native void nativeSetResourceProvider(long nativeHandle, long resourceProviderAddress);
    private static native long nativeSetSpeechEngineReadyCallback(long nativeHandle, Object callback);
    private static native long nativeSetTrackingStatusChangedCallback(long nativeHandle, Object callback);
    private static native void nativeSetVoiceGuidanceUnitSystem(long nativeHandle,  int voiceGuidanceUnitSystem);
    private static native long nativeSwitchToNextDestinationAsync(long nativeHandle);
    private static native long nativeTrackLocationAsync(long nativeHandle, long locationAddress);
    

/**
 * Releases the native tracker at the given address. dispose calls it only for a non-zero handle.
 */
public static native void nativeDestroy(long nativeHandle);

  /**
   * These setXListener methods delegate to the matching setXCallback, so both names share the same
   * registration state.
   */
  public void setNewVoiceGuidanceListener(VoiceGuidanceListener func) {
    setNewVoiceGuidanceCallback(func);
  }

  public void setRerouteCompletedListener(TrackingListener func) {
    setRerouteCompletedCallback(func);
  }

  public void setRerouteStartedListener(Completion func) {
    setRerouteStartedCallback(func);
  }

  public void setSpeechEngineReadyListener(ElementReferenceListener func) {
    setSpeechEngineReadyCallback(func);
  }

  public void setTrackingStatusChangedListener(TrackingStatusListener func) {
    setTrackingStatusChangedCallback(func);
  }
}
