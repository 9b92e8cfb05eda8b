/*
 * Stand-in for the native core's renderers (CoreRenderer's JNI methods, which every kind of renderer
 * inherits) as far as the tracks layer reaches them: a renderer's kind, its rotation expression and
 * rotation type as set, and its release. The renderers themselves are made by the stand-ins of their
 * kinds (ShadowCoreSimpleRenderer, ShadowCoreUniqueValueRenderer). Nothing is drawn.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRenderer.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRenderer {

  /** The object behind a renderer's handle: its kind (a RendererType value) and its rotation. */
  static class Renderer {
    final int type;
    String rotationExpression = "";
    int rotationType;

    Renderer(int type) {
      this.type = type;
    }
  }

  static Renderer renderer(long handle) {
    return RuntimeCore.get(handle, Renderer.class);
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return renderer(handle).type;
  }

  @Implementation
  protected static void nativeSetRotationExpression(long handle, String rotationExpression) {
    renderer(handle).rotationExpression = rotationExpression != null ? rotationExpression : "";
  }

  @Implementation
  protected static void nativeSetRotationType(long handle, int rotationType) {
    renderer(handle).rotationType = rotationType;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
