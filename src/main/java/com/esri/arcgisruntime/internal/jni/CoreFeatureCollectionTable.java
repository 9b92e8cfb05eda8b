/*
 * Wraps a native feature collection table, keeping its pointer in the inherited handle field and
 * forwarding each getter and setter to a static native method keyed by that handle. Each public
 * constructor stores the pointer returned by one native create call, while fromHandle adopts a
 * pointer that already exists. Null wrapper arguments are sent to native code as handle 0, and
 * returned handles are turned back into wrappers through the target types' fromHandle methods.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFeatureCollectionTable extends CoreFeatureTable {
	/**
	 * Called only from fromHandle, which sets handle right after construction.
	 */
	private CoreFeatureCollectionTable() {
	}

	public void setRenderer(CoreRenderer coreRenderer) {
		nativeSetRenderer(getHandle(), (coreRenderer != null) ? coreRenderer.getHandle(): 0);
	}

	public CoreFeatureCollectionTable(CoreVector vector, GeometryType2 geometryType, CoreSpatialReference coreSpatialReference) {
		// geometryType must not be null, because getValue() is called on it directly and would
		// throw NullPointerException; vector and coreSpatialReference fall back to 0 instead.
		handle = nativeCreateWith((vector != null) ? vector.getHandle() : 0, geometryType.getValue(),  (coreSpatialReference != null) ? coreSpatialReference.getHandle(): 0);
	}

	public void setSymbolOverride(CoreFeature coreFeature, CoreSymbol coreSymbol) {
		nativeSetSymbolOverride(getHandle(), (coreFeature != null) ? coreFeature.getHandle(): 0 , (coreSymbol != null) ? coreSymbol.getHandle() : 0);
	}

	public CoreFeatureCollectionTable(CoreElement coreElement) {
		handle = nativeCreateWithFeatureSet((coreElement != null) ? coreElement.getHandle(): 0);
	}

	public CoreFeatureCollectionTable(CoreVector elements, CoreVector geoElements) {
		handle = nativeCreateWithGeoElements(
				(elements != null) ? elements.getHandle() : 0,
				(geoElements != null) ? geoElements.getHandle() : 0
		);
	}

	public CoreFeatureCollectionTable(
		CoreVector vector,
		GeometryType2 geometryType,
		CoreSpatialReference spatialReference,
		boolean z,
		boolean m
	) {
		// Same as the three-argument constructor, but also passes the z and m flags to native code
		// as isGeometryZ and isGeometryM.
		handle = nativeCreateWithZM(
			(vector != null) ?  vector.getHandle() : 0,
			geometryType.getValue(),
			(spatialReference != null) ? spatialReference.getHandle() : 0,
			z,
			m
		);
	}

	/**
	 * Creates a new CoreFeatureCollectionTable with existing handle of native counterpart.
	 * If the parameter is 0, null is returned.
	 * @param ptr a handle to the native counterpart.
	 * @return The new CoreFeatureCollectionTable.
	 */
	public static CoreFeatureCollectionTable fromHandle(long ptr) {
		CoreFeatureCollectionTable result = null;
		// A ptr of 0 yields null rather than a wrapper around an empty handle.
		if (ptr != 0) {
			result = new CoreFeatureCollectionTable();
			// Releases any native object the constructor may have made, so that afterwards the
			// wrapper holds only ptr.
			if (result.handle != 0) {
				nativeDestroy(result.handle);
			}
			result.handle = ptr;
		}
		return result;
	}

	private static native long nativeCreateWith(long vectorAddress, int geometryType, long spatialReferencePointer);
	private static native long nativeCreateWithFeatureSet(long coreElementHandle);
	private static native long nativeCreateWithGeoElements(long elementsAddress, long geoElementsAddress);
	private static native long nativeCreateWithZM(long vectorAddress, int geometryType, long spatialReferencePointer, boolean isGeometryZ, boolean isGeometryM);

	private static native long nativeGetLayerInfo(long runtimecoreFeatureCollectionTablePtr);

	private static native long nativeGetRenderer(long runtimecoreFeatureCollectionTablePtr);

	/**
	 * Returns this FeatureCollectionTable's title as UTF-8 bytes, or null.
	 */
	private static native byte[] nativeGetTitle(long runtimecoreFeatureCollectionTablePtr);


	private static native long nativeIterator(long coreFeatureLayerHandle);

	private static native void nativeSetRenderer(long runtimecoreFeatureCollectionTablePtr, long renderer);

	private static native void nativeSetSymbolOverride(long runtimecoreFeatureCollectionTablePtr, long featurePtr, long symbolPtr);

	private static native void nativeSetTitle(long runtimecoreFeatureCollectionTablePtr, String title);

	public CoreArcGISFeatureLayerInfo getLayerInfo() {
		return CoreArcGISFeatureLayerInfo.fromHandle(nativeGetLayerInfo(getHandle()));
	}

	public CoreRenderer getRenderer() {
		return CoreRenderer.fromHandle(nativeGetRenderer(getHandle()));
	}

	public String getTitle() {
		String title = null;
		// The title comes back as UTF-8 bytes, and a null array means there is no title, so the
		// method returns null.
		byte[] titleBytes = nativeGetTitle(getHandle());
		if (titleBytes != null) {
			try {
				title = new String(titleBytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return title;
	}

	public CoreIterator getIterator() {
		return CoreIterator.fromHandle(nativeIterator(getHandle()));
	}

	public void setTitle(String title) {
		// The String goes to native code as is, with no UTF-8 conversion on this side, unlike
		// getTitle.
		nativeSetTitle(getHandle(), title);
	}

	public CoreSymbol getSymbolOverride(CoreFeature coreFeature) {
		// Looks up the symbol override for one feature; a null feature is sent as handle 0.
		return CoreSymbol.fromHandle(nativeGetSymbolOverride(getHandle(), (coreFeature != null) ? coreFeature.getHandle(): 0));
	}

	private static native long nativeGetSymbolOverride(long runtimecoreFeatureCollectionTablePtr, long featurePtr);
}
