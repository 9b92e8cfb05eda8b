/*
 * Holds the parameters of a native related-features query: relationship info, where clause,
 * maximum feature count, result offset, return-geometry flag and order-by fields. Each accessor
 * reads or writes its value on the native object behind the handle, and strings come back as UTF-8
 * bytes. The no-argument constructor creates no native object and leaves the handle at 0. The
 * CoreRelationshipInfo constructor creates one natively. The finalizer destroys a nonzero handle
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelatedQueryParameters {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// native handle
	protected long handle;
	/**
	 * Only the first call destroys the handle, and a zero handle skips the native call.
	 */
	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}
	public static native void nativeDestroy(long handle);
	private static native long nativeCreateWithRelationshipInfo(long relationshipInfo);
	private static native int nativeGetMaxFeatures(long relationshipParameters);
	private static native long nativeGetOrderByFields(long relationshipParameters);
	private static native long nativeGetRelationshipInfo(long relationshipParameters);
	private static native int nativeGetResultOffset(long relationshipParameters);
	private static native boolean nativeGetReturnGeometry(long relationshipParameters);
	private static native byte[] nativeGetWhereClause(long relationshipParameters);
	private static native void nativeSetMaxFeatures(long relationshipParameters, int value);
	private static native void nativeSetRelationshipInfo(long relatedQueryParameters, long relationshipInfo);
	private static native void nativeSetResultOffset(long relationshipParameters, int value);
	private static native void nativeSetReturnGeometry(long relationshipParameters, boolean returnGeometry);
	private static native void nativeSetWhereClause(long relationshipParameters, String whereClause);

	/**
	 * Leaves the handle at 0, so the accessors pass 0 to native code.
	 */
	public CoreRelatedQueryParameters() {
		super();
	}
	public int getMaxFeatures() {
		return nativeGetMaxFeatures(getHandle());
	}

	public long getHandle() {
		return handle;
	}

	public CoreVector getOrderByFields() {
		return CoreVector.fromHandle(nativeGetOrderByFields(getHandle()));
	}


	public CoreRelationshipInfo getRelationshipInfo() {
		return CoreRelationshipInfo.fromHandle(nativeGetRelationshipInfo(getHandle()));
	}

	public int getResultOffset() {
		return nativeGetResultOffset(getHandle());
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRelatedQueryParameters.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	public boolean isReturnGeometry() {
		return nativeGetReturnGeometry(getHandle());
	}
	public String getWhereClause() {
		// Null bytes give a null clause; otherwise the bytes are decoded as UTF-8, and a decoding
		// failure surfaces as an ArcGISRuntimeException carrying COMMONUSERDEFINEDFAILURE.
		byte[] in = nativeGetWhereClause(getHandle());
		String _result = null;
		if (in != null)
			try {
				_result = new String(in, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return _result;
	}
	public void setMaxFeatures(int value) {
		nativeSetMaxFeatures(getHandle(), value);
	}
	public void setReturnGeometry(boolean returnGeometry) {
		nativeSetReturnGeometry(getHandle(), returnGeometry);
	}
	public void setWhereClause(String whereClause) {
		// The clause string is handed to native code unchanged; nothing is checked here.
		nativeSetWhereClause(getHandle(), whereClause);
	}
	public void setRelationshipInfo(CoreRelationshipInfo relationshipInfo) {
		// A null relationship info is sent as handle 0.
		nativeSetRelationshipInfo(getHandle(), relationshipInfo != null ? relationshipInfo.getHandle() : 0);
	}



	public CoreRelatedQueryParameters(CoreRelationshipInfo info) {
		super();
		// A null info is passed to native creation as 0, and the new object owns the returned
		// handle.
		handle = nativeCreateWithRelationshipInfo(info != null ? info.getHandle() : 0);
	}






	public void setResultOffset(int value) {
		// The offset is passed through unchecked; a negative value, for example, reaches native
		// code as given.
		nativeSetResultOffset(getHandle(), value);
	}
}
