/*
 * Read-only wrapper over a native relationship description: cardinality, id, composite flag, key
 * fields, name, related and relationship table ids, and role. Instances come from fromHandle,
 * which adopts a native handle. Numeric getters return native values directly, and enum getters
 * map native ints through fromValue. String getters decode native UTF-8 bytes and return null when
 * native code returns null. The finalizer destroys the handle once, through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelationshipInfo {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long handle;
	/**
	 * Returns null for 0; otherwise the new wrapper adopts the handle, first destroying any
	 * nonzero one it started with.
	 */
	public static CoreRelationshipInfo fromHandle(long handle) {
		if (handle != 0) {
			CoreRelationshipInfo obj = new CoreRelationshipInfo();
			if(obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
			return obj;
		}
		return null;
	}
	/**
	 * compareAndSet lets the finalizer destroy the native object only once, and the handle is then
	 * zeroed.
	 */
	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}
	public static native void nativeDestroy(long handle);
	private static native int nativeGetCardinality(long relationshipInfo);
	private static native long nativeGetId(long relationshipInfo);
	private static native boolean nativeGetIsComposite(long relationshipInfo);
	private static native byte[] nativeGetKeyField(long relationshipInfo);
	private static native byte[] nativeGetKeyFieldInRelationshipTable(long relationshipInfo);
	private static native byte[] nativeGetName(long relationshipInfo);
	private static native long nativeGetRelatedTableId(long relationshipInfo);
	private static native long nativeGetRelationshipTableId(long relationshipInfo);
	private static native int nativeGetRole(long relationshipInfo);
	public RelationshipCardinality2 getCardinality() {
		// The native int is converted to a RelationshipCardinality2 constant by fromValue.
		return RelationshipCardinality2.fromValue(nativeGetCardinality(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	public long getId() {
		// The id is returned as the raw native long, with no wrapping.
		return nativeGetId(getHandle());
	}

	public boolean isComposite() {
		return nativeGetIsComposite(getHandle());
	}

	public String getKeyField() {
		// Null from native code gives null here; other bytes are decoded as UTF-8, which Java
		// always supports, so the catch that wraps UnsupportedEncodingException in
		// ArcGISRuntimeException is not expected to run.
		byte[] in = nativeGetKeyField(getHandle());
		String _result = null;
		if (in != null)
			try {
				_result = new String(in, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return _result;
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRelationshipInfo.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public String getKeyFieldInRelationshipTable() {
		// Decodes the relationship-table key field the same way getKeyField decodes its field.
		byte[] in = nativeGetKeyFieldInRelationshipTable(getHandle());
		String _result = null;
		if (in != null)
			try {
				_result = new String(in, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return _result;
	}

	public String getName() {
		byte[] in = nativeGetName(getHandle());
		String _result = null;
		if (in != null)
			try {
				_result = new String(in, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return _result;
	}

	public long getRelatedTableId() {
		return nativeGetRelatedTableId(getHandle());
	}

	public long getRelationshipTableId() {
		return nativeGetRelationshipTableId(getHandle());
	}

	public RelationshipRole2 getRole() {
		// The role is mapped from its native int through RelationshipRole2.fromValue.
		return RelationshipRole2.fromValue(nativeGetRole(getHandle()));
	}
}
