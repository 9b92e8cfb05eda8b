/*
 * Exposes the identifier and scale denominator of one native WMTS tile matrix through a long
 * handle. The identifier is decoded from UTF-8 bytes, or null if none come back. The scale
 * denominator is returned straight from native code. fromHandle attaches the handle, and the
 * finalizer calls dispose to release it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWMTSTileMatrix
{
	private final AtomicBoolean mDisposed;
	/**
	 * Zero until fromHandle sets it, and zero again after dispose.
	 */
	protected long handle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public CoreWMTSTileMatrix()
	{
		this.mDisposed = new AtomicBoolean(false);
	}

	// Wraps an existing native handle; a zero handle yields null.
	public static CoreWMTSTileMatrix fromHandle(long handle)
	{
		CoreWMTSTileMatrix matrix = null;
		if (handle != 0) {
			matrix = new CoreWMTSTileMatrix();
			if (matrix.handle != 0) {
				nativeDestroy(matrix.handle);
			}
			// The wrapper takes ownership here, so its finalizer later passes this handle to
			// nativeDestroy.
			matrix.handle = handle;
		}
		return matrix;
	}

	private void dispose() {
		// Only the first caller passes the compare-and-set, so the native matrix is freed once.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			this.handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	private static native byte[] nativeGetId(long handle);
	private static native double nativeGetScaleDenominator(long handle);

	public long getHandle() {
		return this.handle;
	}

	public String getId() {
		byte[] bytes = nativeGetId(getHandle());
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

	public double getScaleDenominator() {
		// The native double is returned without conversion or checks.
		return nativeGetScaleDenominator(getHandle());
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			dispose();
		}
		catch (Exception exception)
		{
			// Errors from disposal are printed and swallowed, and super.finalize always runs.
			System.err.println("Error - exception thrown in finalizer of CoreWMTSTileMatrix.\n" + exception.getMessage());
			exception.printStackTrace();
		}
		finally
		{
			super.finalize();
		}
	}
}
