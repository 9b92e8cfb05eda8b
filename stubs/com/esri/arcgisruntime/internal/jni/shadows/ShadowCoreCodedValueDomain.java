/*
 * Stand-in for the native core's coded value domains (CoreCodedValueDomain's JNI methods) as far as
 * editing reaches a service layer's field's domain (ShadowCoreDomain's): its coded values.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreCodedValueDomain.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreCodedValueDomain {

  /** A new array of the domain's coded values, their codes typed as the domain's field. */
  @Implementation
  protected static long nativeGetCodedValues(long handle) {
    ShadowCoreDomain.Domain domain = ShadowCoreDomain.domain(handle);
    ShadowCoreVector.Vector values = new ShadowCoreVector.Vector(ElementType.CODEDVALUE.getValue());
    JSONArray codedValues = domain.json.optJSONArray("codedValues");
    try {
      for (int i = 0; codedValues != null && i < codedValues.length(); i++) {
        JSONObject value = codedValues.getJSONObject(i);
        values.elements.add(new ShadowCoreElement.Element(ElementType.CODEDVALUE, new ShadowCoreDomain.CodedValue(
            ShadowCoreServiceFeatureTable.ServiceTable.element(domain.field.type, value.get("code")), value.getString("name"))));
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return RuntimeCore.newHandle(values);
  }
}

