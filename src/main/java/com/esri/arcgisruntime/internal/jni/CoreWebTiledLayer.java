/*
 * Creates a native web tiled layer from a template URI and exposes the template and its
 * sub-domains. Four constructors choose among native factories depending on whether sub-domains,
 * tile info and extent are given. A null optional argument is passed as handle 0. The handle field
 * and the disposal logic come from CoreServiceImageTiledLayer. fromHandle wraps an existing layer
 * handle instead.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreWebTiledLayer extends CoreServiceImageTiledLayer
{
	/**
	 * Leaves the inherited handle unset so that fromHandle can assign one.
	 */
	public CoreWebTiledLayer()
	{
	}

	public CoreWebTiledLayer(String templateUri, CoreVector subDomains)
	{
		// A null sub-domain vector is passed as 0, so the native factory receives no sub-domains.
		this.handle = nativeCreateWithSubDomains(templateUri, subDomains != null ? subDomains.getHandle() : 0L);
	}

	public CoreWebTiledLayer(String templateUri, CoreTileInfo tileInfo, CoreEnvelope extent) { this.handle = nativeCreateWithTileInfo(templateUri, tileInfo != null ? tileInfo.getHandle() : 0L, extent != null ? extent.getHandle() : 0L); }


	public CoreWebTiledLayer(String templateUri, CoreVector subDomains, CoreTileInfo tileInfo, CoreEnvelope extent)
	{
		// Each optional argument is mapped separately: null becomes 0 and anything else passes its
		// handle.
		this.handle = nativeCreateWithTileInfoAndSubDomains(templateUri, subDomains != null ? subDomains.getHandle() : 0L, tileInfo != null ? tileInfo.getHandle() : 0L, extent != null ? extent.getHandle() : 0L);
	}

	public CoreWebTiledLayer(String templateUri)
	{
		this.handle = nativeCreateWithURI(templateUri);
	}

	// Wraps an existing native handle; a zero handle yields null.
	public static CoreWebTiledLayer fromHandle(long handle)
	{
		CoreWebTiledLayer layer = null;
		if (handle != 0L)
		{
			layer = new CoreWebTiledLayer();
			if (layer.handle != 0L)
				CoreLayer.nativeDestroy(layer.handle);
			layer.handle = handle;
		}
		return layer;
	}

	private static native long nativeCreateWithSubDomains(String templateUri, long subDomainsHandle);

	private static native long nativeCreateWithTileInfo(String templateUri, long tileInfoHandle, long extentHandle);

	private static native long nativeCreateWithTileInfoAndSubDomains(String templateUri, long subDomainsHandle, long tileInfoHandle, long extentHandle);

	private static native long nativeCreateWithURI(String templateUri);

	private static native long nativeGetSubDomains(long handle);

	private static native byte[] nativeGetTemplateURI(long handle);

	public CoreArray getSubDomains()
	{
		// The sub-domains come back as a native list wrapped by CoreArray.fromHandle.
		return CoreArray.fromHandle(nativeGetSubDomains(getHandle()));
	}

	public String getTemplateURI() {
		// Null bytes from native code give a null template. Otherwise the bytes are decoded as
		// UTF-8.
		byte[] bytes = nativeGetTemplateURI(getHandle());
		String str = null;
		if (bytes != null) {
			try {
				str = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException interopServiceException) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null,null, interopServiceException);
			}
		}
		return str;
	}
}
