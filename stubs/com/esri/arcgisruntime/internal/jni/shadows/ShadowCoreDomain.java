/*
 * Stand-in for the native core's attribute domains (CoreDomain's JNI methods; a coded value domain's
 * own are ShadowCoreCodedValueDomain's, a coded value's ShadowCoreCodedValue's) as far as editing reaches a service layer's fields' domains (their
 * JSON in the layer's definition): the kind (a coded value or a range domain), the name, the field
 * type, a coded value domain's values (each a code typed as its field and a name), and the release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreDomain;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreDomain.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreDomain {

  /** DomainType.CODEDVALUEDOMAIN and RANGEDOMAIN. */
  private static final int CODED_VALUE_DOMAIN = 0;
  private static final int RANGE_DOMAIN = 2;

  /** A field's domain: its JSON and the field it is of. */
  static final class Domain {
    final JSONObject json;
    final GeodatabaseFile.FieldInfo field;

    Domain(JSONObject json, GeodatabaseFile.FieldInfo field) {
      this.json = json;
      this.field = field;
    }
  }

  /** A coded value: its code (an element) and name. */
  static final class CodedValue {
    final ShadowCoreElement.Element code;
    final String name;

    CodedValue(ShadowCoreElement.Element code, String name) {
      this.code = code;
      this.name = name;
    }
  }

  static Domain domain(long handle) {
    return RuntimeCore.get(handle, Domain.class);
  }

  @Implementation
  protected static int nativeGetObjectType(long ptr) {
    return domain(ptr).json.optString("type").equals("range") ? RANGE_DOMAIN : CODED_VALUE_DOMAIN;
  }

  @Implementation
  protected static byte[] nativeGetName(long ptr) {
    return domain(ptr).json.optString("name").getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static int nativeGetFieldType(long ptr) {
    return domain(ptr).field.type.getValue();
  }

  @Implementation
  public static void nativeDestroy(long ptr) {
    RuntimeCore.destroy(ptr);
  }
}
