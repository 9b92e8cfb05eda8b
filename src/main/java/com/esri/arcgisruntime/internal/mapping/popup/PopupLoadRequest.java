package com.esri.arcgisruntime.internal.mapping.popup;

import com.esri.arcgisruntime.internal.jni.ActionListener;
import com.esri.arcgisruntime.internal.jni.CoreRequest;

/**
 * A request with no work of its own; it only passes a cancel on to whichever listener is set at
 * the time.
 */
public class PopupLoadRequest extends CoreRequest {
	
	private volatile ActionListener mCancelRequestCallbackListener;

	/**
	 * Sets up the listener which will be notified if the request is cancelled.
	 * @param listener
	 */
	@Override
	public void setCancelRequestCallback(ActionListener listener) {
		// Volatile, since cancel may run on another thread than the one that set the listener.
		this.mCancelRequestCallbackListener = listener;
		
	}

	/**
	 * Unsets the callback for cancellation.
	 */
	@Override
	public void clearCancelRequestCallback() {
		//may be called from another thread than the setter, so the field is volatile
		this.mCancelRequestCallbackListener = null;
		
	}
	
	/**
	 * Informs the cancellation listener, if one is set, that the request has been cancelled.
	 */
	@Override
	public void onCancelRequest() {
		//read once, as the listener may be cleared concurrently
		ActionListener listener = this.mCancelRequestCallbackListener;
		if (listener != null) {
			// The listener runs on the thread that canceled, and it runs again on each call while
			// it stays set.
			listener.run();
		}
		
	}
}
