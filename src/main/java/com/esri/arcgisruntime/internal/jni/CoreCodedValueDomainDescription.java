package com.esri.arcgisruntime.internal.jni;

/**
 * Wraps a native description of a coded value domain: a name, a field type and the coded values.
 */
public class CoreCodedValueDomainDescription extends CoreDomainDescription {

  private static native long nativeCreateWith(String name, int fieldType, long values);

  private static native long nativeGetCodedValues(long handle);

  protected CoreCodedValueDomainDescription() {
  }

  public CoreCodedValueDomainDescription(String name, FieldType fieldType, CoreArray values) {
    // A null array is passed to native code as handle 0.
    handle = nativeCreateWith(name, fieldType.getValue(), values != null ? values.getHandle() : 0);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreCodedValueDomainDescription fromHandle(long handle) {
    CoreCodedValueDomainDescription object = null;
    if (handle != 0) {
      object = new CoreCodedValueDomainDescription();
      object.handle = handle;
    }
    return object;
  }

  public CoreArray getCodedValues() {
    return CoreArray.fromHandle(nativeGetCodedValues(getHandle()));
  }
}
