/*
 * JNI handle to a native kinematic datum record, exposing its name, EPSG id, ISO id, system id and
 * epoch through read-only getters that each forward the native address. The five-argument
 * constructor creates and owns a new native datum, while instances handed out by
 * KinematicDatumPtrVector.get are non-owning. delete, finalize, equals and hashCode follow the
 * same address-based pattern as the other proxies.
 */
package com.welvavex.jtddtransformation.wrapped;

public class KinematicDatumProxy {
  private transient long swigCPtr;
  /**
   * Private here, unlike the protected ownership flag in the other proxies, so only this class can
   * read or change it.
   */
  private transient boolean swigCMemOwn;

  public KinematicDatumProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public KinematicDatumProxy(String name, int global_epsg, int iso, int system_id, double tectonic_plate_version) {
    this(TDDTransformationJNI.new_KinematicDatumProxy(name, global_epsg, iso, system_id, tectonic_plate_version), true);
  }

  public static long getCPtr(KinematicDatumProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TDDTransformationJNI.delete_KinematicDatumProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof KinematicDatumProxy)
      equal = (((KinematicDatumProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int getEPSGId() {
    return TDDTransformationJNI.KinematicDatumProxy_getEPSGId(swigCPtr, this);
  }

  public double getEpoch() {
    return TDDTransformationJNI.KinematicDatumProxy_getEpoch(swigCPtr, this);
  }

  public int getISOId() {
    return TDDTransformationJNI.KinematicDatumProxy_getISOId(swigCPtr, this);
  }

  public String getName() {
    return TDDTransformationJNI.KinematicDatumProxy_getName(swigCPtr, this);
  }

  public int getSystemId() {
    return TDDTransformationJNI.KinematicDatumProxy_getSystemId(swigCPtr, this);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
