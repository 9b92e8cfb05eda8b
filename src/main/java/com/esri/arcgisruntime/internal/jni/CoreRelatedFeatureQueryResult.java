/*
 * Wraps one native related-feature query result and gives read access to its feature, fields,
 * geometry type, transfer-limit flag, related table, relationship info, spatial reference and an
 * iterator. Each getter passes the handle to a native call and converts the result: handles are
 * wrapped through fromHandle or create, and ints are mapped through fromValue. Instances come from
 * fromHandle, and the finalizer destroys the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRelatedFeatureQueryResult {
	static {
		ArcGISRuntimeEnvironment.initialize();
	}
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	// native handle
	protected long handle;
	/**
	 * Returns null for 0; otherwise the wrapper takes ownership of the handle and destroys it at
	 * finalization.
	 */
	public static CoreRelatedFeatureQueryResult fromHandle(long handle) {
		if (handle != 0) {
			CoreRelatedFeatureQueryResult obj = new CoreRelatedFeatureQueryResult();
			if(obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
			return obj;
		}
		return null;
	}
	/**
	 * compareAndSet lets only the first call destroy the handle, which is then zeroed.
	 */
	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0)
				nativeDestroy(getHandle());
			handle = 0;
		}
	}
	public static native void nativeDestroy(long handle);
	private static native long nativeGetFeature(long relatedFeatureQueryResult);
	private static native long nativeGetFields(long relatedFeatureQueryResult);
	private static native int nativeGetGeometryType(long relatedFeatureQueryResult);
	private static native boolean nativeGetIsTransferLimitExceeded(long relatedFeatureQueryResult);
	private static native long nativeGetRelatedTable(long relatedFeatureQueryResult);
	private static native long nativeGetRelationshipInfo(long relatedFeatureQueryResult);
	private static native long nativeGetSpatialReference(long relatedFeatureQueryResult);
	private static native long nativeIterator(long relatedFeatureQueryResult);

	public CoreArcGISFeature getFeature() {
		return CoreArcGISFeature.fromHandle(nativeGetFeature(getHandle()));
	}

	public CoreArray getFields() {
		return CoreArray.fromHandle(nativeGetFields(getHandle()));
	}


	public GeometryType2 getGeometryType() {
		// The native int is mapped to a GeometryType2 constant by fromValue.
		return GeometryType2.fromValue(nativeGetGeometryType(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	public boolean isTransferLimitExceeded() {
		return nativeGetIsTransferLimitExceeded(getHandle());
	}

	@Override
	public void finalize() throws Throwable {
		// Exceptions from dispose are printed to standard error and not rethrown, and
		// super.finalize still runs in the finally block.
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreRelatedFeatureQueryResult.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * The cast requires the native table to map to a CoreArcGISFeatureTable. Any other type from
	 * create throws ClassCastException.
	 */
	public CoreArcGISFeatureTable getRelatedTable() {
		return (CoreArcGISFeatureTable) CoreFeatureTable.create(nativeGetRelatedTable(getHandle()));
	}

	public CoreRelationshipInfo getRelationshipInfo() {
		return CoreRelationshipInfo.fromHandle(nativeGetRelationshipInfo(getHandle()));
	}

	public CoreSpatialReference getSpatialReference() {
		return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
	}

	public CoreIterator iterator() {
		// Each call makes a fresh native call and wraps the returned handle through
		// CoreIterator.fromHandle.
		return CoreIterator.fromHandle(nativeIterator(getHandle()));
	}
}
