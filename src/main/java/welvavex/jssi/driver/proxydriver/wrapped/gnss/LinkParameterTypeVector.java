/*
 * Exposes a native list of link parameter types as LinkParameterTypeProxy values: add sends each
 * value's swigValue() to the native side, and get turns the returned int back with swigToEnum.
 * Every call goes through the one pointer, and delete, which finalize also triggers on collection,
 * calls the native delete only if owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class is a vector of LinkParameterTypeProxy
 */

 public class LinkParameterTypeVector {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public LinkParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public LinkParameterTypeVector() {
      this(WelvavexSsiGnssJNI.new_LinkParameterTypeVector(), true);
  }

  public static long getCPtr(LinkParameterTypeVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(LinkParameterTypeProxy x) {
      // A null argument throws NullPointerException here, before any native call.
      WelvavexSsiGnssJNI.LinkParameterTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_LinkParameterTypeVector(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      // Identity is the pointer value, so two wrappers of one native list are equal, and so are
      // any two deleted wrappers, since both hold 0.
      return obj instanceof LinkParameterTypeVector && ((LinkParameterTypeVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public LinkParameterTypeProxy get(int index) {
      return LinkParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LinkParameterTypeVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

  public long size() {
      return WelvavexSsiGnssJNI.LinkParameterTypeVector_size(swigCPtr, this);
  }

 }
