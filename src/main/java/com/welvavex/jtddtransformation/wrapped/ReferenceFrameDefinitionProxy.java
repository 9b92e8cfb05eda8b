/*
 * JNI handle to a native reference frame definition with three fields: an epoch, a reference epoch
 * mode and a system id. Each getter and setter reads or writes one native field directly, so a
 * change is seen by any other proxy wrapping the same address. Instances are passed by address to
 * CoordinateTransformationProxy when it is constructed, when frames are set and when transforming.
 */
package com.welvavex.jtddtransformation.wrapped;

public class ReferenceFrameDefinitionProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ReferenceFrameDefinitionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ReferenceFrameDefinitionProxy() {
    this(TDDTransformationJNI.new_ReferenceFrameDefinitionProxy(), true);
  }

  public static long getCPtr(ReferenceFrameDefinitionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TDDTransformationJNI.delete_ReferenceFrameDefinitionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ReferenceFrameDefinitionProxy)
      equal = (((ReferenceFrameDefinitionProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public double getEpoch() {
    return TDDTransformationJNI.ReferenceFrameDefinitionProxy_Epoch_get(swigCPtr, this);
  }

  public RefrenceFrameEpochProxy getReferenceEpoch() {
    // The stored integer is turned back into a constant by RefrenceFrameEpochProxy.swigToEnum,
    // which throws IllegalArgumentException unless it is 0, 1 or 2.
    return RefrenceFrameEpochProxy.swigToEnum(TDDTransformationJNI.ReferenceFrameDefinitionProxy_ReferenceEpoch_get(swigCPtr, this));
  }

  public int getSystemId() {
    return TDDTransformationJNI.ReferenceFrameDefinitionProxy_SystemId_get(swigCPtr, this);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void setEpoch(double value) {
    TDDTransformationJNI.ReferenceFrameDefinitionProxy_Epoch_set(swigCPtr, this, value);
  }

  public void setReferenceEpoch(RefrenceFrameEpochProxy value) {
    // Stores the constant's integer value; a null argument throws NullPointerException.
    TDDTransformationJNI.ReferenceFrameDefinitionProxy_ReferenceEpoch_set(swigCPtr, this, value.swigValue());
  }

  public void setSystemId(int value) {
    TDDTransformationJNI.ReferenceFrameDefinitionProxy_SystemId_set(swigCPtr, this, value);
  }

}
