/*
 * Stand-in for the native core's feature edit results (CoreFeatureEditResult's JNI methods; the edit
 * result's own are ShadowCoreEditResult's) as far as a service feature table's applied edits reach
 * them: the results of the feature's attachment edits, none here.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFeatureEditResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFeatureEditResult {

  @Implementation
  protected static long nativeGetAttachmentResults(long handle) {
    ShadowCoreEditResult.result(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.FEATUREEDITRESULT.getValue()));
  }
}
