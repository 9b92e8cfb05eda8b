/*
 * Base Java handle for a native search parameter, reached through JNI by its address in swigCPtr.
 * The static getters take any parameter and return a typed subclass view when the native side
 * provides one, or null otherwise, while getSearchParameterType tells which kind the object is.
 * Subclasses keep their own address and chain their delete back here, and owned native memory is
 * released by delete or, failing that, by finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterProxy {
  private long swigCPtr;
  /**
   * True when this Java object must free the native object; subclasses read and clear it in their
   * own delete.
   */
  protected boolean swigCMemOwn;

  public ISearchParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zero means never set or already deleted, so repeated calls do nothing; the flag is cleared
    // before the native delete so that delete cannot run twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Gets searchParameterAbsoluteAngles
   */

  public static ISearchParameterAbsoluteAnglesProxy getSearchParameterAbsoluteAngles(ISearchParameterProxy value) {
    // A null value is passed as address 0, and a native result of 0 becomes null. The returned
    // view is created non-owning, so deleting it never frees the native object.
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterAbsoluteAngles(ISearchParameterProxy.getCPtr(value), value);
    return (cPtr == 0) ? null : new ISearchParameterAbsoluteAnglesProxy(cPtr, false);
  }

  /**
   * Gets searchParameterHorizontalAngle
   */

  public static ISearchParameterHorizontalAngleProxy getSearchParameterHorizontalAngle(ISearchParameterProxy value) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterHorizontalAngle(ISearchParameterProxy.getCPtr(value), value);
    return (cPtr == 0) ? null : new ISearchParameterHorizontalAngleProxy(cPtr, false);
  }

  /**
   * Gets searchParameterLineOfSight
   */

  public static ISearchParameterLineOfSightProxy getSearchParameterLineOfSight(ISearchParameterProxy value) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterLineOfSight(ISearchParameterProxy.getCPtr(value), value);
    return (cPtr == 0) ? null : new ISearchParameterLineOfSightProxy(cPtr, false);
  }

  /**
   * Gets searchParameterMode
   */

  public static ISearchParameterModeProxy getSearchParameterMode(ISearchParameterProxy value) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterMode(ISearchParameterProxy.getCPtr(value), value);
    return (cPtr == 0) ? null : new ISearchParameterModeProxy(cPtr, false);
  }

  /**
   * Gets searchParameterRelativeAngles
   */

  public static ISearchParameterRelativeAnglesProxy getSearchParameterRelativeAngles(ISearchParameterProxy value) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterRelativeAngles(ISearchParameterProxy.getCPtr(value), value);
    return (cPtr == 0) ? null : new ISearchParameterRelativeAnglesProxy(cPtr, false);
  }

  /**
   * Gets searchParameterTargetMode
   */

  public static ISearchParameterTargetModeProxy getSearchParameterTargetMode(ISearchParameterProxy value) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterTargetMode(ISearchParameterProxy.getCPtr(value), value);
    return (cPtr == 0) ? null : new ISearchParameterTargetModeProxy(cPtr, false);
  }

  /**
   * Gets searchParameterView
   */

  public static ISearchParameterViewProxy getSearchParameterView(ISearchParameterProxy value) {
    long cPtr = WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterView(ISearchParameterProxy.getCPtr(value), value);
    return (cPtr == 0) ? null : new ISearchParameterViewProxy(cPtr, false);
  }

  /**
   * Gets the type of the parameter.
   * 
   * @return Parameter type
   */

  public SearchParameterTypeProxy getSearchParameterType() {
    // The native type code is mapped to an enum constant by swigToEnum.
    return SearchParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterProxy_getSearchParameterType(swigCPtr, this));
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterProxy) {
      ISearchParameterProxy other = (ISearchParameterProxy) obj;
      // Equality is by native address, so two wrappers of the same native object are equal even
      // when created separately.
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address: 4294967312 (2^32 + 16) hashes to 16, which stays
    // consistent with equals.
    return (int) swigCPtr;
  }
}
