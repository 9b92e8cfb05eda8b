/*
 * Stand-in for the native core's relationship infos (CoreRelationshipInfo's JNI methods) as far as
 * a feature's related records reach them: a relationship of a service layer's definition (its
 * "relationships" entry, a JSON object held as given): its id, name, related table's id, key
 * fields, cardinality, role and whether it is composite.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRelationshipInfo;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRelationshipInfo.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRelationshipInfo {

  static JSONObject relationship(long handle) {
    return RuntimeCore.get(handle, JSONObject.class);
  }

  @Implementation
  protected static long nativeGetId(long handle) {
    return relationship(handle).optLong("id");
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return relationship(handle).optString("name").getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static long nativeGetRelatedTableId(long handle) {
    return relationship(handle).optLong("relatedTableId", -1);
  }

  /** A relationship of two tables (no relationship table): -1. */
  @Implementation
  protected static long nativeGetRelationshipTableId(long handle) {
    return relationship(handle).optLong("relationshipTableId", -1);
  }

  @Implementation
  protected static byte[] nativeGetKeyField(long handle) {
    return relationship(handle).optString("keyField").getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static byte[] nativeGetKeyFieldInRelationshipTable(long handle) {
    return relationship(handle).optString("keyFieldInRelationshipTable").getBytes(StandardCharsets.UTF_8);
  }

  /** RelationshipCardinality2's codes: many to many 0, one to many 1, one to one 2, unknown -1. */
  @Implementation
  protected static int nativeGetCardinality(long handle) {
    switch (relationship(handle).optString("cardinality")) {
      case "esriRelCardinalityManyToMany":
        return 0;
      case "esriRelCardinalityOneToMany":
        return 1;
      case "esriRelCardinalityOneToOne":
        return 2;
      default:
        return -1;
    }
  }

  /** RelationshipRole2's codes: destination 0, origin 1, unknown -1. */
  @Implementation
  protected static int nativeGetRole(long handle) {
    switch (relationship(handle).optString("role")) {
      case "esriRelRoleDestination":
        return 0;
      case "esriRelRoleOrigin":
        return 1;
      default:
        return -1;
    }
  }

  @Implementation
  protected static boolean nativeGetIsComposite(long handle) {
    return relationship(handle).optBoolean("composite");
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
