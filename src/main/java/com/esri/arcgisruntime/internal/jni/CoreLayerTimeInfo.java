package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps an existing native time-info handle held in a. The default constructor leaves a at 0, so a
 * usable instance comes from a(long). The handle is destroyed once, when the object is finalized.
 */
public class CoreLayerTimeInfo {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long a;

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
	public static CoreLayerTimeInfo a(long handle) {
		CoreLayerTimeInfo object = null;
		if (handle != 0) {
			object = new CoreLayerTimeInfo();
			if (object.a != 0) {
				nativeDestroy(object.a);
			}
			// The wrapper now owns handle and its finalizer destroys it, so the handle should not
			// also be destroyed elsewhere.
			object.a = handle;
		}
		return object;
	}

	private void a() {
		// compareAndSet lets the destroy run at most once. Zeroing a makes later getters pass 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (c() != 0) {
				nativeDestroy(c());
			}
			a = 0;
		}
	}

	@Override
	public void finalize() throws Throwable {
		try {
			// The JVM discards exceptions thrown from a finalizer, so they are printed here.
			// super.finalize() still runs.
			a();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreLayerTimeInfo." + "\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	public String b() {
		byte[] bytes = nativeGetEndTimeField(c());
		String value = null;
		// A null array gives a null field name. Every Java platform supports UTF-8, so the catch
		// only satisfies the checked exception.
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public long c() {
		return this.a;
	}

	public boolean d() {
		return nativeGetHasLiveData(c());
	}

	public CoreTimeValue e() {
		return CoreTimeValue.a(nativeGetInterval(c()));
	}

	public String f() {
		byte[] bytes = nativeGetStartTimeField(c());
		String value = null;
		// Same decoding as b(): null bytes give null, otherwise the bytes are read as UTF-8.
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}

	public CoreTimeExtent g() {
		return CoreTimeExtent.a(nativeGetTimeExtent(c()));
	}

	public long h() {
		// Returns the raw native value, unlike e(), which wraps its result in CoreTimeValue.
		return nativeGetTimeInterval(c());
	}

	public CoreTimeReference i() {
		return CoreTimeReference.a(nativeGetTimeReference(c()));
	}

	public eb_2 j() {
		return eb_2.a(nativeGetTimeUnit(c()));
	}

	public String k() {
		byte[] bytes = nativeGetTrackIdField(c());
		String value = null;
		// Same decoding as b(): null bytes give null, otherwise the bytes are read as UTF-8.
		if (bytes != null) {
			try {
				value = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return value;
	}
}
