/*
 * Wraps a native job handle: start, pause, cancel and cancelAsync drive it, and the getters read
 * its status, progress, messages, error, server job id and JSON form. Six event kinds (job
 * changed, job done, message added, progress changed, request required, status changed) follow one
 * pattern. A set method clears any earlier native registration, stores the listener weakly and
 * registers this object as the caller, and the matching on* method looks up the listener and
 * forwards the event, dropping it if the listener is gone. fromHandle and fromJson return the
 * concrete job subclass chosen from the native object type. The finalizer runs dispose once,
 * clearing callbacks before destroying the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreJob implements LongProvider, StatusListener {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Native pointer for the job; it is set to zero after dispose.
	 */
	protected long handle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	public static native void nativeDestroy(long handle);
	/**
	 * Registration handle for one event; zero means unregistered. The five handle and listener
	 * pairs below follow the same scheme.
	 */
	private long mJobChangedCallbackHandle;
	/**
	 * Held weakly, so a listener the caller does not keep strongly reachable can be collected, and
	 * its events are then dropped.
	 */
	private WeakReference<DoneListener> mJobChangedCallbackListener;
	private long mJobDoneCallbackHandle;
	private WeakReference<ActionListener3> mJobDoneCallbackListener;
	private long mMessageAddedCallbackHandle;
	private WeakReference<JobMessageListener>
		mMessageAddedCallbackListener;
	private long mProgressChangedCallbackHandle;
	private WeakReference<NotifyListener2>
		mProgressChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<RequestListener>
		mRequestRequiredCallbackListener;
	private long mStatusChangedCallbackHandle;
	private WeakReference<ResultListener>
		mStatusChangedCallbackListener;

	private static native void nativeDestroyJobJobChangedCallback(
		long handle, long callbackHandle);
	private static native void nativeDestroyJobJobDoneCallback(
		long handle, long callbackHandle);
	private static native void nativeDestroyJobMessageAddedCallback(
		long handle, long callbackHandle);
	private static native void nativeDestroyJobProgressChangedCallback(
		long handle, long callbackHandle);
	private static native void nativeDestroyJobRequestRequiredCallback(
		long handle, long callbackHandle);
	private static native void nativeDestroyJobStatusChangedCallback(
		long handle, long callbackHandle);
	private static native long nativeSetJobChangedCallback(long handle, Object caller);
	private static native long nativeSetJobDoneCallback(long handle, Object caller);
	private static native long nativeSetMessageAddedCallback(long handle, Object caller);
	private static native long nativeSetProgressChangedCallback(long handle, Object caller);
	private static native long nativeSetRequestRequiredCallback(long handle, Object caller);
	private static native long nativeSetStatusChangedCallback(long handle, Object caller);

	public void setJobChangedCallback(DoneListener listener) {
		// Clearing first means repeated calls replace rather than stack registrations, and a null
		// listener simply unregisters.
		clearJobChangedCallback();
		if (null != listener) {
			mJobChangedCallbackListener =
				new WeakReference<DoneListener>(listener);
			// Native code receives this wrapper as the caller; the returned handle is kept so
			// clearJobChangedCallback can undo the registration.
			mJobChangedCallbackHandle = nativeSetJobChangedCallback(handle, this);
		}
	}
	public void setJobDoneCallback(ActionListener3 listener) {
		clearJobDoneCallback();
		if (null != listener) {
			mJobDoneCallbackListener =
				new WeakReference<ActionListener3>(listener);
			mJobDoneCallbackHandle = nativeSetJobDoneCallback(handle, this);
		}
	}
	public void setMessageAddedCallback(JobMessageListener listener) {
		clearMessageAddedCallback();
		if (null != listener) {
			mMessageAddedCallbackListener =
				new WeakReference<JobMessageListener>(listener);
			mMessageAddedCallbackHandle = nativeSetMessageAddedCallback(handle, this);
		}
	}
	public void setProgressChangedCallback(NotifyListener2 listener) {
		clearProgressChangedCallback();
		if (null != listener) {
			mProgressChangedCallbackListener =
				new WeakReference<NotifyListener2>(listener);
			mProgressChangedCallbackHandle = nativeSetProgressChangedCallback(handle, this);
		}
	}
	@Override
	public void addRequestRequiredListener(RequestListener listener) {
		clearRequestRequiredCallback();
		if (null != listener) {
			mRequestRequiredCallbackListener =
				new WeakReference<RequestListener>(listener);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
		}
	}
	public void setStatusChangedCallback(ResultListener listener) {
		clearStatusChangedCallback();
		if (null != listener) {
			mStatusChangedCallbackListener =
				new WeakReference<ResultListener>(listener);
			mStatusChangedCallbackHandle = nativeSetStatusChangedCallback(handle, this);
		}
	}
	/**
	 * Run by dispose while the handle is still live, since every native unregister call takes it.
	 */
	private void clearCallbacks() {
		clearJobChangedCallback();
		clearJobDoneCallback();
		clearMessageAddedCallback();
		clearProgressChangedCallback();
		clearRequestRequiredCallback();
		clearStatusChangedCallback();
	}
	private void clearJobChangedCallback() {
		// A zero handle means nothing is registered, so clearing twice or clearing an unset event
		// does nothing.
		if (0 != mJobChangedCallbackHandle) {
			nativeDestroyJobJobChangedCallback(handle, mJobChangedCallbackHandle);
			mJobChangedCallbackHandle = 0;
			mJobChangedCallbackListener = null;
		}
	}
	private void clearJobDoneCallback() {
		if (0 != mJobDoneCallbackHandle) {
			nativeDestroyJobJobDoneCallback(handle, mJobDoneCallbackHandle);
			mJobDoneCallbackHandle = 0;
			mJobDoneCallbackListener = null;
		}
	}
	private void clearMessageAddedCallback() {
		if (0 != mMessageAddedCallbackHandle) {
			nativeDestroyJobMessageAddedCallback(handle, mMessageAddedCallbackHandle);
			mMessageAddedCallbackHandle = 0;
			mMessageAddedCallbackListener = null;
		}
	}
	private void clearProgressChangedCallback() {
		if (0 != mProgressChangedCallbackHandle) {
			nativeDestroyJobProgressChangedCallback(handle, mProgressChangedCallbackHandle);
			mProgressChangedCallbackHandle = 0;
			mProgressChangedCallbackListener = null;
		}
	}
	private void clearRequestRequiredCallback() {
		if (0 != mRequestRequiredCallbackHandle) {
			nativeDestroyJobRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}
	private void clearStatusChangedCallback() {
		if (0 != mStatusChangedCallbackHandle) {
			nativeDestroyJobStatusChangedCallback(handle, mStatusChangedCallbackHandle);
			mStatusChangedCallbackHandle = 0;
			mStatusChangedCallbackListener = null;
		}
	}

	public boolean cancel() {
		return nativeCancel(getHandle());
	}
	private static native boolean nativeCancel(long handle);
	public CoreTask cancelAsync() {
		return CoreTask.fromHandle(nativeCancelAsync(getHandle()));
	}
	private static native long nativeCancelAsync(long handle);
	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			final String msg = "Error - exception thrown in finalizer of CoreJob.\n" + e.getMessage();
			System.err.println(msg);
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	// Wraps the handle in the subclass that matches its native object type.
	public static CoreJob fromHandle(long handle) {
		CoreJob ret = null;
		if (0 != handle) {
			// The native type code decides which subclass wrapper is built; for example, a handle
			// whose type is EXPORTTILECACHEJOB becomes a CoreExportTileCacheJob through that
			// class's own fromHandle.
			final JobType type = JobType.fromValue(nativeGetObjectType(handle));
			switch (type) {
                case  DOWNLOADPREPLANNEDOFFLINEMAPJOB:
                	 ret =   CoreDownloadPreplannedOfflineMapJob.fromHandle(handle);
                    break;
                case  ESTIMATETILECACHESIZEJOB:
                	 ret =   CoreEstimateTileCacheSizeJob.fromHandle(handle);
                    break;
                case  EXPORTTILECACHEJOB:
                	 ret =   CoreExportTileCacheJob.fromHandle(handle);
                    break;
                case  EXPORTVECTORTILESJOB:
                	 ret =   CoreExportVectorTilesJob.fromHandle(handle);
                    break;
                case  GENERATEGEODATABASEJOB:
                	 ret =   CoreGenerateGeodatabaseJob.fromHandle(handle);
                    break;
                case  GENERATEOFFLINEMAPJOB:
                	 ret =   CoreGenerateOfflineMapJob.fromHandle(handle);
                    break;
                case  GEOPROCESSINGJOB:
                	 ret =   CoreGeoprocessingJob.fromHandle(handle);
                    break;
                case  OFFLINEMAPSYNCJOB:
                	 ret =   CoreOfflineMapSyncJob.fromHandle(handle);
                    break;
                case  SYNCGEODATABASEJOB:
                	 ret =   CoreSyncGeodatabaseJob.fromHandle(handle);
                    break;
                default:
                	// Any type not listed above throws UnsupportedOperationException naming the
                	// type, rather than producing a plain CoreJob.
                	final String msg = "Unable to create Java wrapper for handle of type: " + type.toString();
					throw new java.lang.UnsupportedOperationException(msg);
			}
		}
		return ret;
	}
	public long getHandle() {
		return handle;
	}
	public static CoreJob fromJson(java.lang.String json) {
		// Parsing happens in native code; the resulting handle goes through fromHandle, so the
		// caller gets the matching subclass, null for a zero handle, or the same exception for an
		// unlisted type.
		return CoreJob.fromHandle(nativeFromJSON(json));
	}
	private static native long nativeFromJSON(String json);
	/**
	 * Cache for the native instance id; volatile so a value written by one thread is visible to
	 * the others.
	 */
	private volatile java.lang.Long mInstanceId;
	@Override
	public java.lang.Long getLongValue() {
		// Lazy fill: two threads racing here may each call native code, and the later write wins;
		// after that, every call returns the cached Long.
		if (null == mInstanceId) {
			mInstanceId = new java.lang.Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}
	private static native long nativeGetInstanceId(long handle);
	public CoreError getError() {
		return CoreError.fromHandle(nativeGetError(getHandle()));
	}
	private static native long nativeGetError(long handle);
	public void onJobChanged() {
		final DoneListener listener;
		if (null != mJobChangedCallbackListener) {
			listener = mJobChangedCallbackListener.get();
		} else {
			listener = null;
		}
		// Events with no payload, here and in onJobDone and onProgressChanged, are dropped when
		// the listener is unset or collected.
		if (null == listener) {
			return;
		}
		listener.onDone();
	}
	public void onJobDone() {
		final ActionListener3 listener;
		if (null != mJobDoneCallbackListener) {
			listener = mJobDoneCallbackListener.get();
		} else {
			listener = null;
		}
		if (null == listener) {
			return;
		}
		listener.onAction();
	}
	public void onMessageAdded(long handle) {
		final JobMessageListener listener;
		// The message is wrapped before the lookup so it can be disposed if no listener takes it;
		// it may be null, which the check below allows for.
		final CoreJobMessage param1 = CoreJobMessage.fromHandle(handle);
		if (null != mMessageAddedCallbackListener) {
			listener = mMessageAddedCallbackListener.get();
		} else {
			listener = null;
		}
		if (null == listener) {
			// Nobody takes the message, so release it here.
			if (null != param1) {
				param1.dispose();
			}
			return;
		}
		listener.onJobMessage(param1);
	}
	public void onProgressChanged() {
		final NotifyListener2 listener;
		if (null != mProgressChangedCallbackListener) {
			listener = mProgressChangedCallbackListener.get();
		} else {
			listener = null;
		}
		if (null == listener) {
			return;
		}
		listener.onNotify();
	}
	public void onRequestRequired(long handle) {
		final RequestListener listener;
		// Follows the same pattern as onMessageAdded, except that an untaken request is released
		// rather than disposed.
		final CoreRequest param1 = CoreRequest.fromHandle(handle);
		if (null != mRequestRequiredCallbackListener) {
			listener = mRequestRequiredCallbackListener.get();
		} else {
			listener = null;
		}
		if (null == listener) {
			// Nobody takes the request, so release it here.
			if (null != param1) {
				param1.release();
			}
			return;
		}
		listener.onRequest(param1);
	}
	public void onStatusChanged(int status0) {
		final ResultListener listener;
		if (null != mStatusChangedCallbackListener) {
			listener = mStatusChangedCallbackListener.get();
		} else {
			listener = null;
		}
		if (null == listener) {
			return;
		}
		// The raw status int is mapped with CoreJobStatus.fromValue before delivery, the same
		// mapping getStatus uses.
		listener.onResult(CoreJobStatus.fromValue(status0));
	}
	public CoreArray getMessages() {
		return CoreArray.fromHandle(nativeGetMessages(getHandle()));
	}
	private static native long nativeGetMessages(long handle);
	public JobType getObjectType() {
		// Reads the same native type code that fromHandle uses to pick the subclass.
		return JobType.fromValue(nativeGetObjectType(getHandle()));
	}
	private static native int nativeGetObjectType(long handle);
	public int getProgress() {
		// The value comes straight from native code; no range is enforced here.
		return nativeGetProgress(getHandle());
	}
	private static native int nativeGetProgress(long handle);
	public java.lang.String getServerJobId() {
		java.lang.String ret = null;
		// A null byte array gives a null id; otherwise the bytes are decoded as UTF-8, and a
		// missing UTF-8 charset becomes an unchecked ArcGISRuntimeException.
		byte[] arr = nativeGetServerJobId(getHandle());
		if (null != arr) {
			try {
				ret = new java.lang.String(arr, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}
	private static native byte[] nativeGetServerJobId(long handle);
	public CoreJobStatus getStatus() {
		return CoreJobStatus.fromValue(nativeGetStatus(getHandle()));
	}
	private static native int nativeGetStatus(long handle);
	public boolean pause() {
		return nativePause(getHandle());
	}
	private static native boolean nativePause(long handle);
	public boolean start() {
		return nativeStart(getHandle());
	}
	private static native boolean nativeStart(long handle);
	public java.lang.String toJson() {
		java.lang.String ret = null;
		// Decodes the native bytes the same way as getServerJobId, with a null array giving null.
		byte[] arr = nativeToJSON(getHandle());
		if (null != arr) {
			try {
				ret = new java.lang.String(arr, "UTF-8");
			} catch (java.io.UnsupportedEncodingException e) {
				throw new com.esri.arcgisruntime.ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						com.esri.arcgisruntime.ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}
	private static native byte[] nativeToJSON(long handle);
	private void dispose() {
		// Only the first caller passes the atomic check, so the handle cannot be destroyed twice.
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks go first because each unregister call passes the still-live handle.
			clearCallbacks();
			if (0 != getHandle()) nativeDestroy(getHandle());
			// Zeroing the handle makes later getHandle calls return zero instead of a freed
			// pointer.
			handle = 0;
		}
	}
}
