/*
 * Stand-in for the native core's transformation catalog (CoreTransformationCatalog's JNI methods) as
 * far as the program's start and the location profiles reach it: the folder where the projection
 * engine finds its data files (the native core reads its data from there; the stand-in only keeps the
 * path), and the datum transformations between two spatial references, read from the app's asset
 * transformations.json (name, wkid and the two geographic systems it joins, "from" and "to"): those
 * that join the references' geographic systems (ShadowCoreSpatialReference's base geographic system), in
 * the file's order, each used forwards or inverted. The file has no areas: an area of interest
 * narrows nothing.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import android.app.ActivityThread;

import com.esri.arcgisruntime.internal.jni.CoreTransformationCatalog;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = CoreTransformationCatalog.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreTransformationCatalog {

  @Implementation
  protected static void nativeSetProjectionEngineDirectory(String value) {
    RuntimeCore.sProjectionEngineDirectory = value;
  }

  /** The folder as UTF-8 bytes, as the JNI method gives it; null when none is set. */
  @Implementation
  protected static byte[] nativeGetProjectionEngineDirectory() {
    return RuntimeCore.bytes(RuntimeCore.sProjectionEngineDirectory);
  }

  @Implementation
  protected static long nativeGetTransformationsBySuitability(long inputSpatialReferenceHandle,
      long outputSpatialReferenceHandle) {
    int input = ShadowCoreSpatialReference.nativeGetWKID(inputSpatialReferenceHandle);
    int output = ShadowCoreSpatialReference.nativeGetWKID(outputSpatialReferenceHandle);
    int from = ShadowCoreSpatialReference.baseGeographic(input);
    int to = ShadowCoreSpatialReference.baseGeographic(output);
    long array = ShadowCoreVector.nativeCreate(ElementType.DATUMTRANSFORMATION.getValue());
    JSONArray transformations = asset("transformations.json");
    for (int i = 0; i < transformations.length(); i++) {
      JSONObject entry = transformations.optJSONObject(i);
      boolean forwards = entry.optInt("from") == from && entry.optInt("to") == to;
      if (from != to && (forwards || (entry.optInt("from") == to && entry.optInt("to") == from))) {
        ShadowCoreDatumTransformation.Transformation transformation = new ShadowCoreDatumTransformation.Transformation(
            entry.optString("name"), entry.optInt("wkid"), !forwards, input, output);
        ShadowCoreVector.nativeAdd(array,
            ShadowCoreElement.handle(new ShadowCoreElement.Element(ElementType.DATUMTRANSFORMATION, transformation)));
      }
    }
    return array;
  }

  @Implementation
  protected static long nativeGetTransformationsBySuitabilityWithAreaOfInterest(long inputSpatialReferenceHandle,
      long outputSpatialReferenceHandle, long areaOfInterestGeometryHandle) {
    return nativeGetTransformationsBySuitability(inputSpatialReferenceHandle, outputSpatialReferenceHandle);
  }

  static JSONArray asset(String name) {
    try (InputStream in = ActivityThread.currentApplication().getAssets().open(name)) {
      return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    } catch (IOException | JSONException e) {
      throw new IllegalStateException("Can't read " + name, e);
    }
  }

  /** Each run of the program starts with no folder set, as a new process does. */
  @Resetter
  public static void reset() {
    RuntimeCore.sProjectionEngineDirectory = null;
  }
}
