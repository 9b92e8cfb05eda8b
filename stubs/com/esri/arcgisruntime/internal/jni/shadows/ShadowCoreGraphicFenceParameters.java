/*
 * Stand-in for the native core's graphic fences of location alerts (CoreGraphicFenceParameters' JNI
 * methods): the graphics given (ShadowCoreGraphic) and the buffer distance around them, as given.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGraphicFenceParameters.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGraphicFenceParameters {

  /** The object behind the parameters' handle: the graphics (ShadowCoreGraphic's objects) and the buffer distance. */
  static final class Fence {
    final List<Object> graphics = new ArrayList<>();
    final double bufferDistance;

    Fence(long graphics, double bufferDistance) {
      if (graphics != 0) {
        for (ShadowCoreElement.Element element : RuntimeCore.get(graphics, ShadowCoreVector.Vector.class).elements) {
          this.graphics.add(element.value);
        }
      }
      this.bufferDistance = bufferDistance;
    }
  }

  @Implementation
  protected static long nativeCreateWithGraphics(long graphics) {
    return RuntimeCore.newHandle(new Fence(graphics, 0));
  }

  @Implementation
  protected static long nativeCreateWithGraphicsAndBufferDistance(long graphics, double bufferDistance) {
    return RuntimeCore.newHandle(new Fence(graphics, bufferDistance));
  }
}
