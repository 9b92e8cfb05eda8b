/*
 * Wraps a native geodatabase. It builds it from a path or as a task, looks up feature, annotation
 * and dimension tables by name or service layer id, creates and deletes tables and domains as
 * tasks, and drives transactions. Every operation passes the handle to a static native method, and
 * object results are wrapped through the target type's fromHandle. Four listener slots share one
 * pattern: the add or set method drops any earlier native registration, keeps the new listener
 * only through a WeakReference, and registers this object with native code, which later calls the
 * matching on-method. dispose removes all four registrations before destroying the native
 * geodatabase, and it runs at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeodatabase implements LongProvider, LoadableItem {	
	
	/**
	 * Native geodatabase pointer. It is zero until the path constructor or fromHandle sets it, and
	 * zero again after dispose.
	 */
	protected long handle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Cached instance id. It is volatile so that a value stored by one thread is visible to other
	 * threads calling getLongValue.
	 */
	private volatile Long mInstanceId;
	/**
	 * Each callback handle holds the native registration token returned by the matching nativeSet
	 * call, and is zero while nothing is registered. It is paired with a weak listener reference
	 * that the on-method resolves on each event.
	 */
	private long mDoneLoadingCallbackHandle;
	private WeakReference<ErrorListener2> mDoneLoadingCallbackListener;
	private long mLoadStatusChangedCallbackHandle;
	private WeakReference<LoadStatusListener> mLoadStatusChangedCallbackListener;
	private long mRequestRequiredCallbackHandle;
	private WeakReference<RequestListener> mRequestRequiredCallbackListener;
	private long mTransactionStatusChangedCallbackHandle;
	private WeakReference<BooleanCallback> mTransactionStatusChangedCallbackListener;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * Builds a wrapper with no native object; fromHandle uses this and then assigns an existing
	 * handle.
	 */
	public CoreGeodatabase() {
	}

	private static native void nativeBeginTransaction(long Handle);
	private static native void nativeCancelLoad(long Handle);
	private static native void nativeClose(long Handle);
	private static native void nativeCommitTransaction(long Handle);
	private static native long nativeCreateAsync(String _path);
	private static native long nativeCreateDomainAsync(long Handle, long _handle);
	private static native long nativeCreateTableAsync(long Handle, long _handle);
	private static native long nativeCreateWithPath(String _path);
	private static native long nativeDeleteDomainAsync(long Handle, String _domainName);
	private static native long nativeDeleteTableAsync(long Handle, String _tableName);
	public static native void nativeDestroy(long Handle);
	private static native void nativeDestroyGeodatabaseDoneLoadingCallback(long Handle, long callbackHandle);
	private static native void nativeDestroyGeodatabaseLoadStatusChangedCallback(long Handle, long callbackHandle);
	private static native void nativeDestroyGeodatabaseRequestRequiredCallback(long Handle, long callbackHandle);
	private static native void nativeDestroyGeodatabaseTransactionStatusChangedCallback(long Handle, long callbackHandle);
	private static native long nativeGetDomains(long Handle);
	private static native long nativeGetGenerateGeodatabaseExtent(long Handle);
	private static native long nativeGetGenerateGeodatabaseGeometry(long Handle);
	private static native long nativeGetGeodatabaseAnnotationTable(long Handle, String _name);
	private static native long nativeGetGeodatabaseAnnotationTableByServiceLayerId(long Handle, long _serviceLayerId);
	private static native long nativeGetGeodatabaseAnnotationTables(long Handle);
	private static native long nativeGetGeodatabaseDimensionTable(long Handle, String _name);
	private static native long nativeGetGeodatabaseDimensionTableByServiceLayerId(long Handle, long _serviceLayerId);
	private static native long nativeGetGeodatabaseDimensionTables(long Handle);
	private static native long nativeGetGeodatabaseFeatureTable(long Handle, String _name);
	private static native long nativeGetGeodatabaseFeatureTableByServiceLayerId(long Handle, long _serviceLayerId);
	private static native long nativeGetGeodatabaseFeatureTables(long Handle);
	private static native boolean nativeGetInTransaction(long Handle);
	private static native long nativeGetInstanceId(long Handle);
	private static native boolean nativeGetIsSyncEnabled(long Handle);
	private static native long nativeGetLoadError(long Handle);
	private static native int nativeGetLoadStatus(long Handle);
	private static native long nativeGetMinServerGeneration(long Handle);
	private static native byte[] nativeGetPath(long Handle);
	private static native byte[] nativeGetServiceURL(long Handle);
	private static native long nativeGetSyncId(long Handle);
	private static native int nativeGetSyncModel(long Handle);
	private static native long nativeGetSoldaNia(long Handle, String _name);
	private static native long nativeGetUtilityNetworks(long Handle);
	private static native boolean nativeHasLocalEdits(long Handle);
	private static native void nativeLoad(long Handle);
	private static native void nativeRetryLoad(long Handle);
	private static native void nativeRollbackTransaction(long Handle);
	private static native long nativeSetDoneLoadingCallback(long Handle, Object listener);
	private static native long nativeSetLoadStatusChangedCallback(long Handle, Object listener);
	private static native long nativeSetRequestRequiredCallback(long Handle, Object listener);
	private static native long nativeSetTransactionStatusChangedCallback(long Handle, Object listener);
	public CoreGeodatabase(String path) {
		// Builds the native geodatabase from the given path in a single call, whereas createAsync
		// returns a task instead.
		handle = nativeCreateWithPath(path);
	}

	/**
	 * Transactions are handled entirely by native code: beginTransaction, commitTransaction and
	 * rollbackTransaction only pass the handle, and inTransaction reports the native state.
	 */
	public void beginTransaction() {
			nativeBeginTransaction(getHandle());
	}

	@Override
	public void cancelLoad() {
			nativeCancelLoad(getHandle());
	}

	public void close() {
			nativeClose(getHandle());
	}

	public void commitTransaction() {
			nativeCommitTransaction(getHandle());
	}

	public static CoreTask createAsync(String path) {
			// Static, so no wrapper instance is needed; the native call returns a task handle,
			// which is wrapped as a CoreTask.
			return CoreTask.fromHandle(nativeCreateAsync(path));
	}

	public CoreTask createDomainAsync(CoreDomainDescription _description) {
			// A null description is sent as handle zero, and the returned task tracks the
			// asynchronous creation.
			return CoreTask.fromHandle(nativeCreateDomainAsync(getHandle(), _description != null ? _description.getHandle() : 0));
	}

	public CoreTask createTableAsync(CoreTableDescription _description) {
			return CoreTask.fromHandle(nativeCreateTableAsync(getHandle(), _description != null ? _description.getHandle() : 0));
	}

	public CoreTask deleteDomainAsync(String _domainName) {
			return CoreTask.fromHandle(nativeDeleteDomainAsync(getHandle(), _domainName));
	}

	public CoreTask deleteTableAsync(String _tableName) {
			return CoreTask.fromHandle(nativeDeleteTableAsync(getHandle(), _tableName));
	}

	@Override
	public void finalize() throws Throwable {
		try{
			// Any Exception from dispose is logged rather than rethrown, and super.finalize always
			// runs.
			dispose();
		}
		catch(Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreGeodatabase." + "\n" + e.getMessage());
			e.printStackTrace();
		}
		finally{
			super.finalize();
		}
	}

	public CoreGeodatabaseFeatureTable getAnnotationTable(String _name) {
			return CoreGeodatabaseFeatureTable.fromHandle(nativeGetGeodatabaseAnnotationTable(getHandle(), _name));
	}

	public CoreGeodatabaseFeatureTable getAnnotationTableByServiceLayerId(long _serviceLayerId) {
			return CoreGeodatabaseFeatureTable.fromHandle(nativeGetGeodatabaseAnnotationTableByServiceLayerId(getHandle(), _serviceLayerId));
	}

	public CoreArray getAnnotationTables() {
			return CoreArray.fromHandle(nativeGetGeodatabaseAnnotationTables(getHandle()));
	}

	public CoreArray getDimensionTables() {
			return CoreArray.fromHandle(nativeGetGeodatabaseDimensionTables(getHandle()));
	}

	public CoreGeodatabaseFeatureTable getDimensionTableByServiceLayerId(long _serviceLayerId) {
			return CoreGeodatabaseFeatureTable.fromHandle(nativeGetGeodatabaseDimensionTableByServiceLayerId(getHandle(), _serviceLayerId));
	}

	public CoreArray getFeatureTables() {
			return CoreArray.fromHandle(nativeGetGeodatabaseFeatureTables(getHandle()));
	}

	public CoreGeodatabaseFeatureTable getFeatureTable(String _name) {
			return CoreGeodatabaseFeatureTable.fromHandle(nativeGetGeodatabaseFeatureTable(getHandle(), _name));
	}

	public CoreGeodatabaseFeatureTable getDimensionTable(String _name) {
			return CoreGeodatabaseFeatureTable.fromHandle(nativeGetGeodatabaseDimensionTable(getHandle(), _name));
	}

	public CoreGeodatabaseFeatureTable getFeatureTableByServiceLayerId(long _serviceLayerId) {
			return CoreGeodatabaseFeatureTable.fromHandle(nativeGetGeodatabaseFeatureTableByServiceLayerId(getHandle(), _serviceLayerId));
	}

	public CoreSoldaNia getSoldaNia(String _name) {
			return CoreSoldaNia.fromHandle(nativeGetSoldaNia(getHandle(), _name));
	}

	public boolean hasLocalEdits() {
			return nativeHasLocalEdits(getHandle());
	}

	public void rollbackTransaction() {
			nativeRollbackTransaction(getHandle());
	}

	public boolean inTransaction() {
			return nativeGetInTransaction(getHandle());
	}

	public boolean isSyncEnabled() {
			return nativeGetIsSyncEnabled(getHandle());
	}

	@Override
	public void load() {
			nativeLoad(getHandle());
	}

	@Override
	public void retryLoad() {
			nativeRetryLoad(getHandle());
	}

	@Override
	public void addLoadCompleteListener(ErrorListener2 callback) {
		// Removing the earlier registration first keeps at most one done-loading listener
		// registered at a time. A null callback just clears the slot.
		destroyDoneLoadingCallback();
		if(callback != null) {
			// The listener is held weakly, so this wrapper does not keep it alive. A caller that
			// drops its last reference stops receiving load-complete events.
			mDoneLoadingCallbackListener = new WeakReference<ErrorListener2>(callback);
			// Registers this object, not the listener, with native code. Native code then calls
			// onDoneLoading here, which resolves the weak reference.
			mDoneLoadingCallbackHandle = nativeSetDoneLoadingCallback(handle, this);
		}
	}

	private void destroyDoneLoadingCallback() {
		// A zero token means nothing is registered, so calls before any registration, and repeated
		// calls, do nothing.
		if (mDoneLoadingCallbackHandle != 0) {
			nativeDestroyGeodatabaseDoneLoadingCallback(handle, mDoneLoadingCallbackHandle);
			mDoneLoadingCallbackHandle = 0;
			// Both the token and the listener are cleared, so a later event finds no target.
			mDoneLoadingCallbackListener = null;
		}
	}

	@Override
	public void addLoadStatusListener(LoadStatusListener callback) {
		// Uses the same replace-then-register pattern as addLoadCompleteListener, with events
		// delivered to onLoadStatusChanged.
		destroyLoadStatusChangedCallback();
		if(callback != null) {
			mLoadStatusChangedCallbackListener = new WeakReference<LoadStatusListener>(callback);
			mLoadStatusChangedCallbackHandle = nativeSetLoadStatusChangedCallback(handle, this);
		}
	}

	private void destroyLoadStatusChangedCallback() {
		if (mLoadStatusChangedCallbackHandle != 0) {
			nativeDestroyGeodatabaseLoadStatusChangedCallback(handle, mLoadStatusChangedCallbackHandle);
			mLoadStatusChangedCallbackHandle = 0;
			mLoadStatusChangedCallbackListener = null;
		}
	}

	@Override
	public void addRequestRequiredListener(RequestListener callback) {
		// Uses the same replace-then-register pattern, with native requests delivered to
		// onRequestRequired.
		destroyRequestRequiredCallback();
		if(callback != null) {
			mRequestRequiredCallbackListener = new WeakReference<RequestListener>(callback);
			mRequestRequiredCallbackHandle = nativeSetRequestRequiredCallback(handle, this);
		}
	}

	private void destroyRequestRequiredCallback() {
		if (mRequestRequiredCallbackHandle != 0) {
			nativeDestroyGeodatabaseRequestRequiredCallback(handle, mRequestRequiredCallbackHandle);
			mRequestRequiredCallbackHandle = 0;
			mRequestRequiredCallbackListener = null;
		}
	}

	public void setTransactionStatusChangedListener(BooleanCallback callback) {
		// Uses the same weak-listener registration as the loading listeners, with transaction
		// state changes delivered to onTransactionStatusChanged.
		destroyTransactionStatusChangedCallback();
		if(callback != null) {
			mTransactionStatusChangedCallbackListener = new WeakReference<BooleanCallback>(callback);
			mTransactionStatusChangedCallbackHandle = nativeSetTransactionStatusChangedCallback(handle, this);
		}
	}

	private void destroyTransactionStatusChangedCallback() {
		if (mTransactionStatusChangedCallbackHandle != 0) {
			nativeDestroyGeodatabaseTransactionStatusChangedCallback(handle, mTransactionStatusChangedCallbackHandle);
			mTransactionStatusChangedCallbackHandle = 0;
			mTransactionStatusChangedCallbackListener = null;
		}
	}

	/**
	 * Called from dispose while handle still holds the live pointer, because each native
	 * unregister call takes the geodatabase handle.
	 */
	private void unregisterCallbacks() {
		destroyDoneLoadingCallback();
		destroyLoadStatusChangedCallback();
		destroyRequestRequiredCallback();
		destroyTransactionStatusChangedCallback();
	}

	public CoreArrayObservable getDomains() {
			return CoreArrayObservable.fromHandle(nativeGetDomains(getHandle()));
	}

	public CoreEnvelope getGenerateGeodatabaseExtent() {
			return CoreEnvelope.fromHandle(nativeGetGenerateGeodatabaseExtent(getHandle()));
	}

	public CoreGeometry getGenerateGeodatabaseGeometry() {
			return CoreGeometry.fromHandle(nativeGetGenerateGeodatabaseGeometry(getHandle()));
	}

	public long getHandle() {
			return handle;
	}

	// Instance id is fetched from native code once and cached.
	@Override
	public Long getLongValue() {
		// The check takes no lock, so concurrent first calls may each query native code, and one
		// of the results stays cached.
		if(null == mInstanceId) {
			// Later calls return the cached object without crossing into native code.
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	@Override
	public CoreError getLoadError() {
			return CoreError.fromHandle(nativeGetLoadError(getHandle()));
	}

	@Override
	public LoadStatus2 getLoadStatus() {
			// Maps the native integer status to the LoadStatus2 enum through fromValue.
			return LoadStatus2.fromValue(nativeGetLoadStatus(getHandle()));
	}

	public long getMinServerGeneration() {
			return nativeGetMinServerGeneration(getHandle());
	}

	public String getPath() {
			// Null bytes give a null path; otherwise the bytes are decoded as UTF-8, and the
			// checked encoding exception is wrapped as an ArcGISRuntimeException.
			byte[] bytes = nativeGetPath(getHandle());
			String value = null;
			try {
				if (bytes != null)
					value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
			return value;
	}

	public String getServiceURL() {
			// The bytes are decoded the same way as in getPath.
			byte[] bytes = nativeGetServiceURL(getHandle());
			String value = null;
			try {
				if (bytes != null)
					value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
			return value;
	}

	public CoreGUID getSyncId() {
			return CoreGUID.fromHandle(nativeGetSyncId(getHandle()));
	}

	public SyncModel2 getSyncModel() {
			return SyncModel2.fromValue(nativeGetSyncModel(getHandle()));
	}

	public CoreArray getUtilityNetworks() {
			return CoreArray.fromHandle(nativeGetUtilityNetworks(getHandle()));
	}

	// Wraps an existing native handle; a zero handle gives null.
	public static CoreGeodatabase fromHandle(long _handle) {
		CoreGeodatabase tempSelf = null;
		if(_handle != 0) {
			// The no-argument constructor leaves handle at zero, so the wrapper adopts _handle and
			// owns it from here on.
			tempSelf = new CoreGeodatabase();
			if(tempSelf.handle != 0) {
				nativeDestroy(tempSelf.handle);
			}
			tempSelf.handle = _handle;
		}
		return tempSelf;
	}

	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are removed before the destroy call because each unregister call passes
			// the handle, which is zeroed just below.
			unregisterCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	public void onDoneLoading(long _handle) {
		CoreError _error = CoreError.fromHandle(_handle);
		ErrorListener2 target = null;
		if(mDoneLoadingCallbackListener != null) {
			// get() returns null once the listener has been garbage-collected, and that case is
			// treated the same as having no listener.
			target = mDoneLoadingCallbackListener.get();
		}
		if(target != null) {
			// The error goes to the listener. With no live listener, the error is disposed here
			// instead.
			target.onError(_error);
		} else if(_error != null) {
			_error.dispose();
		}
	}

	public void onLoadStatusChanged(int _newLoadStatus) {
		LoadStatusListener target = null;
		if(mLoadStatusChangedCallbackListener != null) {
			target = mLoadStatusChangedCallbackListener.get();
		}
		if(target != null) {
			// The native int is converted to LoadStatus2 before delivery; with no live listener
			// the event is dropped.
			target.onLoadStatusChanged(LoadStatus2.fromValue(_newLoadStatus));
		}
	}

	public void onRequestRequired(long _handle) {
		CoreRequest _req = CoreRequest.fromHandle(_handle);
		RequestListener target = null;
		if(mRequestRequiredCallbackListener != null) {
			target = mRequestRequiredCallbackListener.get();
		}
		// A request passed to a listener belongs to that listener. If no listener is reachable,
		// the request is released at once with release().
		if(target != null) {
			target.onRequest(_req);
		}
		else if(_req != null)
		{
			_req.release();
		}
	}

	public void onTransactionStatusChanged(boolean _isInTransaction) {
		BooleanCallback target = null;
		if(mTransactionStatusChangedCallbackListener != null) {
			target = mTransactionStatusChangedCallbackListener.get();
		}
		if(target != null) {
			// With no live listener the change is dropped, and since the value is a plain boolean
			// nothing needs releasing.
			target.onChanged(_isInTransaction);
		}
	}
}
