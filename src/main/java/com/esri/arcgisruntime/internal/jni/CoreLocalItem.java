/*
 * Reads a local item's original portal item id, file path, portal URL and type from the native
 * object behind the handle inherited from CoreItem. Text arrives as UTF-8 bytes and is decoded
 * into Java strings, and a null array gives a null string. The two getters at the end only forward
 * to the differently capitalized versions.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * CoreLocalItem class
 * 
 */
public class CoreLocalItem extends CoreItem
{
	
	/**
	 * Private, so instances come only from fromHandle.
	 */
	private CoreLocalItem() {
		//Private constructor 
	}
	
	/**
	 * A 0 handle yields null; otherwise the instance takes ownership of the given handle.
	 */
	public static CoreLocalItem fromHandle(long handle) {
	
		CoreLocalItem instance = null;
		if (handle != 0) {

			instance = new CoreLocalItem();
		
			// Frees any native object the inherited constructor may have set, so overwriting the
			// handle does not leak it.
			if (instance.handle != 0) {
				CoreItem.nativeDestroy(instance.handle);
			}
			
			instance.handle = handle;
		}
		return instance;
	}

	
	//region Methods

	public String getOriginalPortalItemId() {
	
		byte[] idBytes = nativeGetOriginalPortalItemId(getHandle());
		String theId = null;
		
		// A null array from native code means there is no value, so the method returns null
		// instead of an empty string; getPath and getPortalURL follow the same rule.
		if (idBytes != null) {

			try {
				theId = new String(idBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException ex) {				
				// UTF-8 is a charset every Java platform must support, so this branch only
				// satisfies the checked exception, rethrowing it as an ArcGISRuntimeException.
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return theId;
	}

	public String getPath() {
	
		byte[] fpBytes = nativeGetPath(getHandle());
		String thePath = null;
		
		if (fpBytes != null) {

			try {
				thePath = new String(fpBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException ex) {				
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return thePath;
	}

	public String getPortalURL() {
	
		byte[] purlBytes = nativeGetPortalURL(getHandle());
		String thePurl = null;
		
		if (purlBytes != null) {

			try {
				thePurl = new String(purlBytes, "UTF-8");
			}
			catch (UnsupportedEncodingException ex) {				
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return thePurl;
	}


	/**
	 * The native int is turned into a CoreLocalItemType; unknown values are left to fromValue.
	 */
	public CoreLocalItemType getType() {
		return CoreLocalItemType.fromValue(nativeGetType(getHandle()));
	}

	//endregion
	
	//region NativeMethods
	private static native byte[] nativeGetOriginalPortalItemId(long handle);
	private static native byte[] nativeGetPath(long handle);
	private static native byte[] nativeGetPortalURL(long handle);
	private static native int nativeGetType(long handle);
	//endregion
	

	public String getOriginalPortalItemID() {
		return getOriginalPortalItemId();
	}

	public String getPortalUrl() {
		return getPortalURL();
	}
}
