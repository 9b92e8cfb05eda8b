package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper over a native job message. The handle field owns the native peer, which is freed at
 * most once, by dispose() or by finalization.
 */
public class CoreJobMessage {

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);


	protected long handle;

	/**
	 * Create a CoreJobMessage instance from a handle.
	 *
	 * @return CoreJobMessage 
	 */
	public static CoreJobMessage fromHandle(long jniHandle) {
		// A zero handle returns null, so callers must check for null. A nonzero handle becomes
		// owned by the new instance.
		CoreJobMessage outInstance = null;

		// check that handle is not NULL
		if (jniHandle != 0) {

			// create return object, set the handle
			outInstance = new CoreJobMessage();
			if (outInstance.handle != 0) {
				// delete any existing Core object
				CoreJobMessage.nativeDestroy(outInstance.handle);
			}
			outInstance.handle = jniHandle;

		}

		return outInstance;
	}

	/**
	 * Disposes the object
	 */
	public void dispose() {
		releaseHandle();
	}


	private void releaseHandle() {

		// compareAndSet lets only the first of dispose() and the finalizer free the native peer.
		// Any later call does nothing.
		if (mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(getHandle());
			}

			// After release the getters pass a handle of 0 to native code.
			this.handle = 0;
		}
	}

	public static native void nativeDestroy(long cptr);


	private static native byte[] nativeGetMessage(long cptr);

	private static native int nativeGetSeverity(long cptr);

	private static native int nativeGetSource(long cptr);

	private static native long nativeGetTimestamp(long cptr);

	/**
	 * Gets the handle to the native peer object.
	 *
	 * @return pointer to native object
	 */
	public long getHandle() {
		return this.handle;
	}

	/**
	 * Gets the contents of the message.
	 *
	 * @return String
	 */
	public String getMessage() {
		long jniHandle = getHandle();
		byte[] arr   = nativeGetMessage(jniHandle);
		String outStr = null;
		// A null array from native code yields a null message, not an empty string.
		if (arr != null) {
			try {
				outStr = new String(arr, "UTF-8");
			} catch (UnsupportedEncodingException ex) {
				// Every Java platform is required to support UTF-8. The checked exception is
				// wrapped in an unchecked ArcGISRuntimeException so getMessage() declares none.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return outStr;
	}

	/**
	 * Gets the severity.
	 *
	 * @return CoreJobMessageSeverity
	 */
	public CoreJobMessageSeverity getSeverity() {
		return CoreJobMessageSeverity.fromValue(nativeGetSeverity(getHandle()));
	}

	/**
	 * Gets the source.
	 *
	 * @return CoreJobMessageSource
	 */
	public CoreJobMessageSource getSource() {
		return CoreJobMessageSource.fromValue(nativeGetSource(getHandle()));
	}

	/**
	 * Gets the timestamp.
	 *
	 * @return CoreDateTime
	 */
	public CoreDateTime getTimestamp() {
		return CoreDateTime.fromHandle(nativeGetTimestamp(getHandle()));
	}

	@Override
	public void finalize() throws Throwable {
		// Exceptions are logged rather than rethrown, so super.finalize() still runs.
		try {
			releaseHandle();
		} catch (Exception ex) {
			System.err.println("Error - exception thrown in finalizer of CoreJobMessage.\n" + ex.getMessage());
			ex.printStackTrace();
		} finally {
			super.finalize();
		}
	}
}
