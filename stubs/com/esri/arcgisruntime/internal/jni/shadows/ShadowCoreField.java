/*
 * Stand-in for the native core's fields (CoreField's JNI methods) as far as a geodatabase table's
 * fields reach them (GeodatabaseFile.FieldInfo): the name, the alias, the type, whether it
 * can be edited and can be null, its length and domain, and the release (a service layer's fields as its
 * definition gives them; a file's alias is its name and all but its object id can be edited and null).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreField;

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
    return field(handle).alias.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static int nativeGetFieldType(long handle) {
    return field(handle).type.getValue();
  }

  @Implementation
  protected static boolean nativeGetEditable(long handle) {
    return field(handle).editable;
  }

  @Implementation
  protected static boolean nativeGetNullable(long handle) {
    return field(handle).nullable;
  }

  @Implementation
  protected static int nativeGetLength(long handle) {
    return field(handle).length;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  /** A new domain of the field (ShadowCoreDomain's), 0 when it has none. */
  @Implementation
  protected static long nativeGetDomain(long handle) {
    GeodatabaseFile.FieldInfo field = field(handle);
    return field.domain != null ? RuntimeCore.newHandle(new ShadowCoreDomain.Domain(field.domain, field)) : 0;
  }
}
