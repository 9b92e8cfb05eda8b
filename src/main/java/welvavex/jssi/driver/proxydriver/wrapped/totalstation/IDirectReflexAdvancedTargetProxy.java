/*
 * Exposes a direct-reflex target's search range (minimum, maximum and their limits) and a
 * weak-signal flag. Each accessor forwards the held native pointer to the JNI layer. It extends
 * the basic direct-reflex wrapper, so one native object is reached through both classes' pointers.
 * delete releases that object here when owned, then hands on to the parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDirectReflexAdvancedTargetProxy extends IDirectReflexTargetProxy {
  private long swigCPtr;

  public IDirectReflexAdvancedTargetProxy(long cPtr, boolean cMemoryOwn) {
    // The parent gets the upcast pointer and this class keeps the raw one. Both refer to the same
    // native object.
    super(WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDirectReflexAdvancedTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the shared ownership flag first means the parent IDirectReflexTargetProxy.delete,
      // which runs next, sees a non-owning handle and only zeroes its own pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDirectReflexAdvancedTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IDirectReflexAdvancedTargetProxy)
      equal = (((IDirectReflexAdvancedTargetProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public double getDRSearchRangeMax() {
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMax(swigCPtr, this);
  }

  public double getDRSearchRangeMaxLimit() {
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMaxLimit(swigCPtr, this);
  }

  public double getDRSearchRangeMin() {
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMin(swigCPtr, this);
  }

  public double getDRSearchRangeMinLimit() {
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMinLimit(swigCPtr, this);
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean isUsingWeakSignal() {
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_isUsingWeakSignal(swigCPtr, this);
  }

  /**
   * The value goes straight to the native object, with no Java-side check against the limit
   * getters or against the current minimum.
   */
  public void setDRSearchRangeMax(double value) {
    WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_setDRSearchRangeMax(swigCPtr, this, value);
  }

  public void setDRSearchRangeMin(double value) {
    WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_setDRSearchRangeMin(swigCPtr, this, value);
  }

  /**
   * No Java copy of the flag is kept, so isUsingWeakSignal always asks the native object.
   */
  public void useWeakSignal(boolean value) {
    WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_useWeakSignal(swigCPtr, this, value);
  }

}
