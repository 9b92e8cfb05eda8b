/*
 * Stand-in for the native core's location alerts (CoreRaldetor's JNI methods) as far as a map's
 * alerts read from its web map (ShadowCoreAlvevexInfo) reach them: every alert here is a fence alert
 * (ShadowCoreFenceRaldetor; RaldetorType 0), its name, requested actions and feed as read, and its
 * release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRaldetor;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRaldetor.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRaldetor {

  private static ShadowCoreFenceRaldetor.Raldetor raldetor(long handle) {
    return RuntimeCore.get(handle, ShadowCoreFenceRaldetor.Raldetor.class);
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    raldetor(handle);
    return 0;
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return raldetor(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  /** A new array of its requested actions. */
  @Implementation
  protected static long nativeGetRequestedActions(long handle) {
    ShadowCoreVector.Vector actions = new ShadowCoreVector.Vector(ElementType.STRING.getValue());
    for (String action : raldetor(handle).requestedActions) {
      actions.elements.add(new ShadowCoreElement.Element(ElementType.STRING, action));
    }
    return RuntimeCore.newHandle(actions);
  }

  @Implementation
  protected static long nativeGetFeed(long handle) {
    return RuntimeCore.newHandle(raldetor(handle).feed);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
