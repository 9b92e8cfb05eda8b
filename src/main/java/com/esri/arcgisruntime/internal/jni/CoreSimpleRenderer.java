/*
 * Wraps a native simple renderer behind the handle field: every getter and setter passes that
 * handle to a static native method, and object arguments cross as their own handles, with null
 * sent as 0. Description and label come back as UTF-8 bytes and are turned into Strings here. The
 * symbol comes back as a handle wrapped by CoreSymbol.fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreSimpleRenderer extends CoreRenderer {

	public CoreSimpleRenderer() {

		handle = nativeCreate();
	}

	public CoreSimpleRenderer(CoreSymbol symbol) {

		handle = nativeCreateWithSymbol(symbol != null ? symbol.getHandle() : 0);
	}

	/**
	 * Adopts an existing native handle, and a 0 handle gives null. The default constructor
	 * allocates a new native renderer, so that object is destroyed before the handle field is
	 * overwritten; otherwise nothing would own it.
	 */
	public static CoreSimpleRenderer fromHandle(long handle) {

		CoreSimpleRenderer ret = null;

		if (handle != 0) {

			ret = new CoreSimpleRenderer();

			if (ret.handle != 0)
				nativeDestroy(ret.handle);

			ret.handle = handle;
		}

		return ret;
	}

	private static native long nativeCreate();

	private static native long nativeCreateWithSymbol(long symbol);

	private static native byte[] nativeGetDescription(long handle);

	private static native byte[] nativeGetLabel(long handle);

	private static native long nativeGetSymbol(long handle);

	private static native void nativeSetDescription(long handle, String value);

	private static native void nativeSetLabel(long handle, String value);

	private static native void nativeSetSymbol(long handle, long symbol);

	/**
	 * Returns null when native code returns no bytes. Otherwise the bytes are decoded as UTF-8,
	 * and an encoding failure becomes an ArcGISRuntimeException with the user-defined failure
	 * code.
	 */
	public String getDescription() {

		String ret = null;

		byte[] retBytes = nativeGetDescription(getHandle());

		if (retBytes != null) {

			try {

				ret = new String(retBytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {

				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return ret;
	}

	public String getLabel() {

		String ret = null;

		byte[] retBytes = nativeGetLabel(getHandle());

		if (retBytes != null) {

			try {

				ret = new String(retBytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {

				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}

		return ret;
	}

	public CoreSymbol getSymbol() {

		return CoreSymbol.fromHandle(nativeGetSymbol(getHandle()));
	}

	public void setDescription(String value) {

		nativeSetDescription(getHandle(), value);
	}

	public void setLabel(String value) {

		nativeSetLabel(getHandle(), value);
	}

	/**
	 * A null symbol is sent as handle 0.
	 */
	public void setSymbol(CoreSymbol value) {

		nativeSetSymbol(getHandle(), value != null ? value.getHandle() : 0);
	}
}
