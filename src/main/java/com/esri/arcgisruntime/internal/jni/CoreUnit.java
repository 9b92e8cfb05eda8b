/*
 * Base wrapper for native unit objects, exposing name, display names, abbreviation, WKID and unit
 * id through static natives keyed by a long handle. The factories fromWKID and fromUnitId get a
 * native handle and pass it to fromHandle, which reads the native object type and hands the handle
 * to the angular, area or linear subclass wrapper. The no-argument constructor allocates nothing,
 * so a plain instance has handle 0 until a handle is assigned. The handle is freed once by
 * release, called from the finalizer.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUnit {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * 0 means no native object; release sets it back to 0 after destroying.
	 */
	protected long handle;

	/**
	 * Allocates no native object, so the handle stays 0 here.
	 */
	public CoreUnit() {
	}

	public static CoreUnit fromHandle(long handle) {

		// Stays null when the handle is 0.
		CoreUnit ret = null;
		if (handle != 0) {
			// The local variable is named UnitType and hides the enum, so the enum is reached by
			// its fully qualified name.
			UnitType UnitType = com.esri.arcgisruntime.internal.jni.UnitType.fromValue(nativeGetObjectType(handle));
			switch (UnitType) {
			case ANGULARUNIT:
				ret = CoreAngularUnit.fromHandle(handle);
				break;
			case AREAUNIT:
				ret = CoreAreaUnit.fromHandle(handle);
				break;
			case LINEARUNIT:
				ret = CoreLinearUnit.fromHandle(handle);
				break;
			default:
				// Any type other than the three listed ends in UnsupportedOperationException
				// instead of a base CoreUnit.
				throw new UnsupportedOperationException(
						"Unable to create Java wrapper for handle of type: " + UnitType.toString());
			}
		}
		return ret;
	}

	public String getAbbreviation() {

		byte[] tmp = nativeGetAbbreviation(getHandle());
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

	public static CoreUnit fromWKID(int wkid) {

		// The result is the subclass chosen by fromHandle, or null if the native lookup returns 0.
		return fromHandle(nativeFromWKID(wkid));
	}

	public static CoreUnit fromUnitId(int unitId) {

		return fromHandle(nativeFromUnitId(unitId));
	}

	private void release() {

		// Only the first call passes compareAndSet; the handle is then zeroed so later getters
		// pass 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	private static native long nativeFromWKID(int wkid);

	private static native long nativeFromUnitId(int unitId);

	private static native byte[] nativeGetAbbreviation(long handle);

	public static native void nativeDestroy(long handle);

	public String getDisplayName() {

		byte[] tmp = nativeGetDisplayName(getHandle());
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

	private static native int nativeGetUnitId(long handle);

	private static native byte[] nativeGetDisplayName(long handle);

	private static native int nativeGetObjectType(long handle);

	private static native int nativeGetWKID(long handle);

	private static native byte[] nativeGetName(long handle);

	@Override
	public void finalize() throws Throwable {

		try {
			release();
		} catch (Exception e) {
			// don't allow finalizers to throw exceptions
			System.err
					.println("Error - exception thrown in finalizer of CoreUnit.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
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

	public UnitType getObjectType() {

		// Same qualified lookup as in fromHandle, reading the type of this wrapper's own handle.
		return com.esri.arcgisruntime.internal.jni.UnitType.fromValue(nativeGetObjectType(getHandle()));
	}

	public String getPluralDisplayName() {

		byte[] tmp = nativeGetPluralDisplayName(getHandle());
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

	private static native byte[] nativeGetPluralDisplayName(long handle);

	public int getUnitId() {

		return nativeGetUnitId(getHandle());
	}

	public int getWKID() {

		return nativeGetWKID(getHandle());
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}
}
