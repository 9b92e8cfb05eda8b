package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
  * The IDataListenerProxy interface receives general information like desired new targets or calculated compensations from the instrument driver.
 */
public class IDataListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IDataListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDataListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDataListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IDataListenerProxy)
      equal = (((IDataListenerProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

/**
 * Set the IDataListenerProxy to receive oriented station, compensated values and target height changes from the instrument.
 *@param dataUpdate Data update message received from the instrument driver.
 */
  public void onDataUpdate(DataUpdateProxy dataUpdate) {
    WelvavexSsiTotalStationJNI.IDataListenerProxy_onDataUpdate(swigCPtr, this, DataUpdateProxy.getCPtr(dataUpdate), dataUpdate);
  }

  /**
   * Creates an owned native listener and then connects it as director, so native callbacks can
   * reach Java overrides of onDataUpdate.
   */
  public IDataListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_IDataListenerProxy(), true);
    // Must run after the address is stored, because the connection is made with swigCPtr and the
    // ownership flag.
    WelvavexSsiTotalStationJNI.IDataListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Hands the native object to the native side; this proxy will then never free it on delete.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.IDataListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.IDataListenerProxy_change_ownership(this, swigCPtr, true);
  }

  /**
   * Clears ownership before delete, so only the Java pointer is dropped and the native object is
   * not freed here.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
