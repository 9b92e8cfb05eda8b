/*
 * JNI handle to a native list of kinematic datum pointers, either returned by
 * CoordinateTransformationProxy.getDatumList or created empty by the no-argument constructor. add
 * passes an element's native address, get wraps one element without ownership, and size reports
 * the native count. Deleting the vector frees the native list only when this proxy owns it.
 */
package com.welvavex.jtddtransformation.wrapped;

public class KinematicDatumPtrVector {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public KinematicDatumPtrVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public KinematicDatumPtrVector() {
    this(TDDTransformationJNI.new_KinematicDatumPtrVector(), true);
  }

  public static long getCPtr(KinematicDatumPtrVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(KinematicDatumProxy value) {
    // A null value is passed as address 0, because getCPtr returns 0 for null.
    TDDTransformationJNI.KinematicDatumPtrVector_add(swigCPtr, this, KinematicDatumProxy.getCPtr(value), value);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TDDTransformationJNI.delete_KinematicDatumPtrVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof KinematicDatumPtrVector)
      equal = (((KinematicDatumPtrVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * Each returned element is wrapped as non-owning (false). The vector still refers to that
   * element, so the returned proxy never frees it.
   */
  public KinematicDatumProxy get(int index) {
    long cPtr = TDDTransformationJNI.KinematicDatumPtrVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KinematicDatumProxy(cPtr, false);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    // The count comes back as a long, while get takes an int index.
    return TDDTransformationJNI.KinematicDatumPtrVector_size(swigCPtr, this);
  }

}
