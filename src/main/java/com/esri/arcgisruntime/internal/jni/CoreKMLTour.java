package com.esri.arcgisruntime.internal.jni;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLTour extends CoreKMLNode
{
	// keep track of whether the dispose() method has been called
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// Handles to native callback listeners
	// These will be 0 unless a listener has been set
	private long mTourStatusChangedCallbackHandle;

	// Local references to the callback listeners so we can cancel them
	private WeakReference<WorkItemCallback> mTourStatusChangedCallbackListener;
	
	// Factory method
	public static CoreKMLTour fromHandle(long raw) 
	{
		CoreKMLTour inst = null;

		// A zero pointer yields null rather than a wrapper, so callers must check for null.
		if (raw != 0) {
			inst = new CoreKMLTour();
			// The base constructor may have allocated its own native object; it is destroyed here
			// so that adopting raw does not leak it.
			if (inst.handle != 0)
				CoreKMLNode.nativeDestroy(inst.handle);
			// From here the wrapper owns raw and releases it when the base class is closed or
			// finalized.
			inst.handle = raw;
		}
		return inst;
	}

	/**
	 * Assigns a listener to receive a notification when the status of the tour is changed.
	 *
	 * @param listener A listener to be notified when the tour status changes.
	 */
	public void setTourStatusChangedListener(WorkItemCallback listener) {

		// Remove any existing listener
		releaseTourStatusCallback();

		// Set the new one
		if (listener != null) {
			// Only a weak reference is kept, so the caller must hold the listener strongly or
			// notifications silently stop.
			mTourStatusChangedCallbackListener = new WeakReference<>(listener);
			// The native side receives this wrapper, not the listener, and calls back
			// onTourStatusChanged; the returned handle is what must later be passed to destroy the
			// registration.
			mTourStatusChangedCallbackHandle = nativeSetTourStatusChangedCallback(handle, this);
		}
	}

	/**
	 * Calls dispose() on this object before the base class is closed.
	 */
	@Override
	public void close() 
	{
			try {
				// Callbacks are released before the base class frees the native handle, because
				// unregistering needs a live handle.
				dispose();
			} finally {
				super.close();
			}
	}

	/**
	 * Clears up the callback listeners
	 */
	private void releaseCallbacks() {

		// Remove the TourStatusChangedListener
		releaseTourStatusCallback();
	}
	
	/**
	 * Private constructor used by the factory method
	 */
	private CoreKMLTour() 
	{
		super();
	}	
	
    // 
    // Tour Status Changed Listener
    //
    
    /**
     * Removes the TourStatusChangedListener
     */
    private void releaseTourStatusCallback() {
        if (mTourStatusChangedCallbackHandle != 0) {
            // The handle is zeroed straight after unregistering, so a second release or dispose is
            // a no-op.
            nativeDestroyKMLTourTourStatusChangedCallback(handle, mTourStatusChangedCallbackHandle);
            mTourStatusChangedCallbackHandle = 0;
            mTourStatusChangedCallbackListener = null;
        }
    }	
	
	/**
	 * Releases the callbacks owned by this object, once only.
	 */
	private void dispose() 
	{
		// compareAndSet makes close and the finalizer race-free: whichever runs first releases
		// callbacks, the other does nothing.
		if (mDisposed.compareAndSet(false, true)) {

			// Release the callbacks
			releaseCallbacks();
		}
	}

    private static native int nativeGetTourStatus(long self);
    
    private static native long nativeSetTourStatusChangedCallback(long self, Object listener);    
   
    private static native void nativeDestroyKMLTourTourStatusChangedCallback(long self, long needle);   
    
	public KmlTourStatus2 getTourStatus() {
		return KmlTourStatus2.fromValue(nativeGetTourStatus(getHandle()));
	}
 
    /**
     * Finalize Java GC.
     */
    @Override public void finalize() throws Throwable
    {
            try
            {
                    dispose();
            }
            catch (Exception ex)
            {
                   System.err.println("Error - exception thrown in finalizer of CoreKMLTour.\n" + ex.getMessage());
                   ex.printStackTrace ();
            }
            finally
            {
                    super.finalize();
            }
    }    

	/**
	 * Called from the native callback when the tour status has changed.
	 *
	 * @param status the new status
	 *
	 */
	public void onTourStatusChanged(int status) 
	{
		// The weak reference may already be cleared, or the listener removed, in which case the
		// event is dropped.
		WorkItemCallback listener = (mTourStatusChangedCallbackListener != null)
				? mTourStatusChangedCallbackListener.get()
				: null;

		if (listener != null) {
			listener.onWorkItem(KmlTourStatus2.fromValue(status));
		}
	}	    
}
