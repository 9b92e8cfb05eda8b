package com.esri.arcgisruntime.internal.jni;

/**
 * A feature table backed by a geodatabase. The native handle lives in the inherited field handle.
 */
public class CoreGeodatabaseFeatureTable extends CoreArcGISFeatureTable {

	private static native long nativeCreateFromTable(long Handle, long _relationshipInfo);
	private static native long nativeGetGeodatabase(long Handle);
	private static native boolean nativeHasLocalEditsSince(long Handle, long _value);
	private CoreGeodatabaseFeatureTable() {
	}

	public CoreGeodatabaseFeatureTable(CoreGeodatabaseFeatureTable sourceTable, CoreRelationshipInfo _relationshipInfo) {
		// A null source table or relationship info is passed to native code as handle 0.
		handle = nativeCreateFromTable(sourceTable != null ? sourceTable.getHandle() : 0, _relationshipInfo != null ? _relationshipInfo.getHandle() : 0);
	}

	public CoreGeodatabase getGeodatabase() {
			// Each call returns a new wrapper around the geodatabase handle that native code
			// returns, or null if that handle is 0.
			return CoreGeodatabase.fromHandle(nativeGetGeodatabase(getHandle()));
	}

	public boolean hasLocalEditsSince(CoreDateTime value) {
			return nativeHasLocalEditsSince(getHandle(), value != null ? value.getHandle() : 0);
	}

	// Wraps an existing native handle; a zero handle gives null.
	public static CoreGeodatabaseFeatureTable fromHandle(long _handle) {
		CoreGeodatabaseFeatureTable tempSelf = null;
		if(_handle != 0) {
			tempSelf = new CoreGeodatabaseFeatureTable();
			// This uses the base table's destroy function, because handle and its lifetime belong to
			// the parent wrapper classes.
			if(tempSelf.handle != 0) {
				CoreFeatureTable.nativeDestroy(tempSelf.handle);
			}
			tempSelf.handle = _handle;
		}
		return tempSelf;
	}
}
