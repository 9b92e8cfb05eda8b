/*
 * Stand-in for the native core's geographic transformations (CoreGeographicTransformation's JNI
 * methods) as far as the location profiles reach them: the steps of a transformation of the catalog's
 * data file (ShadowCoreDatumTransformation), one step each.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeographicTransformation.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeographicTransformation {

  /** A new array of the transformation's one step (the transformation itself, read as a step). */
  @Implementation
  protected static long nativeGetSteps(long handle) {
    ShadowCoreDatumTransformation.Transformation transformation =
        RuntimeCore.get(handle, ShadowCoreDatumTransformation.Transformation.class);
    long array = ShadowCoreVector.nativeCreate(ElementType.GEOGRAPHICTRANSFORMATIONSTEP.getValue());
    ShadowCoreVector.nativeAdd(array, ShadowCoreElement.handle(
        new ShadowCoreElement.Element(ElementType.GEOGRAPHICTRANSFORMATIONSTEP, transformation)));
    return array;
  }
}
