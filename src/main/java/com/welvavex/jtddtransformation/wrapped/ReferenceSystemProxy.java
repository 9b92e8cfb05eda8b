/*
 * JNI handle to a native reference system record holding a frame id, a frame name, a global EPSG
 * id, an ISO id and a reference epoch. The no-argument constructor allocates and owns a new native
 * record, the (long, boolean) constructor wraps an existing one, and every getter or setter reads
 * or writes one native field through TDDTransformationJNI. delete frees the record only when owned
 * and then zeroes the address, finalize calls delete, and equals and hashCode compare addresses,
 * so two proxies of one record are equal.
 */
package com.welvavex.jtddtransformation.wrapped;

public class ReferenceSystemProxy {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ReferenceSystemProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ReferenceSystemProxy() {
    this(TDDTransformationJNI.new_ReferenceSystemProxy(), true);
  }

  public static long getCPtr(ReferenceSystemProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TDDTransformationJNI.delete_ReferenceSystemProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ReferenceSystemProxy)
      equal = (((ReferenceSystemProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public double getReferenceEpoch() {
    return TDDTransformationJNI.ReferenceSystemProxy_ReferenceEpoch_get(swigCPtr, this);
  }

  public int getReferenceFrameId() {
    return TDDTransformationJNI.ReferenceSystemProxy_ReferenceFrameId_get(swigCPtr, this);
  }

  public String getReferenceFrameName() {
    return TDDTransformationJNI.ReferenceSystemProxy_ReferenceFrameName_get(swigCPtr, this);
  }

  public int getReferenceGlobalEpsgId() {
    return TDDTransformationJNI.ReferenceSystemProxy_ReferenceGlobalEpsgId_get(swigCPtr, this);
  }

  public int getReferenceISOId() {
    return TDDTransformationJNI.ReferenceSystemProxy_ReferenceISOId_get(swigCPtr, this);
  }

  public int hashCode() {
    // The low 32 bits of the address, consistent with equals because equal addresses hash alike.
    return (int)swigCPtr;
  }

  public void setReferenceEpoch(double value) {
    // Writes the field directly on the native record, so every proxy wrapping the same address
    // sees the new value.
    TDDTransformationJNI.ReferenceSystemProxy_ReferenceEpoch_set(swigCPtr, this, value);
  }

  public void setReferenceFrameId(int value) {
    TDDTransformationJNI.ReferenceSystemProxy_ReferenceFrameId_set(swigCPtr, this, value);
  }

  public void setReferenceFrameName(String value) {
    TDDTransformationJNI.ReferenceSystemProxy_ReferenceFrameName_set(swigCPtr, this, value);
  }

  public void setReferenceGlobalEpsgId(int value) {
    TDDTransformationJNI.ReferenceSystemProxy_ReferenceGlobalEpsgId_set(swigCPtr, this, value);
  }

  public void setReferenceISOId(int value) {
    TDDTransformationJNI.ReferenceSystemProxy_ReferenceISOId_set(swigCPtr, this, value);
  }

}
