/*
 * Stand-in for the native core's unique values of a unique value renderer (CoreUniqueValue's JNI
 * methods) as far as the tracks layer's renderer and the search results' overlay reach them: a value made with its
 * description, label, symbol and values (a vector), or with none (a wrapper's first value), which it holds and hands
 * out (its values and symbol), its id, and its release. A value is put in the
 * renderer's vector as an element (ShadowCoreElement).
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreUniqueValue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreUniqueValue.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreUniqueValue {

  /** A unique value: its description, label, symbol and the attribute values it stands for. */
  static final class UniqueValue {
    final String description;
    final String label;
    final ShadowCoreSymbol.Symbol symbol;
    final ShadowCoreVector.Vector values;
    long instanceId;

    UniqueValue(String description, String label, ShadowCoreSymbol.Symbol symbol, ShadowCoreVector.Vector values) {
      this.description = description != null ? description : "";
      this.label = label != null ? label : "";
      this.symbol = symbol;
      this.values = values;
    }
  }

  /** A value with no description, label, symbol or values, which a wrapper is built with before it takes an existing handle. */
  @Implementation
  protected static long nativeCreate() {
    return nativeCreateWith(null, null, 0, 0);
  }

  /** A new value; its first handle is its id (the Java side's wrapper cache keys it by that). */
  @Implementation
  protected static long nativeCreateWith(String description, String label, long symbol, long values) {
    UniqueValue value = new UniqueValue(description, label,
        symbol != 0 ? RuntimeCore.get(symbol, ShadowCoreSymbol.Symbol.class) : null,
        values != 0 ? RuntimeCore.get(values, ShadowCoreVector.Vector.class) : null);
    long handle = RuntimeCore.newHandle(value);
    value.instanceId = handle;
    return handle;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return RuntimeCore.get(handle, UniqueValue.class).instanceId;
  }

  /** A new handle to the value's own values vector (a caller adds to it). */
  @Implementation
  protected static long nativeGetValues(long handle) {
    return RuntimeCore.newHandle(RuntimeCore.get(handle, UniqueValue.class).values);
  }

  /** A new handle to the value's symbol; 0 when it has none. */
  @Implementation
  protected static long nativeGetSymbol(long handle) {
    ShadowCoreSymbol.Symbol symbol = RuntimeCore.get(handle, UniqueValue.class).symbol;
    return symbol != null ? RuntimeCore.newHandle(symbol) : 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
