/*
 * Stand-in for the native core's dictionaries (CoreDictionary's JNI methods), such as a graphic's
 * attributes: entries keyed by the key element's value, kept in the order they were added, with
 * their key and value types, and the release; one made from JSON the core didn't read (fromJson).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreDictionary.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreDictionary {

  /** The object behind a dictionary's handle; a null value stands for an entry whose value is null. */
  static final class Dictionary {
    final int keyType;
    final int valueType;
    final Map<Object, ShadowCoreElement.Element> keys = new LinkedHashMap<>();
    final Map<Object, ShadowCoreElement.Element> values = new LinkedHashMap<>();

    Dictionary(int keyType, int valueType) {
      this.keyType = keyType;
      this.valueType = valueType;
    }

    /** The value held under a key's value; null when there is none or it is null. */
    ShadowCoreElement.Element get(Object key) {
      return values.get(key);
    }
  }

  private static Dictionary dictionary(long handle) {
    return RuntimeCore.get(handle, Dictionary.class);
  }

  private static Object key(long key) {
    return key != 0 ? ShadowCoreElement.element(key).value : null;
  }

  @Implementation
  protected static long nativeCreate(int keyTypeType, int valueTypeType) {
    return RuntimeCore.newHandle(new Dictionary(keyTypeType, valueTypeType));
  }

  @Implementation
  protected static boolean nativeContains(long handle, long key) {
    return dictionary(handle).values.containsKey(key(key));
  }

  @Implementation
  protected static long nativeAt(long handle, long key) {
    ShadowCoreElement.Element value = dictionary(handle).get(key(key));
    return value != null ? ShadowCoreElement.handle(value) : 0;
  }

  @Implementation
  protected static void nativeInsert(long handle, long k1, long v1) {
    Dictionary dictionary = dictionary(handle);
    Object key = key(k1);
    if (!dictionary.values.containsKey(key)) {
      dictionary.keys.put(key, ShadowCoreElement.element(k1));
      dictionary.values.put(key, v1 != 0 ? ShadowCoreElement.element(v1) : null);
    }
  }

  @Implementation
  protected static void nativeReplace(long handle, long k1, long v1) {
    Dictionary dictionary = dictionary(handle);
    Object key = key(k1);
    dictionary.keys.put(key, ShadowCoreElement.element(k1));
    dictionary.values.put(key, v1 != 0 ? ShadowCoreElement.element(v1) : null);
  }

  @Implementation
  protected static void nativeRemove(long handle, long key) {
    Dictionary dictionary = dictionary(handle);
    dictionary.keys.remove(key(key));
    dictionary.values.remove(key(key));
  }

  @Implementation
  protected static void nativeRemoveAll(long handle) {
    dictionary(handle).keys.clear();
    dictionary(handle).values.clear();
  }

  @Implementation
  protected static int nativeGetKeyType(long handle) {
    return dictionary(handle).keyType;
  }

  @Implementation
  protected static int nativeGetValueType(long handle) {
    return dictionary(handle).valueType;
  }

  @Implementation
  protected static long nativeGetKeys(long handle) {
    Dictionary dictionary = dictionary(handle);
    ShadowCoreVector.Vector keys = new ShadowCoreVector.Vector(dictionary.keyType);
    keys.elements.addAll(dictionary.keys.values());
    return RuntimeCore.newHandle(keys);
  }

  @Implementation
  protected static long nativeGetSize(long handle) {
    return dictionary(handle).values.size();
  }

  @Implementation
  protected static boolean nativeIsEmpty(long handle) {
    return dictionary(handle).values.isEmpty();
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }

  /**
   * A dictionary of a JSON object's keys (strings) and values (variants): strings, numbers, booleans,
   * objects as dictionaries and arrays as arrays of variants, as the core hands out JSON it didn't read.
   */
  static long fromJson(JSONObject json) {
    return RuntimeCore.newHandle(dictionaryOf(json));
  }

  private static Dictionary dictionaryOf(JSONObject json) {
    Dictionary dictionary = new Dictionary(ElementType.STRING.getValue(), ElementType.VARIANT.getValue());
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      dictionary.keys.put(key, new ShadowCoreElement.Element(ElementType.STRING, key));
      dictionary.values.put(key, json.isNull(key) ? null : jsonElement(json.opt(key)));
    }
    return dictionary;
  }

  private static ShadowCoreElement.Element jsonElement(Object value) {
    if (value instanceof JSONObject) {
      return new ShadowCoreElement.Element(ElementType.DICTIONARY, dictionaryOf((JSONObject) value));
    } else if (value instanceof JSONArray) {
      ShadowCoreVector.Vector vector = new ShadowCoreVector.Vector(ElementType.VARIANT.getValue());
      for (int i = 0; i < ((JSONArray) value).length(); i++) {
        vector.elements.add(jsonElement(((JSONArray) value).opt(i)));
      }
      return new ShadowCoreElement.Element(ElementType.ARRAY, vector);
    } else if (value instanceof Boolean) {
      return new ShadowCoreElement.Element(ElementType.BOOL, value);
    } else if (value instanceof Integer || value instanceof Long) {
      return new ShadowCoreElement.Element(ElementType.INT64, ((Number) value).longValue());
    } else if (value instanceof Number) {
      return new ShadowCoreElement.Element(ElementType.FLOAT64, ((Number) value).doubleValue());
    }
    return new ShadowCoreElement.Element(ElementType.STRING, value.toString());
  }
}
