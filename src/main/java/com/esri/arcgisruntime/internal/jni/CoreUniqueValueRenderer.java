/*
 * Extends CoreRenderer with unique-value rendering: a default label and symbol, the field names
 * and the list of unique values, each read or written through static natives on the inherited
 * handle. Getters wrap returned handles in CoreSymbol or CoreVector, and the default label is
 * decoded from UTF-8 bytes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreUniqueValueRenderer extends CoreRenderer {

	public CoreUniqueValueRenderer() {

		super();
		handle = nativeCreate();
	}

	/**
	 * A 0 handle gives null. The native renderer made by the constructor is freed with
	 * CoreRenderer.nativeDestroy before the given handle is adopted, so the result owns only the
	 * handle passed in.
	 */
	public static CoreUniqueValueRenderer fromHandle(long handle) {

		CoreUniqueValueRenderer ret = handle != 0 ? new CoreUniqueValueRenderer() : null;
		if (ret != null) {
			if (ret.handle != 0) {
				CoreRenderer.nativeDestroy(ret.handle);
			}
			ret.handle = handle;
		}
		return ret;

	}

	private static native long nativeCreate();

	private static native byte[] nativeGetDefaultLabel(long handle);

	private static native long nativeGetDefaultSymbol(long handle);

	private static native long nativeGetFieldNames(long handle);

	private static native long nativeGetUniqueValues(long handle);

	private static native void nativeSetDefaultLabel(long handle, String defaultLabel);

	private static native void nativeSetDefaultSymbol(long handle, long defaultSymbol);

	public void setDefaultSymbol(CoreSymbol symbol) {

		// A null symbol is sent as handle 0.
		nativeSetDefaultSymbol(getHandle(), symbol != null ? symbol.getHandle() : 0);
	}

	public void setDefaultLabel(String label) {

		nativeSetDefaultLabel(getHandle(), label);
	}

	public String getDefaultLabel() {

		// Null bytes give a null label; otherwise decoded as UTF-8.
		byte[] tmp = nativeGetDefaultLabel(getHandle());
		String ret = null;
		if (tmp != null) {
			try {
				ret = new String(tmp, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return ret;
	}

	public CoreSymbol getDefaultSymbol() {

		return CoreSymbol.fromHandle(nativeGetDefaultSymbol(getHandle()));
	}

	public CoreVector getFieldNames() {

		return CoreVector.fromHandle(nativeGetFieldNames(getHandle()));
	}

	public CoreVector getUniqueValues() {

		return CoreVector.fromHandle(nativeGetUniqueValues(getHandle()));
	}
}
