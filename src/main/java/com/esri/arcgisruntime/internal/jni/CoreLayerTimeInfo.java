package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps an existing native time-info handle held in a. The default constructor leaves a at 0, so a
 * usable instance comes from fromHandle(long). The handle is destroyed once, when the object is finalized.
 */
public class CoreLayerTimeInfo {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private static native byte[] nativeGetEndTimeField(long handle);

	private static native boolean nativeGetHasLiveData(long handle);

	private static native long nativeGetInterval(long handle);

	private static native byte[] nativeGetStartTimeField(long handle);

	private static native long nativeGetTimeExtent(long handle);

	private static native long nativeGetTimeInterval(long handle);

	private static native long nativeGetTimeReference(long handle);

	private static native int nativeGetTimeUnit(long handle);

	private static native byte[] nativeGetTrackIdField(long handle);

	public static native void nativeDestroy(long handle);

	// Wraps an existing native handle; a zero handle gives null.
	public static CoreLayerTimeInfo fromHandle(long handle) {
		CoreLayerTimeInfo object = null;
		if (handle != 0) {
			object = new CoreLayerTimeInfo();
			if (object.handle != 0) {
				nativeDestroy(object.handle);
			}
			// The wrapper now owns handle and its finalizer destroys it, so the handle should not
			// also be destroyed elsewhere.
			object.handle = handle;
		}
		return object;
	}

	private void dispose() {
		// compareAndSet lets the destroy run at most once. Zeroing the handle makes later getters pass 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	@Override
	public void finalize() throws Throwable {
		try {
			// The JVM discards exceptions thrown from a finalizer, so they are printed here.
			// super.finalize() still runs.
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLayerTimeInfo." + "\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public String getEndTimeField() {
		byte[] bytes = nativeGetEndTimeField(getHandle());
		String value = null;
		// A null array gives a null field name. Every Java platform supports UTF-8, so the catch
		// only satisfies the checked exception.
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public long getHandle() {
		return this.handle;
	}

	public boolean getHasLiveData() {
		return nativeGetHasLiveData(getHandle());
	}

	public CoreTimeValue getInterval() {
		return CoreTimeValue.fromHandle(nativeGetInterval(getHandle()));
	}

	public String getStartTimeField() {
		byte[] bytes = nativeGetStartTimeField(getHandle());
		String value = null;
		// Same decoding as getEndTimeField(): null bytes give null, otherwise the bytes are read as UTF-8.
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public CoreTimeExtent getTimeExtent() {
		return CoreTimeExtent.fromHandle(nativeGetTimeExtent(getHandle()));
	}

	public long getTimeInterval() {
		// Returns the raw native value, unlike getInterval(), which wraps its result in CoreTimeValue.
		return nativeGetTimeInterval(getHandle());
	}

	public CoreTimeReference getTimeReference() {
		return CoreTimeReference.fromHandle(nativeGetTimeReference(getHandle()));
	}

	public CoreTimeUnit getTimeUnit() {
		return CoreTimeUnit.fromValue(nativeGetTimeUnit(getHandle()));
	}

	public String getTrackIdField() {
		byte[] bytes = nativeGetTrackIdField(getHandle());
		String value = null;
		// Same decoding as getEndTimeField(): null bytes give null, otherwise the bytes are read as UTF-8.
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	private static native boolean nativeHasLiveData(long handle);

	public boolean hasLiveData() {
		return nativeHasLiveData(getHandle());
	}
}
