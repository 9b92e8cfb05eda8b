package com.esri.arcgisruntime.internal.jni;

/**
 * A native array handed out by the core; it is a CoreVector, so it can be passed back wherever a
 * vector is taken.
 */
public class CoreArray extends CoreVector {

  public CoreArray() {
  }

  public CoreArray(ElementType elemType) {
    super(elemType);
  }

  /**
   * Wraps an existing native array without copying it; the wrapper then owns the handle. A zero
   * handle gives null.
   */
  public static CoreArray fromHandle(long handle) {
    CoreArray object = null;
    if (handle != 0) {
      object = new CoreArray();
      object.address = handle;
    }
    return object;
  }

  private static native long nativeCreateBuilder(int elemType);

  /**
   * Creates a builder for a native array of the given element type.
   */
  public static CoreArrayBuilder createBuilder(ElementType elemType) {
    return CoreArrayBuilder.fromHandle(nativeCreateBuilder(elemType.getValue()));
  }

  public CoreElement at(long index) {
    return getElement(index);
  }
}
