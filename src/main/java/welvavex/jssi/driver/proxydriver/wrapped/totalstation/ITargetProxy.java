/*
 * Wraps a native target object held by its address, letting Java read the target's type and obtain
 * views of it as one of many specific target kinds. Each static getter hands the wrapped address
 * to the JNI layer and wraps any non-zero address it gets back in a new non-owning proxy, or
 * returns null for zero. The swigCMemOwn flag decides whether delete frees the native object, and
 * finalize calls delete. Equality and hashing follow the native address, not the Java instance.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITargetProxy {
  /**
   * Native address of the wrapped object; it is zero once delete has run or when the proxy wraps
   * nothing.
   */
  private long swigCPtr;
  /**
   * True only when this proxy must free the native object in delete; the views built by the static
   * getters set it false.
   */
  protected boolean swigCMemOwn;

  /**
   * Stores the address without checking it; passing cMemoryOwn true hands the duty of freeing the
   * native object to this proxy.
   */
  public ITargetProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static and null-tolerant so callers can pass a possibly null proxy straight into a native
   * call: a null proxy yields address 0.
   */
  public static long getCPtr(ITargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Pattern shared by every static getter here: self's address and self itself go to the native
   * call, which keeps the Java object reachable until the call returns. A zero result becomes null
   * and any other result becomes a proxy with ownership false, so deleting that view never frees
   * the native object.
   */
  public static ICateye360DegreeTargetProxy getCateye360DegreeTarget(ITargetProxy self) {
    // A null self reaches the native call as address 0, because getCPtr maps null to 0.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getCateye360DegreeTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new ICateye360DegreeTargetProxy(cPtr, false);
  }

  public static ICateyeStickerTargetProxy getCateyeStickerTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getCateyeStickerTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new ICateyeStickerTargetProxy(cPtr, false);
  }

  public static IDirectReflexAdvancedTargetProxy getDirectReflexAdvancedTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getDirectReflexAdvancedTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IDirectReflexAdvancedTargetProxy(cPtr, false);
  }

  public static IDirectReflexHighPowerLaserTargetProxy getDirectReflexHighPowerLaserTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getDirectReflexHighPowerLaserTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IDirectReflexHighPowerLaserTargetProxy(cPtr, false);
  }

  public static IDirectReflexTargetProxy getDirectReflexTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getDirectReflexTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IDirectReflexTargetProxy(cPtr, false);
  }

  public static IGreenHighPowerLaserTargetProxy getGreenHighPowerLaserTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getGreenHighPowerLaserTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IGreenHighPowerLaserTargetProxy(cPtr, false);
  }

  public static IImitationTargetProxy getImitationTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getImitationTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IImitationTargetProxy(cPtr, false);
  }

  /**
   * Same zero-to-null, non-owning pattern; callers must check for null before using the view.
   */
  public static IInstrumentTargetProxy getInstrumentTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getInstrumentTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IInstrumentTargetProxy(cPtr, false);
  }

  public static ILaserPointerAdvancedTargetProxy getLaserPointerAdvancedTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getLaserPointerAdvancedTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new ILaserPointerAdvancedTargetProxy(cPtr, false);
  }

  public static IPrism360DegreeTargetProxy getPrism360DegreeTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrism360DegreeTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IPrism360DegreeTargetProxy(cPtr, false);
  }

  public static IPrismAdvancedTargetProxy getPrismAdvancedTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismAdvancedTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IPrismAdvancedTargetProxy(cPtr, false);
  }

  public static IPrismFinelockLongRangeTargetProxy getPrismFinelockLongRangeTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismFinelockLongRangeTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IPrismFinelockLongRangeTargetProxy(cPtr, false);
  }

  public static IPrismFinelockTargetProxy getPrismFinelockTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismFinelockTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IPrismFinelockTargetProxy(cPtr, false);
  }

  public static IPrismIdTargetProxy getPrismIdTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismIdTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IPrismIdTargetProxy(cPtr, false);
  }

  public static IPrismLongRangeTargetProxy getPrismLongRangeTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismLongRangeTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IPrismLongRangeTargetProxy(cPtr, false);
  }

  /**
   * As with every getter here, each call builds a fresh proxy, so two calls give two Java objects
   * that still compare equal by address.
   */
  public static IPrismTargetProxy getPrismTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IPrismTargetProxy(cPtr, false);
  }

  public static IReflectiveFoilStickerTargetProxy getReflectiveFoilStickerTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getReflectiveFoilStickerTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IReflectiveFoilStickerTargetProxy(cPtr, false);
  }

  public static IWelvavex360PassiveTargetProxy getWelvavex360PassiveTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavex360PassiveTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IWelvavex360PassiveTargetProxy(cPtr, false);
  }

  public static IWelvavex360TargetProxy getWelvavex360Target(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavex360Target(getCPtr(self), self);
    return (cPtr == 0) ? null : new IWelvavex360TargetProxy(cPtr, false);
  }

  public static IWelvavexActiveTrack360TargetProxy getWelvavexActiveTrack360Target(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexActiveTrack360Target(getCPtr(self), self);
    return (cPtr == 0) ? null : new IWelvavexActiveTrack360TargetProxy(cPtr, false);
  }

  public static IWelvavexMultiTrackMachineControlSwitchToTargetProxy getWelvavexMultiTrackMachineControlSwitchToTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackMachineControlSwitchToTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IWelvavexMultiTrackMachineControlSwitchToTargetProxy(cPtr, false);
  }

  public static IWelvavexMultiTrackMachineControlTargetProxy getWelvavexMultiTrackMachineControlTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackMachineControlTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IWelvavexMultiTrackMachineControlTargetProxy(cPtr, false);
  }

  public static IWelvavexMultiTrackPassiveTargetProxy getWelvavexMultiTrackPassiveTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackPassiveTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IWelvavexMultiTrackPassiveTargetProxy(cPtr, false);
  }

  public static IWelvavexMultiTrackTargetProxy getWelvavexMultiTrackTarget(ITargetProxy self) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackTarget(getCPtr(self), self);
    return (cPtr == 0) ? null : new IWelvavexMultiTrackTargetProxy(cPtr, false);
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both pass the checks. Clearing
   * swigCMemOwn before the native delete and zeroing swigCPtr afterwards make any later call a
   * no-op: an owning proxy frees once, then holds flag false and address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITargetProxy(swigCPtr);
      }
      // Zeroed for non-owning proxies too, so later calls pass address 0 instead of a stale
      // address.
      swigCPtr = 0;
    }
  }

  /**
   * Uses swigCPtr directly, so after delete this passes address 0. The native integer result
   * becomes an enum constant through TargetTypeProxy.swigToEnum.
   */
  public TargetTypeProxy getTargetType() {
    return TargetTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetProxy_getTargetType(swigCPtr, this));
  }

  /**
   * Runs when the garbage collector reclaims the proxy, so an owning proxy that was never deleted
   * explicitly still frees its native object then, at a time the JVM chooses.
   */
  public void finalize() {
    delete();
  }

  /**
   * Two proxies are equal when they wrap the same address, for example the same view obtained
   * twice through a getter; any two deleted proxies both hold 0 and so also compare equal.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof ITargetProxy)) {
      return false;
    }
    ITargetProxy that = (ITargetProxy)obj;
    return swigCPtr == that.swigCPtr;
  }

  /**
   * The cast keeps only the low 32 bits of the address, so distinct addresses can collide, but
   * equal proxies always hash alike.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }
}
