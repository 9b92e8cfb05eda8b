/*
 * Stand-in for the native core's datum transformations (CoreDatumTransformation's JNI methods) as far
 * as the location profiles reach them: a geographic transformation of the transformation catalog's
 * data file (see ShadowCoreTransformationCatalog), its name, the spatial references it was asked
 * between, equality and hash by its id and direction, and its release. The stand-in ships no
 * projection engine files and none are needed: no file is missing.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreDatumTransformation.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreDatumTransformation {

  /** The object behind a transformation's handle: an entry of the data file, the way it is used, and its ends. */
  static final class Transformation {
    final String name;
    final int wkid;
    final boolean inverse;
    final int inputWkid;
    final int outputWkid;

    Transformation(String name, int wkid, boolean inverse, int inputWkid, int outputWkid) {
      this.name = name;
      this.wkid = wkid;
      this.inverse = inverse;
      this.inputWkid = inputWkid;
      this.outputWkid = outputWkid;
    }
  }

  private static Transformation transformation(long handle) {
    return RuntimeCore.get(handle, Transformation.class);
  }

  /** DatumTransformationType.GEOGRAPHICTRANSFORMATION. */
  @Implementation
  protected static int nativeGetObjectType(long handle) {
    transformation(handle);
    return 1;
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return transformation(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static boolean nativeGetIsMissingProjectionEngineFiles(long handle) {
    transformation(handle);
    return false;
  }

  @Implementation
  protected static long nativeGetInputSpatialReference(long handle) {
    return ShadowCoreSpatialReference.nativeCreate(transformation(handle).inputWkid);
  }

  @Implementation
  protected static long nativeGetOutputSpatialReference(long handle) {
    return ShadowCoreSpatialReference.nativeCreate(transformation(handle).outputWkid);
  }

  @Implementation
  protected static boolean nativeEquals(long handle, long otherTransformation) {
    if (otherTransformation == 0) {
      return false;
    }
    Transformation a = transformation(handle);
    Transformation b = transformation(otherTransformation);
    return a.wkid == b.wkid && a.inverse == b.inverse;
  }

  @Implementation
  protected static long nativeGetHash(long handle) {
    Transformation transformation = transformation(handle);
    return transformation.inverse ? -transformation.wkid : transformation.wkid;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
