package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;

public class KeyCheckedDictionary extends NativeMapWrapper<String, Object> {

  public KeyCheckedDictionary(CoreDictionary nativeMap) {
    super(nativeMap);
  }

  @Override
  public Object put(String key, Object value) {
    // Null and empty keys are rejected before the native map is touched.
    ArgumentChecks.checkNotEmpty(key, "key");
    return super.put(key, value);
  }

  public void clearCache() {
    // Nothing is cached: every read goes through to the native dictionary.
  }

}
