package com.esri.arcgisruntime.internal.mapping.popup;

import com.esri.arcgisruntime.internal.jni.ErrorListener2;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.jni.ErrorDomainType;
import com.esri.arcgisruntime.internal.jni.LoadStatus2;
import com.esri.arcgisruntime.internal.jni.LoadStatusListener;
import com.esri.arcgisruntime.internal.jni.LoadableItem;
import com.esri.arcgisruntime.internal.jni.RequestListener;
import com.esri.arcgisruntime.internal.util.JavaCoreError;

public class PopupLoader implements LoadableItem {
	
	private volatile LoadStatus2 mCoreLoadStatus = LoadStatus2.NOTLOADED;
	
	private ErrorListener2 mCoreDoneLoadingCallbackListener;
	private LoadStatusListener mCoreLoadStatusChangedCallbackListener;
	private RequestListener mCoreRequestRequiredCallbackListener;
	
	private volatile JavaCoreError mCoreError = null;
	
	private volatile Throwable mLoadUserDefinedFailure;
	
	private volatile PopupLoadRequest mPendingRequest;
	
	/**
	 * Guards the load status and error of this loader.
	 */
	private final Object mLock = new Object();
	
	/**
	 * Sets load status to FailedToLoad, or to Loaded in the case of a null error sent, and notifies the listeners.
	 * To be used to load outside of what the normal load path is.
	 * @param t
	 */
	public void setLoadUserDefinedFailure(Throwable t) {
		
		// Error and status are set together under the lock so readers never see a Loaded status
		// with an old error, or a failure status with no error.
		synchronized (mLock) {
			this.mLoadUserDefinedFailure = t;
			if (this.mLoadUserDefinedFailure != null) {
				mCoreError = new JavaCoreError(t);
				mCoreLoadStatus = LoadStatus2.FAILEDTOLOAD;
			}
			else {
				mCoreError = null;
				mCoreLoadStatus = LoadStatus2.LOADED;
			}
		}
		
		// Listeners are called after the lock is released, so a callback that calls back into this
		// loader cannot deadlock on it.
		notifyLoadStatusChanged();
		notifyDoneLoading();
	}
	
	/**
	 * Sets a request required listener. This will be notified when a load request is started.
	 * @param listener
	 */
	@Override
	public void addRequestRequiredListener(RequestListener listener) {
		mCoreRequestRequiredCallbackListener = listener;
	}
	
	/**
	 * Sets the callback listener that will be notified when loading is complete.
	 * @param loadCompleteListener
	 */
	@Override
	public void addLoadCompleteListener(ErrorListener2 loadCompleteListener) {
		mCoreDoneLoadingCallbackListener = loadCompleteListener;
	}
	
	/**
	 * Sets the callback listener that will be notified when the load status changes.
	 * @param loadStatusChangedListener
	 */
	@Override
	public void addLoadStatusListener(LoadStatusListener loadStatusChangedListener) {
		mCoreLoadStatusChangedCallbackListener = loadStatusChangedListener;
	}
	
	/**
	 * Sends the current load error, or null, to the load complete listener. The listener must have been set.
	 */
	public void notifyDoneLoading() {
		
		// Null is sent on success; a non-null error means the load failed or was canceled.
		mCoreDoneLoadingCallbackListener.onError(mCoreError);
	}
	
	/**
	 * Sends the current load status to the load status changed listener. The listener must have been set.
	 */
	public final void notifyLoadStatusChanged() {
		
		mCoreLoadStatusChangedCallbackListener.onLoadStatusChanged( mCoreLoadStatus );
	}
	
	/**
	 * Creates a new pending request and passes it to the request required listener, which must have been set.
	 */
	public final void requestPendingRequest() {
		
		// The request is stored before it is handed out, so a cancel that comes during onRequest
		// can still reach it.
		mPendingRequest = new PopupLoadRequest();
		mCoreRequestRequiredCallbackListener.onRequest( mPendingRequest );
	}

	/**
	 * If loading is in progress, sets the load status to FailedToLoad with a user canceled error, cancels the
	 * pending request and notifies the listeners. Otherwise does nothing.
	 */
	@Override
	public void cancelLoad() {
		//lock locally to keep the critical region small and to keep the status set atomically
		
		boolean statusSetOK = false;

		synchronized (mLock) {
			// Only a load in progress can be canceled; NotLoaded, Loaded and FailedToLoad are left
			// as they are, and nothing is sent.
			switch (mCoreLoadStatus) {
				case LOADING:
					mCoreLoadStatus = LoadStatus2.FAILEDTOLOAD;
					mCoreError = new JavaCoreError(ErrorCode.COMMONUSERCANCELED.getValue(),
							ErrorDomainType.ARCGISRUNTIME);
					statusSetOK = true;
			}
		}
			
		if (statusSetOK) {
			//know we changed to cancel
			//just dispatch callback events
			PopupLoadRequest pendingRequest = mPendingRequest;
			if (pendingRequest != null) {
				pendingRequest.onCancelRequest();
			}
			// The cancel of the request runs before the listeners, so they see the request already
			// stopped when told of the failure.
			notifyLoadStatusChanged();
			notifyDoneLoading();
		}
	}
	
	/**
	 * Begins the load request process, not load itself. Expected to be called after the load status has been
	 * atomically set to Loading.
	 */
	public void beginLoadRequest() {
		
		// Loading has already been set under the lock by load, so this only sends the change and
		// then asks for the request.
		this.notifyLoadStatusChanged();
		this.requestPendingRequest();
	}
	
	/**
	 * Starts loading if not loaded yet. Does nothing while loading; if already loaded or failed, the current result
	 * is sent to the load complete listener.
	 */
	@Override
	public void load() {
		boolean startRequestingLoad = false;
		boolean immediatelyFailLoad = false;
		//lock locally to keep the critical region small and to keep the status set atomically
		synchronized (this.mLock) {
			// The check and the move to Loading happen under one lock, so only one caller of load
			// starts a request even when called at once.
			switch (this.mCoreLoadStatus) {
	            case NOTLOADED:
		            startRequestingLoad = true;
		            this.mCoreLoadStatus = LoadStatus2.LOADING;
	                break;
	            case LOADING:
		            //do nothing
	                break;
	            default:
	            	// Loaded or FailedToLoad: the stored result is sent again, which for Loaded is
	            	// a null error.
	            	immediatelyFailLoad = true;
	                break;
			}
		}
		//now the lock is released, we can dispatch events
		if (startRequestingLoad) {
			this.beginLoadRequest();
		}
		else {
			if (immediatelyFailLoad) {
				//already loaded or failed: report the current result
				this.notifyDoneLoading();
			}
		}
	}
	
	/**
	 * Retries loading. If the load status is FailedToLoad it is reset to NotLoaded first; then load is called.
	 */
	@Override
	public void retryLoad() {
		// A Loaded status is kept, so retryLoad then only sends the existing result; a load in
		// progress is left to finish.
		synchronized (this.mLock) {
			//Only if the last load attempt FAILED is the status reset.
			if (this.mCoreLoadStatus == LoadStatus2.FAILEDTOLOAD) {
				//retry load request
				this.mCoreLoadStatus = LoadStatus2.NOTLOADED;
				this.mCoreError = null;
				// Cleared so that an earlier user-set failure does not outlive the retry.
				this.mLoadUserDefinedFailure = null;
			}
			
		}
		this.load();
	}
	
	
	
	/**
	 * Used to query the load error, this will be non-null if an error is encountered during loading,
	 * which includes the case where a load request is cancelled.
	 */
	@Override
	public CoreError getLoadError()
	{
		return mCoreError;
	}
	
	/**
	 * Returns the current load status.
	 */
	@Override
	public LoadStatus2 getLoadStatus()
	{
		return this.mCoreLoadStatus;
	}

}
