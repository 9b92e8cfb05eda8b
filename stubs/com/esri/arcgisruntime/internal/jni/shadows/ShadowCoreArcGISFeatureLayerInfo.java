/*
 * Stand-in for the native core's ArcGIS feature layer infos (CoreArcGISFeatureLayerInfo's JNI
 * methods) as far as a feature's related records and attachments reach them: a service layer's
 * definition as the service gave it (a JSON object held as given): its relationships
 * (ShadowCoreRelationshipInfo objects), whether it has attachments, its layer id, its capabilities, its
 * display field, its service's version (currentVersion) and its editor tracking fields (none).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreArcGISFeatureLayerInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreArcGISFeatureLayerInfo {

  static JSONObject definition(long handle) {
    return RuntimeCore.get(handle, JSONObject.class);
  }

  /** A new array of the layer's relationships. */
  @Implementation
  protected static long nativeGetRelationshipInfos(long handle) {
    ShadowCoreVector.Vector relationships = new ShadowCoreVector.Vector(ElementType.RELATIONSHIPINFO.getValue());
    JSONArray array = definition(handle).optJSONArray("relationships");
    for (int i = 0; array != null && i < array.length(); i++) {
      relationships.elements.add(new ShadowCoreElement.Element(ElementType.RELATIONSHIPINFO, array.optJSONObject(i)));
    }
    return RuntimeCore.newHandle(relationships);
  }

  @Implementation
  protected static boolean nativeGetHasAttachments(long handle) {
    return definition(handle).optBoolean("hasAttachments");
  }

  /** The layer's editor tracking fields: none (0) where its definition names none (the served layers name none). */
  @Implementation
  protected static long nativeGetEditFieldsInfo(long handle) {
    if (definition(handle).has("editFieldsInfo")) {
      throw new UnsupportedOperationException("editor tracking fields have no stand-in");
    }
    return 0;
  }

  /** The capabilities its definition names (ShadowCoreFeatureServiceCapabilities). */
  @Implementation
  protected static long nativeGetCapabilities(long handle) {
    return RuntimeCore.newHandle(new ShadowCoreFeatureServiceCapabilities.Capabilities(definition(handle).optString("capabilities")));
  }

  /** The version of the service the definition came from (its currentVersion), or none (null). */
  @Implementation
  protected static byte[] nativeGetVersion(long handle) {
    return RuntimeCore.bytes(definition(handle).optString("currentVersion", null));
  }

  @Implementation
  protected static long nativeGetServiceLayerId(long handle) {
    return definition(handle).optLong("id", -1);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  /** Whether the layer's features have z values, as its definition says (none when it doesn't say). */
  @Implementation
  protected static boolean nativeGetHasZ(long handle) {
    return definition(handle).optBoolean("hasZ");
  }

  /** The field its definition names as the display field. */
  @Implementation
  protected static byte[] nativeGetDisplayFieldName(long handle) {
    return definition(handle).optString("displayField").getBytes(java.nio.charset.StandardCharsets.UTF_8);
  }
}
