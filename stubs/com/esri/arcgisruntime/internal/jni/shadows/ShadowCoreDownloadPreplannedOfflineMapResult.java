/*
 * Stand-in for the native core's result of a preplanned area's download (CoreDownloadPreplannedOfflineMapResult's JNI methods): the
 * offline map written (ShadowCoreOfflineMapTask); a layer or table that can't be taken offline fails the
 * whole job, so a result has no layer or table errors.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreDownloadPreplannedOfflineMapResult {

  @Implementation
  protected static long nativeGetLayerErrors(long handle) {
    RuntimeCore.get(handle, ShadowCoreOfflineMapTask.OfflineMap.class);
    return RuntimeCore.newHandle(new ShadowCoreDictionary.Dictionary(ElementType.LAYER.getValue(), ElementType.ERROR.getValue()));
  }

  @Implementation
  protected static long nativeGetTableErrors(long handle) {
    RuntimeCore.get(handle, ShadowCoreOfflineMapTask.OfflineMap.class);
    return RuntimeCore.newHandle(new ShadowCoreDictionary.Dictionary(ElementType.FEATURETABLE.getValue(), ElementType.ERROR.getValue()));
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
