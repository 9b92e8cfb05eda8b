package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

/**
 * Provides access to the optical plummet laser beam. Extends the standard interface.
 */
public class ISsiLaserPlummetProxy extends ISsiInterfaceProxy{
  private long swigCPtr;

   public ISsiLaserPlummetProxy(long cPtr, boolean cMemoryOwn) {
    // The base class takes the upcast address and this class keeps the derived one.
    super(WelvavexSsiTotalStationJNI.ISsiLaserPlummetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

   public static long getCPtr(ISsiLaserPlummetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Checks if the given <code>ISsiInterface</code> is an instance of <code>ISsiLaserPlummet</code> and returns a valid instance if supported.
   *
   * @param p A valid SSI interface <code>ISsiInterface</code>.
   *
   * @return A valid interface or null.
   */
  public static ISsiLaserPlummetProxy getSsiLaserPlummet(ISsiInterfaceProxy p) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiLaserPlummetProxy_getSsiLaserPlummet(ISsiInterfaceProxy.getCPtr(p), p);
    // Zero means base does not offer a laser plummet. The proxy is non-owning, so delete leaves
    // the native object alone.
    return (cPtr == 0) ? null : new ISsiLaserPlummetProxy(cPtr, false);
  }

  /**
   * Releases the native object if this proxy owns it.
   *
   * @see ISsiInterface.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is dropped before the free, so repeated delete or finalize calls are harmless.
        WelvavexSsiTotalStationJNI.delete_ISsiLaserPlummetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiLaserPlummetProxy)
      equal = (((ISsiLaserPlummetProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * do cleanup
   */
  public void finalize() {
    delete();
  }

  /**
   * Gets the laser plummet's brightness.
   *
   * @return The brightness.
   */
  public int getBrightness() {
    return WelvavexSsiTotalStationJNI.ISsiLaserPlummetProxy_getBrightness(swigCPtr, this);
  }

  @Override
  public int hashCode() {
    // The native address is truncated to int, matching equals on that same address.
    return (int) swigCPtr;
  }

  /**
   * Sets the laser plummet's brightness.
   */
  public void setBrightness(int level) {
    // The level is passed straight to the native side with no range check here.
    WelvavexSsiTotalStationJNI.ISsiLaserPlummetProxy_setBrightness(swigCPtr, this, level);
  }
}
