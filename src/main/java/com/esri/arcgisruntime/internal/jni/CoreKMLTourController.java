package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLTourController
{
	static {
		// The static block forces runtime initialization before nativeCreate runs in the field
		// initializer below.
		ArcGISRuntimeEnvironment.initialize();
	}

	// keep track of whether the dispose() method has been called
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Each instance creates and owns its own native controller, released in dispose.
	 */
	protected long handle = nativeCreate();

	// Handles to native callback listeners
	// These will be 0 unless a listener has been set
	private long mCreateAudioPlayerCallbackHandle;
	private long mCurrentPositionChangedCallbackHandle;
	private long mTotalDurationChangedCallbackHandle;

	// Local references to the callback listeners so we can cancel them
	private WeakReference<MessageListener> mCreateAudioPlayerCallbackListener;
	private WeakReference<DoubleCallback> mCurrentPositionChangedCallbackListener;
	private WeakReference<DoubleCallback> mTotalDurationChangedCallbackListener;

    private static native long nativeCreate();

    public static native void nativeDestroy(long self);

    /**
     * Sets the tour to be played by the tour controller.
     */
    private static native void nativeSetTour(long self, long pTour);

    /**
     * Registers an audio player with the tour controller.
     */
    private static native void nativeRegisterAudioPlayer(long self, long pPlayer);

    /**
     * Sets the callback for a create audio player event.
     * @param listener The delegate that will be called for a createaudioplayer event.
     */
    private static native long nativeSetCreateAudioPlayerCallback(long self, Object listener);

    /**
     * This event is raised when the current position of the tour changes. It passes back the current position of the tour.
     * @param listener The delegate that will be called for a current tour position changed event.
     */
    private static native long nativeSetCurrentPositionChangedCallback(long self, Object listener);

    /**
     * This event is raised when the total duration of the tour changes. It passes back the total duration of the tour.
     * @param listener The delegate that will be called for a total duration changed event.
     */
    private static native long nativeSetTotalDurationChangedCallback(long self, Object listener);

    /**
     * Plays or resumes the current tour
     */
    private static native void nativePlay(long self);

    /**
     * Pauses the current tour and allows it to later be resumed.
     */
    private static native void nativePause(long self);

    /**
     * Resets the current tour.
     */
    private static native void nativeReset(long self);

    /**
     * Current position of the current tour.
     */
    private static native double nativeGetCurrentPosition(long self);

    /**
     * Total duration of the current tour.
     */
    private static native double nativeGetTotalDuration(long self);

    private static native void nativeDestroyKMLTourControllerCreateAudioPlayerCallback(long self, long needle);

    private static native void nativeDestroyKMLTourControllerCurrentPositionChangedCallback(long self, long needle);

    private static native void nativeDestroyKMLTourControllerTotalDurationChangedCallback(long self, long needle);
	
	/**
	 * Clears up the callback listeners
	 */
	private void clearCallbacks() {

		// Remove the MessageListener
		releaseCreateAudioPlayerCallback();

		// Remove the CurrentPositionChangedListener
		releaseCurrentPositionCallback();

		// Remove the TotalDurationChangedListener
		releaseTotalDurationCallback();
	}

	/**
	 * The current tour being processed by the tour controller.
	 * @param kmlTour The new tour
	 */
	public void setTour(CoreKMLTour kmlTour) {
		// A null tour is passed to native code as pointer 0.
		nativeSetTour(getHandle(), (kmlTour != null) ? kmlTour.getHandle() : 0);
	}

	/**
	 * Registers an audio player with the tour controller.
	 * @param audioPlayer The audioplayer being registered
	 */
	public void registerAudioPlayer(CoreKMLAudioPlayer audioPlayer) {
		// A null player is passed as pointer 0; what native code does with it is up to the native
		// side.
		nativeRegisterAudioPlayer(getHandle(), (audioPlayer != null) ? audioPlayer.getHandle() : 0);
	}

	/**
	 * Assigns a listener to receive a notification when a create audioplayer event happens on the tour.
	 *
	 * @param listener A listener to be notified when a create audioplayer event happens.
	 */
	public void setCreateAudioPlayerListener(MessageListener listener) {

		// Remove any existing listener
		releaseCreateAudioPlayerCallback();

		// Set the new one
		if (listener != null) {
			// Only a weak reference is held; the caller must keep the listener reachable or
			// callbacks stop arriving.
			mCreateAudioPlayerCallbackListener = new WeakReference<>(listener);
			// The native side calls back onCreateAudioPlayer on this object; the returned handle
			// is kept so the registration can be removed.
			mCreateAudioPlayerCallbackHandle = nativeSetCreateAudioPlayerCallback(handle, this);
		}
	}

	/**
	 * Assigns a listener to receive a notification when a current position changed event happens on the tour.
	 *
	 * @param listener A listener to be notified when a current position changed event happens.
	 */
	public void setCurrentPositionChangedListener(DoubleCallback listener) {

		// Remove any existing listener
		releaseCurrentPositionCallback();

		// Set the new one
		if (listener != null) {
			// Held weakly, like the other listeners; a collected listener means position updates
			// are ignored.
			mCurrentPositionChangedCallbackListener = new WeakReference<>(listener);
			mCurrentPositionChangedCallbackHandle = nativeSetCurrentPositionChangedCallback(handle, this);
		}
	}

	/**
	 * Assigns a listener to receive a notification when a total duration changed event happens on the tour.
	 *
	 * @param listener A listener to be notified when a total duration changed event happens.
	 */
	public void setTotalDurationChangedListener(DoubleCallback listener) {

		// Remove any existing listener
		releaseTotalDurationCallback();

		// Set the new one
		if (listener != null) {
			mTotalDurationChangedCallbackListener = new WeakReference<>(listener);
			// The returned registration handle is nonzero only while a listener is set, which
			// releaseTotalDurationCallback relies on.
			mTotalDurationChangedCallbackHandle = nativeSetTotalDurationChangedCallback(handle, this);
		}
	}

	/**
	 * Plays or resumes the current tour
	 */
	public void play() {
		nativePlay(getHandle());
	}

	/**
	 * Pauses the current tour and allows it to later be resumed.
	 */
	public void pause() {
		nativePause(getHandle());
	}

	/**
	 * Resets the current tour.
	 */
	public void reset() {
		nativeReset(getHandle());
	}

	/**
	 * Current position of the current tour.
	 */
	public double getCurrentPosition() {
		return nativeGetCurrentPosition(getHandle());
	}

	/**
	 * Total duration of the current tour.
	 */
	public double getTotalDuration() {
		return nativeGetTotalDuration(getHandle());
	}

	/**
	 * Clean up native code and other resources owned.
	 */
	private void dispose() {
		// compareAndSet ensures native destruction happens once even if dispose is reached from
		// several threads or again from the finalizer.
		if (mDisposed.compareAndSet(false, true)) {

			// Make sure callbacks are cleared first so they don't get triggered
			// in the middle of nativeDestroy
			clearCallbacks();

			// Destroy the native handle
			if (getHandle() != 0)
				nativeDestroy(getHandle());

			// Clear the handle
			handle = 0;
		}
	}

	/**
	 * Gets the handle to pass back to native methods
	 * @return The handle as a long
	 */
	public long getHandle() {
		// Returns 0 after dispose; native methods called then receive a null pointer.
		return handle;
	}

	/**
	 * Finalize Java GC.
	 */
	@Override public void finalize() throws Throwable
	{
		try
		{
			// Exceptions are logged rather than rethrown so that super.finalize still runs.
			dispose();
		}
		catch (Exception ex)
		{
			System.err.println("Error - exception thrown in finalizer of CoreKMLTourController.\n" + ex.getMessage());
			ex.printStackTrace ();
		}
		finally
		{
			super.finalize();
		}
	}

	//
	// Callback methods. Called from native code
	//

	/**
	 * Removes the MessageListener
	 */
	private void releaseCreateAudioPlayerCallback() {
		if (mCreateAudioPlayerCallbackHandle != 0) {
			// Must run while handle is still valid, which is why dispose clears callbacks before
			// nativeDestroy.
			nativeDestroyKMLTourControllerCreateAudioPlayerCallback(handle, mCreateAudioPlayerCallbackHandle);
			mCreateAudioPlayerCallbackHandle = 0;
			mCreateAudioPlayerCallbackListener = null;
		}
	}

	/**
	 * Called from the native callback when a CreateAudioPlayer occurs.
	 * @param urlLengthByteArray The UTF-8 encoded string passed by the native callback.
	 */
	public void onCreateAudioPlayer(byte[] urlLengthByteArray) {
		MessageListener listener = (mCreateAudioPlayerCallbackListener != null) ? mCreateAudioPlayerCallbackListener.get() : null;
		if (listener != null) {
			String url = null;
			try {
				// The native side supplies UTF-8 bytes; UTF-8 is always supported by the JVM, so
				// the catch is not expected to fire.
				url = new String(urlLengthByteArray, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}

			// url can be null only if decoding failed, which throws before reaching this line.
			listener.onMessage(url);
		}
	}

	/**
	 * Removes the CurrentPositionChangedListener
	 */
	private void releaseCurrentPositionCallback() {
		if (mCurrentPositionChangedCallbackHandle != 0) {
			nativeDestroyKMLTourControllerCurrentPositionChangedCallback(handle, mCurrentPositionChangedCallbackHandle);
			mCurrentPositionChangedCallbackHandle = 0;
			mCurrentPositionChangedCallbackListener = null;
		}
	}

	/**
	 * Called from the native callback when a current position changed occurs.
	 * @param position The current position
	 */
	public void onCurrentPositionChanged(double position) {
		// A missing or collected listener causes the position value to be dropped silently.
		DoubleCallback listener = (mCurrentPositionChangedCallbackListener != null) ? mCurrentPositionChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.onValue(position);
		}
	}

	/**
	 * Removes the TotalDurationChangedListener
	 */
	private void releaseTotalDurationCallback() {
		if (mTotalDurationChangedCallbackHandle != 0) {
			nativeDestroyKMLTourControllerTotalDurationChangedCallback(handle, mTotalDurationChangedCallbackHandle);
			mTotalDurationChangedCallbackHandle = 0;
			mTotalDurationChangedCallbackListener = null;
		}
	}

	/**
	 * Called from the native callback when a total duration changed occurs.
	 * @param duration The total duration
	 */
	public void onTotalDurationChanged(double duration) {
		// Same weak-reference check as the other callbacks; nothing is queued for later delivery.
		DoubleCallback listener = (mTotalDurationChangedCallbackListener != null) ? mTotalDurationChangedCallbackListener.get() : null;
		if (listener != null) {
			listener.onValue(duration);
		}
	}
}
