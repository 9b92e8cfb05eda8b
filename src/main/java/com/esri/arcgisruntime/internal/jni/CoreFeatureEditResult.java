package com.esri.arcgisruntime.internal.jni;

/**
 * Edit result for a feature, adding the per-attachment results to the base edit result.
 */
public class CoreFeatureEditResult extends CoreEditResult {

	private CoreFeatureEditResult() {
	}

	private static native long nativeGetAttachmentResults(long runtimecoreFeatureEditResultPtr);

  	/**
  	 * Creates a new CoreFeatureEditResult with existing handle of native counterpart.
  	 * If the parameter is 0, null is returned.
  	 * @param ptr a handle to the native counterpart.
  	 * @return The new CoreFeatureEditResult.
  	 */
  	public static CoreFeatureEditResult fromHandle(long ptr) {
  		// A 0 pointer gives null; otherwise the wrapper takes on the given native pointer.
  		CoreFeatureEditResult result = null;
  		if (ptr != 0) {
  			result = new CoreFeatureEditResult();
			// Frees any handle the constructor made before it is overwritten.
			if (result.handle != 0) {
				nativeDestroy(result.handle);
			}
  			result.handle = ptr;
  		}
  		return result;
  	}

	public CoreArray getAttachmentResults() {
		return CoreArray.fromHandle(nativeGetAttachmentResults(getHandle()));
	}
}
