/*
 * Stand-in for the native core's feature templates (CoreFeatureTemplate's JNI methods) as far as a
 * service feature table's templates reach them (its layer definition's templates): the name, the
 * description, the drawing tool, the prototype's attributes (a new dictionary of them each time), and
 * the release.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreDrawingTool;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTemplate;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreFeatureTemplate.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFeatureTemplate {

  /** A template: its name, description, drawing tool (the definition's esriFeatureEditTool... name) and prototype's attributes. */
  static final class Template {
    final String name;
    final String description;
    final String drawingTool;
    final ShadowCoreDictionary.Dictionary prototype;

    Template(String name, String description, String drawingTool, ShadowCoreDictionary.Dictionary prototype) {
      this.name = name;
      this.description = description;
      this.drawingTool = drawingTool;
      this.prototype = prototype;
    }

    /** A copy of the prototype's attributes, which a new feature or the caller may change. */
    ShadowCoreDictionary.Dictionary attributes() {
      ShadowCoreDictionary.Dictionary copy = new ShadowCoreDictionary.Dictionary(prototype.keyType, prototype.valueType);
      copy.keys.putAll(prototype.keys);
      copy.values.putAll(prototype.values);
      return copy;
    }
  }

  static Template template(long handle) {
    return RuntimeCore.get(handle, Template.class);
  }

  @Implementation
  protected static byte[] nativeGetName(long handle) {
    return template(handle).name.getBytes(StandardCharsets.UTF_8);
  }

  @Implementation
  protected static byte[] nativeGetDescription(long handle) {
    return template(handle).description.getBytes(StandardCharsets.UTF_8);
  }

  /** The code of the CoreDrawingTool named as the definition's tool (UNKNOWN, -1, for none of them). */
  @Implementation
  protected static int nativeGetDrawingTool(long handle) {
    String tool = template(handle).drawingTool.replaceFirst("^esriFeatureEditTool", "").toUpperCase(Locale.ROOT);
    for (int code = 0; code < CoreDrawingTool.values().length - 1; code++) {
      if (CoreDrawingTool.fromValue(code).name().equals(tool)) {
        return code;
      }
    }
    return -1;
  }

  @Implementation
  protected static long nativeGetPrototypeAttributes(long handle) {
    return RuntimeCore.newHandle(template(handle).attributes());
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
