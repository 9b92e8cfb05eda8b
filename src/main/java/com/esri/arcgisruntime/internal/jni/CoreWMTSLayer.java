/*
 * Creates a native WMTS layer and stores its handle in the field inherited from
 * CoreImageTiledLayer. It can be built from a URL and layer id, optionally with a tile matrix set
 * id and/or image format, or from a WMTS layer info object, optionally with a tile matrix set
 * and/or image format. Object arguments travel as their handles, with null sent as 0, while image
 * formats travel as their int values. Getters read back the layer id, URL, layer info, matrix set,
 * preferred format and custom parameters from the same handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreWMTSLayer extends CoreImageTiledLayer {

	/**
	 * Used only by fromHandle, which then sets the handle itself.
	 */
	private CoreWMTSLayer()
	{
		super();
	}

	public CoreWMTSLayer(
			String _url,
			String _layerId) {
		// The base constructor runs first; the native result then overwrites the inherited handle.
		super();

		handle = nativeCreateWithURLAndLayerId(
				_url,
				_layerId);
	}

	private static native long nativeCreateWithURLAndLayerId(
			String _url,
			String _layerId);

	public CoreWMTSLayer(
			String _url,
			String _layerId,
			String _matrixSetId) {
		super();

		handle = nativeCreateWithURLLayerIdAndMatrixSetId(
				_url,
				_layerId,
				_matrixSetId);
	}

	private static native long nativeCreateWithURLLayerIdAndMatrixSetId(
			String _url,
			String _layerId,
			String _matrixSetId);

	public CoreWMTSLayer(
			String _url,
			String _layerId,
			TileImageFormat _format) {
		super();

		// The format is read with getValue before the native call, so a null format throws
		// NullPointerException here.
		handle = nativeCreateWithURLLayerIdAndImageFormat(
				_url,
				_layerId,
				_format.getValue());
	}

	private static native long nativeCreateWithURLLayerIdAndImageFormat(
			String _url,
			String _layerId,
			int _format);

	public CoreWMTSLayer(
			String _url,
			String _layerId,
			String _matrixSetId,
			TileImageFormat _format) {
		super();

		handle = nativeCreateWithURLLayerIdMatrixSetIdAndImageFormat(
				_url,
				_layerId,
				_matrixSetId,
				_format.getValue());
	}

	private static native long nativeCreateWithURLLayerIdMatrixSetIdAndImageFormat(
			String _url,
			String _layerId,
			String _matrixSetId,
			int _format);

	public CoreWMTSLayer(
			CoreWMTSLayerInfo _wmtsLayerInfo) {
		super();

		// A null layer info is sent to native code as handle 0.
		handle = nativeCreateWithWMTSLayerInfo(
				  _wmtsLayerInfo != null ? _wmtsLayerInfo.getHandle() : 0);
	}

	private static native long nativeCreateWithWMTSLayerInfo(
			long _wmtsLayerInfo);

	public CoreWMTSLayer(
			CoreWMTSLayerInfo _wmtsLayerInfo,
			CoreWMTSTileMatrixSet _matrixSet) {
		super();

		// Either object may be null; each is sent as handle 0 in that case.
		handle = nativeCreateWithWMTSLayerInfoAndTileMatrixSet(
				  _wmtsLayerInfo != null ? _wmtsLayerInfo.getHandle() : 0,
				  _matrixSet != null ? _matrixSet.getHandle() : 0);
	}

	private static native long nativeCreateWithWMTSLayerInfoAndTileMatrixSet(
			long _wmtsLayerInfo,
			long _matrixSet);

	public CoreWMTSLayer(
			CoreWMTSLayerInfo _wmtsLayerInfo,
			TileImageFormat _format) {
		super();

		// The info may be null, becoming 0, but the format must not be, since getValue is called
		// on it.
		handle = nativeCreateWithWMTSLayerInfoAndImageFormat(
				  _wmtsLayerInfo != null ? _wmtsLayerInfo.getHandle() : 0,
				_format.getValue());
	}

	private static native long nativeCreateWithWMTSLayerInfoAndImageFormat(
			long _wmtsLayerInfo,
			int _format);

	public CoreWMTSLayer(
			CoreWMTSLayerInfo _wmtsLayerInfo,
			CoreWMTSTileMatrixSet _tileMatrixSet,
			TileImageFormat _format) {
		super();

		handle = nativeCreateWithWMTSLayerInfoTileMatrixSetAndImageFormat(
				  _wmtsLayerInfo != null ? _wmtsLayerInfo.getHandle() : 0,
				  _tileMatrixSet != null ? _tileMatrixSet.getHandle() : 0,
				_format.getValue());
	}

	private static native long nativeCreateWithWMTSLayerInfoTileMatrixSetAndImageFormat(
			long _wmtsLayerInfo,
			long _tileMatrixSet,
			int _format);

	/**
	 * A zero handle yields null; otherwise the new wrapper adopts the handle.
	 */
	public static CoreWMTSLayer fromHandle(long handle) {
		if (handle == 0) {
			return null;
		}

		CoreWMTSLayer thisObj = new CoreWMTSLayer();

		// Release the native object that the new Java object will be replacing.
		if (thisObj.handle != 0) {
			// Destroy goes through the CoreLayer native method because the handle refers to a
			// layer object.
			com.esri.arcgisruntime.internal.jni.CoreLayer.nativeDestroy(thisObj.handle);
		}

		thisObj.handle = handle;

		return thisObj;
	}

	public CoreDictionary getCustomParameters() {
		return CoreDictionary.fromHandle(
			nativeGetCustomParameters(
				getHandle()));
	}

	private static native long nativeGetCustomParameters(
			long handle);

	public String getLayerId() {
		// Decodes the native bytes as UTF-8; a null array yields null.
		byte[] _retVal = nativeGetLayerId(
			getHandle());
		String _retValTemp = null;
		try {
			if(_retVal != null) {
				_retValTemp = new String(_retVal, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return _retValTemp;
	}

	private static native byte[] nativeGetLayerId(
			long handle);

	public CoreWMTSLayerInfo getLayerInfo() {
		return CoreWMTSLayerInfo.fromHandle(
			nativeGetLayerInfo(
				getHandle()));
	}

	private static native long nativeGetLayerInfo(
			long handle);

	public TileImageFormat getPreferredImageFormat() {
		// Native code returns an int that is mapped back to the enum through
		// TileImageFormat.fromValue.
		return TileImageFormat.fromValue(
			nativeGetPreferredImageFormat(
				getHandle()));
	}

	private static native int nativeGetPreferredImageFormat(
			long handle);

	public CoreWMTSTileMatrixSet getTileMatrixSet() {
		// The matrix set is returned as a new wrapper around the native handle.
		return CoreWMTSTileMatrixSet.fromHandle(
			nativeGetTileMatrixSet(
				getHandle()));
	}

	private static native long nativeGetTileMatrixSet(
			long handle);

	public String getUrl() {
		// Decodes the native bytes as UTF-8; a null array yields null.
		byte[] _retVal = nativeGetURL(
			getHandle());
		String _retValTemp = null;
		try {
			if(_retVal != null) {
				_retValTemp = new String(_retVal, "UTF-8");
			}
		}
		catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
		}
		return _retValTemp;
	}

	private static native byte[] nativeGetURL(
			long handle);

	public String getURL() {
		// Both spellings return the same decoded string, since this one just delegates.
		return getUrl();
	}
}
