package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mutable native field description; it may wrap handle 0 when built with the no-argument
 * constructor.
 */
public class CoreFieldDescription {

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		// Initializes the runtime before any native call in this class.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * get a CoreFieldDescription object from a handle.
	 * 
	 * @param t
	 *          handle
	 * @return CoreFieldDescription object
	 */
	public static CoreFieldDescription fromHandle(long t) {
		CoreFieldDescription coreFieldDescription = null;
		// A zero handle gives null.
		if (t != 0) {
			coreFieldDescription = new CoreFieldDescription();
			// Never true for a new instance, because the public no-argument constructor leaves the
			// handle at 0.
			if (coreFieldDescription.handle != 0) {
				nativeDestroy(coreFieldDescription.handle);
			}
			// From here on the wrapper owns the handle and destroys it when finalized.
			coreFieldDescription.handle = t;
		}
		return coreFieldDescription;
	}

	/**
	 * Get the field alias
	 * 
	 * @return field alias
	 */
	public String getAlias() {
		// Null when native code returns no alias bytes.
		String str = null;
		byte[] nativebytes = nativeGetAlias(this.getHandle());
		if (nativebytes != null) {
			try {
				str = new String(nativebytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return str;
	}

	/**
	 * Get Domain Name
	 * 
	 * @return String domain name
	 */
	public String getDomainName() {
		// Null when native code returns no domain name bytes.
		String str = null;
		byte[] nativebytes = nativeGetDomainName(this.getHandle());
		if (nativebytes != null) {
			try {
				str = new String(nativebytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return str;
	}

	private static native long nativeCreateWithNameAndType(String name, int FieldType);

	private static native byte[] nativeGetAlias(long arcCoreFieldDescription);

	private static native byte[] nativeGetDomainName(long arcCoreFieldDescription);

	private static native boolean nativeGetEditable(long arcCoreFieldDescription);

	private static native int nativeGetFieldType(long arcCoreFieldDescription);

	private static native int nativeGetLength(long arcCoreFieldDescription);

	private static native byte[] nativeGetName(long arcCoreFieldDescription);

	private static native boolean nativeGetNullable(long arcCoreFieldDescription);

	private static native void nativeSetAlias(long arcCoreFieldDescription, String value);

	private static native void nativeSetDomainName(long arcCoreFieldDescription, String value);

	private static native void nativeSetEditable(long arcCoreFieldDescription, boolean value);

	private static native void nativeSetFieldType(long arcCoreFieldDescription, int value);

	private static native void nativeSetLength(long arcCoreFieldDescription, int value);

	private static native void nativeSetName(long arcCoreFieldDescription, String value);

	private static native void nativeSetNullable(long arcCoreFieldDescription, boolean value);

	public static native void nativeDestroy(long arcCoreFieldDescription);

	/**
	 * Leaves the handle at 0, so setters and getters pass 0 to native code until a handle is set.
	 */
	public CoreFieldDescription() {
	}

	/**
	 * Create a CoreFieldDescription with name and field type
	 * 
	 * @param name
	 *          field name
	 * @param fieldtype
	 *          field type
	 */
	public CoreFieldDescription(String name, FieldType fieldtype) {
		// Throws NullPointerException if fieldtype is null; name is passed through unchanged.
		handle = CoreFieldDescription.nativeCreateWithNameAndType(name, fieldtype.getValue());
	}

	/**
	 * Set the Domain Name
	 * 
	 * @param value
	 *          domain name
	 */
	public void setDomainName(String value) {
		// Setters pass the current handle without checking it, so a disposed or empty description
		// sends 0 to native code.
		CoreFieldDescription.nativeSetDomainName(this.getHandle(), value);
	}

	/**
	 * Set the field name.
	 * 
	 * @param value
	 *          field name
	 */
	public void setName(String value) {
		CoreFieldDescription.nativeSetName(this.getHandle(), value);
	}

	/**
	 * Set the alias for the field.
	 * 
	 * @param value
	 *          field alias
	 */
	public void setAlias(String value) {
		CoreFieldDescription.nativeSetAlias(this.getHandle(), value);
	}

	/**
	 * Set the nullable flag
	 * 
	 * @param value
	 *          nullable flag
	 */
	public void setNullable(boolean value) {
		CoreFieldDescription.nativeSetNullable(this.getHandle(), value);
	}

	/**
	 * Set the editable flag
	 * 
	 * @param value
	 *          editable flag
	 */
	public void setEditable(boolean value) {
		CoreFieldDescription.nativeSetEditable(this.getHandle(), value);
	}

	/**
	 * Set the field type
	 * 
	 * @param value
	 *          field type
	 */
	public void setFieldType(FieldType value) {
		// A null value throws NullPointerException before reaching native code.
		CoreFieldDescription.nativeSetFieldType(this.getHandle(), value.getValue());
	}

	/**
	 * Set the length
	 * 
	 * @param value
	 *          length
	 */
	public void setLength(int value) {
		// The length is not checked on the Java side.
		CoreFieldDescription.nativeSetLength(this.getHandle(), value);
	}

	private void dispose() {
		// Only the first call destroys the native object.
		if (mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			// Later calls then send 0 to native code instead of a freed handle.
			handle = 0;
		}
	}

	public boolean isEditable() {
		return CoreFieldDescription.nativeGetEditable(this.getHandle());
	}

	public FieldType getFieldType() {
		return FieldType.fromValue(CoreFieldDescription.nativeGetFieldType(this.getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	@Override
	public void finalize() throws Throwable {
		// Errors are logged and not rethrown, so super.finalize still runs.
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFieldDescription.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * Get the length of the field
	 * 
	 * @return field length
	 */
	public int getLength() {
		return CoreFieldDescription.nativeGetLength(this.getHandle());
	}

	/**
	 * Get the field name
	 * 
	 * @return field name
	 */
	public String getName() {
		// Null when native code returns no name bytes.
		String str = null;
		byte[] nativebytes = CoreFieldDescription.nativeGetName(this.getHandle());
		if (nativebytes != null) {
			try {
				str = new String(nativebytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return str;
	}

	/**
	 * Get the nullable flag from the field
	 * 
	 * @return to check for nullable
	 */
	public boolean isNullable() {
		return CoreFieldDescription.nativeGetNullable(this.getHandle());
	}

}
