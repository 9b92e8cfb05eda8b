/*
 * Wraps a native sort order for related features, which holds an order-by field and a relationship
 * id. Each getter and setter forwards the handle to a static native method, and CoreOrderBy values
 * cross the boundary as handles. The native object comes from the constructor or from fromHandle
 * and is destroyed once by dispose, which the finalizer calls.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupRelatedFeaturesSortOrder {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	public CorePopupRelatedFeaturesSortOrder() {

		handle = nativeCreate();
	}

	/**
	 * Wraps an existing native handle, releasing the one created by the constructor.
	 */
	public static CorePopupRelatedFeaturesSortOrder fromHandle(long nativeHandle) {

		CorePopupRelatedFeaturesSortOrder result = null;
		// A zero handle returns null. Otherwise the constructor's own native object is destroyed
		// before the adopted handle replaces it.
		if (nativeHandle != 0) {
			result = new CorePopupRelatedFeaturesSortOrder();
			if (result.handle != 0)
				nativeDestroy(result.handle);
			result.handle = nativeHandle;
		}
		return result;
	}

	private static native long nativeCreate();

	private static native long nativeGetOrderByField(long handle);

	private static native long nativeGetRelationshipId(long handle);

	public static native void nativeDestroy(long handle);

	private static native void nativeSetOrderByField(long handle, long orderBy);

	private static native void nativeSetRelationshipId(long handle, long id);

	private void dispose() {

		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			// After the destroy the handle is zeroed, so getHandle reports 0 for a disposed
			// instance.
			handle = 0;
		}
	}

	public long getHandle() {

		return handle;
	}

	public void setOrderByField(CoreOrderBy orderBy) {

		// A null orderBy is sent to native code as handle 0.
		nativeSetOrderByField(getHandle(), orderBy != null ? orderBy.getHandle() : 0);
	}

	public CoreOrderBy getOrderByField() {

		long orderByHandle = nativeGetOrderByField(getHandle());
		// The native result is a handle wrapped by CoreOrderBy.fromHandle, not the Java object
		// that was passed to setOrderByField.
		return CoreOrderBy.fromHandle(orderByHandle);
	}

	public long getRelationshipId() {

		// The relationship id is stored natively; no Java-side copy is kept.
		return nativeGetRelationshipId(getHandle());
	}

	public void setRelationshipId(long relationshipId) {

		nativeSetRelationshipId(getHandle(), relationshipId);
	}

	@Override
	public void finalize() throws Throwable {

		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CorePopupRelatedFeaturesSortOrder.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}

	}

}
