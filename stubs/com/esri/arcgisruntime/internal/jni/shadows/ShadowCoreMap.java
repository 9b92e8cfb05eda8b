/*
 * Stand-in for the native core's maps (CoreMap's JNI methods) as far as an empty map reaches them: a
 * new map (an empty model of ShadowCoreGeoModel) and its utility networks (an empty vector). Tests
 * that make a map name it in their @Config(shadows = ...) with ShadowCoreGeoModel and ShadowCoreVector.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMap.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMap {

  @Implementation
  protected static long nativeCreate() {
    ShadowCoreGeoModel.Model model = new ShadowCoreGeoModel.Model();
    long handle = RuntimeCore.newHandle(model);
    // The first handle of a map is its id; handles handed out later for it keep that id.
    model.instanceId = handle;
    return handle;
  }

  @Implementation
  protected static long nativeGetUtilityNetworks(long handle) {
    return RuntimeCore.newHandle(ShadowCoreGeoModel.model(handle).utilityNetworks);
  }
}
