/*
 * Holds a range domain description natively: the constructor sends the name, the field type code
 * and the two bound handles to native code, fromHandle adopts an existing handle, and the getters
 * and setters read or replace each bound by handle, so no bound is stored in Java.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * Wraps a native description of a range domain: a name, a field type and the lowest and highest values.
 */
public class CoreRangeDomainDescription extends CoreDomainDescription {

  private static native long nativeCreateWith(String name, int fieldType, long minValue, long maxValue);

  private static native long nativeGetMaxValue(long handle);

  private static native long nativeGetMinValue(long handle);

  private static native void nativeSetMaxValue(long handle, long value);

  private static native void nativeSetMinValue(long handle, long value);

  protected CoreRangeDomainDescription() {
  }

  public CoreRangeDomainDescription(String name, FieldType fieldType, CoreElement minValue, CoreElement maxValue) {
    // fieldType must not be null, since its code is read here; a null bound is passed as handle 0.
    handle = nativeCreateWith(name, fieldType.getValue(), minValue != null ? minValue.getHandle() : 0,
        maxValue != null ? maxValue.getHandle() : 0);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreRangeDomainDescription fromHandle(long handle) {
    CoreRangeDomainDescription object = null;
    if (handle != 0) {
      object = new CoreRangeDomainDescription();
      object.handle = handle;
    }
    return object;
  }

  public CoreElement getMaxValue() {
    // Wraps the native bound handle on each call; nothing is cached in Java.
    return CoreElement.fromHandle(nativeGetMaxValue(getHandle()));
  }

  public CoreElement getMinValue() {
    return CoreElement.fromHandle(nativeGetMinValue(getHandle()));
  }

  public void setMaxValue(CoreElement value) {
    // A null bound is sent as handle 0, the same as in the constructor.
    nativeSetMaxValue(getHandle(), value != null ? value.getHandle() : 0);
  }

  public void setMinValue(CoreElement value) {
    nativeSetMinValue(getHandle(), value != null ? value.getHandle() : 0);
  }
}
