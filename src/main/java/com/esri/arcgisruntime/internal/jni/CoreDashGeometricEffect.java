/*
 * Wraps a native dash geometric effect, created with a default or a given dash template vector,
 * and reads the template back as a CoreVector.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreDashGeometricEffect extends CoreGeometricEffect {

  public CoreDashGeometricEffect() {
    super();
    nativeHandle = nativeCreate();
  }

  private static native long nativeCreate();

  public CoreDashGeometricEffect(CoreVector dashTemplate) {
    super();
    nativeHandle = nativeCreateWithDashTemplate(dashTemplate != null ? dashTemplate.getHandle() : 0);
  }

  private static native long nativeCreateWithDashTemplate(long dashTemplate);

  public static CoreDashGeometricEffect fromHandle(long handle) {
    CoreDashGeometricEffect instance = null;
    if (handle != 0) {
      // The public constructor used here already creates a native effect, so that handle is
      // destroyed before the given one replaces it; otherwise it would never be released.
      instance = new CoreDashGeometricEffect();
      if (instance.nativeHandle != 0) {
        nativeDestroy(instance.nativeHandle);
      }
      instance.nativeHandle = handle;
    }
    return instance;
  }

  public CoreVector getDashTemplate() {
    long handle = nativeGetDashTemplate(getHandle());
    CoreVector goObj = CoreVector.fromHandle(handle);
    return goObj;
  }

  private static native long nativeGetDashTemplate(long handle);

}
