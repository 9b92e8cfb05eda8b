/*
 * Wraps a native utility asset group that is reached only through existing handles: the
 * constructor allocates nothing, and fromHandle attaches a handle from native code. It exposes the
 * group's code, its name, its asset types as a CoreArray and a single asset type looked up by
 * name, plus a native instance id cached in getLongValue. The handle is freed once by release,
 * which the finalizer calls.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssetGroup implements LongProvider {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	private volatile Long mInstanceId;

	public CoreUtilityAssetGroup() {
	}

	public static CoreUtilityAssetGroup fromHandle(long handle) {

		// A 0 handle gives null. The constructor leaves the handle at 0, so the destroy branch is
		// skipped and the given handle is adopted directly.
		CoreUtilityAssetGroup ret = handle != 0 ? new CoreUtilityAssetGroup() : null;
		if (ret != null) {
			if (ret.handle != 0) {
				nativeDestroy(ret.handle);
			}
			ret.handle = handle;
		}
		return ret;
	}

	public CoreUtilityAssetType getAssetType(String assetName) {

		// The name goes to native code unchanged; the returned handle is wrapped by
		// CoreUtilityAssetType.fromHandle.
		return CoreUtilityAssetType.fromHandle(nativeGetAssetType(getHandle(), assetName));
	}

	private void release() {

		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	private static native long nativeGetAssetType(long handle, String assetName);

	private static native long nativeGetAssetTypes(long handle);

	private static native int nativeGetCode(long handle);

	private static native long nativeGetInstanceId(long handle);

	private static native byte[] nativeGetName(long handle);

	public CoreArray getAssetTypes() {

		return CoreArray.fromHandle(nativeGetAssetTypes(getHandle()));
	}

	public int getCode() {

		return nativeGetCode(getHandle());
	}

	@Override
	public Long getLongValue() {

		// Fetched from native code on the first call and returned from the cache afterward.
		return mInstanceId == null ? (mInstanceId = nativeGetInstanceId(getHandle())) : mInstanceId;
	}

	public long getHandle() {

		return handle;
	}

	public String getName() {

		byte[] tmp = nativeGetName(getHandle());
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

	@Override
	public void finalize() throws Throwable {

		try {
			release();
		} catch (Exception e) {
			// don't allow finalizers to throw exceptions
			System.err
					.println("Error - exception thrown in finalizer of CoreUtilityAssetGroup.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	static {
		// Sets up the runtime environment on first use of the class, before any native call here.
		ArcGISRuntimeEnvironment.initialize();
	}
}
