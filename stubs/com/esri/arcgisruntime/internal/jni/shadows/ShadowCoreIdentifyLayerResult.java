/*
 * Stand-in for the native core's identify results of a layer (CoreIdentifyLayerResult's JNI methods),
 * as the map view's identify (ShadowCoreGeoView) makes them: the layer, the features found (feature
 * elements), their popups (popup elements, when the layer's popups are on), no sublayer results, no
 * error, and whether the results were cut at the maximum asked for.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreIdentifyLayerResult;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreIdentifyLayerResult.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreIdentifyLayerResult {

  /** A layer's identify result. */
  static final class Result {
    final ShadowCoreLayer.Layer layer;
    final ShadowCoreVector.Vector geoElements = new ShadowCoreVector.Vector(ElementType.FEATURE.getValue());
    final ShadowCoreVector.Vector popups = new ShadowCoreVector.Vector(ElementType.POPUP.getValue());
    boolean transferLimitExceeded;

    Result(ShadowCoreLayer.Layer layer) {
      this.layer = layer;
    }
  }

  private static Result result(long handle) {
    return RuntimeCore.get(handle, Result.class);
  }

  @Implementation
  protected static long nativeGetLayerContent(long handle) {
    return ShadowCoreElement.handle(new ShadowCoreElement.Element(ElementType.LAYER, result(handle).layer));
  }

  @Implementation
  protected static long nativeGetGeoElements(long handle) {
    return RuntimeCore.newHandle(result(handle).geoElements);
  }

  @Implementation
  protected static long nativeGetPopups(long handle) {
    return RuntimeCore.newHandle(result(handle).popups);
  }

  @Implementation
  protected static long nativeGetSublayerResults(long handle) {
    result(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.IDENTIFYLAYERRESULT.getValue()));
  }

  @Implementation
  protected static long nativeGetError(long handle) {
    result(handle);
    return 0;
  }

  @Implementation
  protected static boolean nativeGetTransferLimitExceeded(long handle) {
    return result(handle).transferLimitExceeded;
  }

  @Implementation
  protected static boolean nativeGetIsTransferLimitExceeded(long handle) {
    return result(handle).transferLimitExceeded;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
