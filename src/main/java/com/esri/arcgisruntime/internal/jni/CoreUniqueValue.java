/*
 * Wraps a native unique-value entry, with its label, description, symbol, alternate symbols and
 * values, behind a long handle. Constructors build the native object from symbol and vector
 * wrappers, passing 0 for any that are null; fromHandle, fromJson and clone wrap handles produced
 * natively. Getters return strings decoded from UTF-8 bytes or new wrappers around returned
 * handles, and getLongValue exposes a native instance id cached on first use. The handle is freed
 * once by release, which the finalizer calls.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUniqueValue implements LongProvider {

	/**
	 * Ensures release frees the native object at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Cached native instance id, null until getLongValue first asks native code; volatile so a
	 * value stored by one thread is seen by others.
	 */
	private volatile Long mInstanceId;

	protected long handle;

	public CoreUniqueValue() {
		handle = nativeCreate();
	}

	public CoreUniqueValue(String value, String label, CoreSymbol symbol, CoreVector values) {

		// A null symbol or values list is passed as handle 0.
		handle = nativeCreateWith(value, label, symbol != null ? symbol.getHandle() : 0,
				values != null ? values.getHandle() : 0);
	}

	public CoreUniqueValue(String value, String label, CoreSymbol symbol, CoreVector values,
			CoreArray alternateSymbols) {

		// Like the four-argument constructor, with alternate symbols also passed as 0 when null.
		handle = nativeCreateWithAlternateSymbols(value, label, symbol != null ? symbol.getHandle() : 0,
				values != null ? values.getHandle() : 0, alternateSymbols != null ? alternateSymbols.getHandle() : 0);
	}

	/**
	 * A 0 handle gives null. Otherwise the native object made by the no-argument constructor is
	 * destroyed and the given handle adopted, so the wrapper owns only the handle passed in.
	 */
	public static CoreUniqueValue fromHandle(long handle) {

		CoreUniqueValue ret = handle != 0 ? new CoreUniqueValue() : null;
		if (ret != null) {
			if (ret.handle != 0) {
				nativeDestroy(ret.handle);
			}
			ret.handle = handle;
		}
		return ret;
	}

	public static CoreUniqueValue fromJson(String json) {

		// A 0 result from nativeFromJSON becomes null through fromHandle.
		return CoreUniqueValue.fromHandle(nativeFromJSON(json));
	}

	public void setDescription(String description) {

		nativeSetDescription(getHandle(), description);
	}

	public CoreVector getAlternateSymbols() {

		return CoreVector.fromHandle(nativeGetAlternateSymbols(getHandle()));
	}

	private void release() {

		// Only the first call passes compareAndSet; the handle is then set to 0 so it is never
		// handed to native code again as if live.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	public void setLabel(String label) {

		nativeSetLabel(getHandle(), label);
	}

	public void setSymbol(CoreSymbol symbol) {

		// A null symbol is sent as handle 0.
		nativeSetSymbol(getHandle(), symbol != null ? symbol.getHandle() : 0);
	}

	@Override
	public CoreUniqueValue clone() {

		// The copy is made natively and wrapped with fromHandle, so it gets a separate wrapper
		// owning the handle nativeClone returns.
		return CoreUniqueValue.fromHandle(nativeClone(getHandle()));
	}

	private static native long nativeCreate();

	private static native long nativeCreateWith(String value, String label, long symbol, long values);

	public static native void nativeDestroy(long handle);

	private static native long nativeGetAlternateSymbols(long handle);

	private static native byte[] nativeGetDescription(long handle);

	private static native void nativeSetDescription(long handle, String description);

	private static native void nativeSetSymbol(long handle, long symbol);

	private static native long nativeFromJSON(String json);

	private static native long nativeGetUnsupportedJSON(long handle);

	private static native long nativeGetValues(long handle);

	@Override
	public Long getLongValue() {

		// The first call fetches the id from native code and stores it, and later calls return the
		// cached Long; two threads racing on the first call may each fetch it, and the last write
		// stays.
		return mInstanceId == null ? (mInstanceId = nativeGetInstanceId(getHandle())) : mInstanceId;
	}

	private static native long nativeGetInstanceId(long handle);

	private static native long nativeCreateWithAlternateSymbols(String value, String label, long symbol, long values,
			long alternateSymbols);

	public String getDescription() {

		// Null bytes give null; otherwise decoded as UTF-8.
		byte[] tmp = nativeGetDescription(getHandle());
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

	public long getHandle() {

		return handle;
	}

	@Override
	public void finalize() throws Throwable {

		try {
			// Frees the native object on collection; errors are printed, and super.finalize still
			// runs.
			release();
		} catch (Exception e) {
			// don't allow finalizers to throw exceptions
			System.err
					.println("Error - exception thrown in finalizer of CoreUniqueValue.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public String getLabel() {

		byte[] tmp = nativeGetLabel(getHandle());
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

	public CoreSymbol getSymbol() {

		return CoreSymbol.fromHandle(nativeGetSymbol(getHandle()));
	}

	private static native long nativeClone(long handle);

	private static native byte[] nativeGetLabel(long handle);

	private static native void nativeSetLabel(long handle, String label);

	private static native long nativeGetSymbol(long handle);

	public CoreDictionary getUnknownJSON() {

		return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
	}

	public CoreDictionary getUnsupportedJSON() {

		return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
	}

	public CoreVector getValues() {

		return CoreVector.fromHandle(nativeGetValues(getHandle()));
	}

	public String toJSON() {

		// Serialized JSON arrives as UTF-8 bytes; null bytes give a null string.
		byte[] tmp = nativeToJSON(getHandle());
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

	private static native byte[] nativeToJSON(long handle);

	private static native long nativeGetUnknownJSON(long handle);

	static {
		// Sets up the runtime environment on first use of the class, before any native call here.
		ArcGISRuntimeEnvironment.initialize();
	}
}
