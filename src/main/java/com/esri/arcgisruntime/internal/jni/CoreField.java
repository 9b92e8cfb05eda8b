package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns one native field handle, which is destroyed once when the object is finalized.
 */
public class CoreField {

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		// The runtime must be initialized before the first native call.
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * get a CoreField object from a handle.
	 * 
	 * @param t
	 *          handle
	 * @return CoreField object
	 */
	public static CoreField fromHandle(long t) {
		CoreField field = null;
		// A zero handle, for example from a failed create or a failed JSON parse, gives null
		// instead of a wrapper.
		if (t != 0) {
			field = new CoreField();
			// A new CoreField has handle 0, so this branch never runs here.
			if (field.handle != 0) {
				nativeDestroy(field.handle);
			}
			// Ownership moves to the wrapper; the caller must not destroy this handle.
			field.handle = t;
		}
		return field;
	}

	/**
	 * Get the Alias from the handle
	 * 
	 * @return Field Alias
	 */
	public String getAlias() {
		// Null when native code gives no alias bytes; an empty array gives an empty string.
		String str = null;
		byte[] nativebytes = nativeGetAlias(this.getHandle());
		if (nativebytes != null) {
			try {
				str = new String(nativebytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is always available, so this is defensive.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return str;
	}

	/**
	 * Get the Domain from the handle
	 * 
	 * @return CoreDomain
	 */
	public CoreDomain getDomain() {
		return CoreDomain.fromHandle(nativeGetDomain(this.getHandle()));
	}

	/**
	 * Get the Editable Falg from the handle
	 * 
	 * @return Editable Falg
	 */
	public boolean isEditable() {
		return nativeGetEditable(this.getHandle());
	}

	/**
	 * Get the FieldType from the handle
	 * 
	 * @return FieldType
	 */
	public FieldType getFieldType() {
		return FieldType.fromValue(nativeGetFieldType(this.getHandle()));
	}

	private static native long nativeCreateDate(String name, String alias);

	private static native long nativeCreateDouble(String name, String alias);

	private static native long nativeCreateFloat(String name, String alias);

	private static native long nativeCreateLongInt(String name, String alias);

	private static native long nativeCreateShortInt(String name, String alias);

	/**
	 * Only text fields take a length; the other create methods pass just the name and alias.
	 */
	private static native long nativeCreateText(String name, String alias, int length);

	private static native long nativeFromJSON(String json);

	private static native byte[] nativeGetAlias(long field);

	private static native long nativeGetDomain(long field);

	private static native boolean nativeGetEditable(long field);

	private static native int nativeGetFieldType(long field);

	private static native int nativeGetLength(long field);

	private static native byte[] nativeGetName(long field);

	private static native boolean nativeGetNullable(long field);

	private static native byte[] nativeToJSON(long handle);

	public static native void nativeDestroy(long t);

	/**
	 * Create a Float Field with name and alias
	 * 
	 * @param name
	 *          name
	 * @param alias
	 *          alias
	 * @return CoreField Float field
	 */
	public static CoreField createFloat(String name, String alias) {
		// Each create method returns null when native code returns handle 0.
		return CoreField.fromHandle(nativeCreateFloat(name, alias));
	}

	/**
	 * Create a Large Integer Field with name and alias
	 * 
	 * @param name
	 *          name
	 * @param alias
	 *          alias
	 * @return CoreField Large integer field
	 */
	public static CoreField createLongInt(String name, String alias) {
		return CoreField.fromHandle(nativeCreateLongInt(name, alias));
	}

	/**
	 * Create a Short Integer Field with name and alias
	 * 
	 * @param name
	 *          name
	 * @param alias
	 *          alias
	 * @return CoreField short integer field
	 */
	public static CoreField createShortInt(String name, String alias) {
		return CoreField.fromHandle(nativeCreateShortInt(name, alias));
	}

	/**
	 * Create a Double Field with name and alias
	 * 
	 * @param name
	 *          name
	 * @param alias
	 *          alias
	 * @return CoreField Double field
	 */
	public static CoreField createDouble(String name, String alias) {
		return CoreField.fromHandle(nativeCreateDouble(name, alias));
	}

	/**
	 * Create a Date Field with name and alias
	 * 
	 * @param name
	 *          name
	 * @param alias
	 *          alias
	 * @return CoreField Date field
	 */
	public static CoreField createDate(String name, String alias) {
		return CoreField.fromHandle(nativeCreateDate(name, alias));
	}

	/**
	 * Create a Text Field with name and alias
	 * 
	 * @param name
	 *          name
	 * @param alias
	 *          alias
	 * @return CoreField Text field
	 */
	public static CoreField createText(String name, String alias, int length) {
		// The length is passed through unchecked, so native code decides how to treat zero or
		// negative values.
		return CoreField.fromHandle(nativeCreateText(name, alias, length));
	}

	/**
	 * Create a CoreField from JSON
	 * 
	 * @param jsonString
	 *          json
	 * @return CoreField
	 */
	public static CoreField fromJSON(String jsonString) {
		// Returns null when native code returns handle 0 for the given JSON.
		return CoreField.fromHandle(nativeFromJSON(jsonString));
	}

	private void dispose() {
		// compareAndSet guarantees the native destroy happens at most once.
		if (mDisposed.compareAndSet(false, true)) {
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle());
			}
			// Cleared so that later calls pass 0 instead of a dangling handle.
			handle = 0;
		}
	}

	public long getHandle() {
		return handle;
	}

	@Override
	public void finalize() throws Throwable {
		// Exceptions are printed and swallowed, and super.finalize still runs.
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreField.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	/**
	 * @return int
	 */
	public int getLength() {
		return nativeGetLength(this.getHandle());
	}

	/**
	 * @return String
	 */
	public String getName() {
		// Null when native code returns no name bytes.
		String str = null;
		byte[] nativebytes = nativeGetName(this.getHandle());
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
	 * @return boolean
	 */
	public boolean isNullable() {
		return nativeGetNullable(this.getHandle());
	}

	/**
	 * @return String
	 */
	public String toJSON() {
		// Null when native code returns no JSON bytes.
		String str = null;
		byte[] nativebytes = nativeToJSON(this.getHandle());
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

}
