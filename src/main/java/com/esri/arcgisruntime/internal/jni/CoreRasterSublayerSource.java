/*
 * Wraps a native raster sublayer source that is identified by a workspace id and a data source
 * name. The public constructor creates it natively and fromHandle adopts an existing one. Both
 * getters read their value back from native code as UTF-8 bytes and decode it into a Java string.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreRasterSublayerSource extends CoreSublayerSource {
	public static CoreRasterSublayerSource fromHandle(long handle) {
		if (handle != 0) {
			CoreRasterSublayerSource obj = new CoreRasterSublayerSource();
			if(obj.handle != 0) {
				// Any nonzero handle set by the base constructor is destroyed through
				// CoreSublayerSource before the given one is adopted.
				CoreSublayerSource.nativeDestroy(obj.handle);
			}
			obj.handle = handle;
			return obj;
		}
		return null;
	}
	public CoreRasterSublayerSource(String workspaceId, String dataSourceName) {
		super();
		handle = nativeCreateWithIdAndName(workspaceId, dataSourceName);
	}
	private CoreRasterSublayerSource() {
		super();
	}
	private static native long nativeCreateWithIdAndName(String workspaceId, String dataSourceName);
	private static native byte[] nativeGetDataSourceName(long handle);
	private static native byte[] nativeGetWorkspaceId(long handle);
	public String getDataSourceName() {
		// Null bytes give a null result; Java requires UTF-8 support, so the wrapping catch is not
		// expected to run.
		byte[] in = nativeGetDataSourceName(getHandle());
		String _result = null;
		if (in != null)
			try {
				_result = new String(in, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return _result;
	}

	public String getWorkspaceId() {
		byte[] in = nativeGetWorkspaceId(getHandle());
		String _result = null;
		if (in != null)
			try {
				_result = new String(in, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		return _result;
	}

}
