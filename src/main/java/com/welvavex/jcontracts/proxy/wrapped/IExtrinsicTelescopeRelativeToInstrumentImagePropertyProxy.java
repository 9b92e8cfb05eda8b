package com.welvavex.jcontracts.proxy.wrapped;

/**
 * Handle of a native contracts-library property. The vision driver hands these out without
 * ownership; that library's own bindings are not in this tree, so the handle is only carried.
 */
public class IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public boolean equals(Object obj) {
    return obj instanceof IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy && ((IExtrinsicTelescopeRelativeToInstrumentImagePropertyProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
