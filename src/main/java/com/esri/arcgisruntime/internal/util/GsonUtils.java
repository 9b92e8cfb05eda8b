/*
 * Holds one shared Gson instance, built once at class load with a naming strategy that drops the
 * member prefix, and offers JSON read, write and streaming-writer helpers over it.
 */
package com.esri.arcgisruntime.internal.util;

import java.io.StringWriter;
import java.lang.reflect.Field;

/**
 * Google GSON helper
 */

public class GsonUtils {
  private static com.google.gson.Gson sGson;

  static {
    com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
    gsonBuilder.setFieldNamingStrategy(new FieldNameTranslator());
    sGson = gsonBuilder.create();
  }

  public static <T> T fromJson(String jsonStr, Class<T> aClass) {
    return sGson.fromJson(jsonStr, aClass);
  }

  public static String toJson(Object src) {
    return sGson.toJson(src);
  }

  public static com.google.gson.stream.JsonWriter newJsonWriter(StringWriter out) {
    return new com.google.gson.stream.JsonWriter(out);
  }

  /**
   * Strips the "m" prefix from member field names, e.g. mFieldName becomes fieldName.
   */
  public static class FieldNameTranslator implements com.google.gson.FieldNamingStrategy {
    @Override
    public String translateName(Field f) {
      String name = f.getName();
      // The lookahead split keeps the capitals: mURL gives the parts m, U, R, L and so maps to
      // uRL, while mode stays one part and is returned unchanged.
      String[] parts = name.split("(?=\\p{Upper})");

      if ("m".equals(parts[0]) && name.length() > 1) {
        return Character.toLowerCase(name.charAt(1)) + name.substring(2, name.length());
      } else {
        return name;
      }
    }
  }
}
