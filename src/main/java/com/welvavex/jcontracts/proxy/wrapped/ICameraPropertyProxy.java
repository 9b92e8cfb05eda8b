package com.welvavex.jcontracts.proxy.wrapped;

/**
 * Handle of a native contracts-library property. The vision driver hands these out without
 * ownership; that library's own bindings are not in this tree, so the handle is only carried.
 */
public class ICameraPropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ICameraPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean equals(Object obj) {
    return obj instanceof ICameraPropertyProxy && ((ICameraPropertyProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
