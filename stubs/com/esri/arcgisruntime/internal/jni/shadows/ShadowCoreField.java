/*
 * Stand-in for the native core's fields (CoreField's JNI methods) as far as a geodatabase table's
 * fields reach them (GeodatabaseFile.FieldInfo): the name (also the alias), the type, whether it
 * can be edited (all but the object id) and can be null (all but the object id), and the release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreField;
import com.esri.arcgisruntime.internal.jni.FieldType;

import java.nio.charset.StandardCharsets;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreField.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreField {

  private static GeodatabaseFile.FieldInfo field(long handle) {
    return RuntimeCore.get(handle, GeodatabaseFile.FieldInfo.class);
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return field(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static byte[] nativeGetAlias(long handle) {
    return field(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static int nativeGetFieldType(long handle) {
    return field(handle).type.getValue();
  }

  @Implementation
  protected static boolean nativeGetEditable(long handle) {
    return field(handle).type != FieldType.OID;
  }

  @Implementation
  protected static boolean nativeGetNullable(long handle) {
    return field(handle).type != FieldType.OID;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
