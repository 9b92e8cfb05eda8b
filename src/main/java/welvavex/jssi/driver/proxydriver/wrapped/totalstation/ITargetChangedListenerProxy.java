/*
 * Java side of a native target change listener: the no-argument constructor creates an owned
 * native listener and connects it to this object, targetChanged forwards an event to native code,
 * and the ownership methods decide whether delete frees the native listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * <h1>Interface: ITargetChangedListener</h1>
 *
 *
 *
 * <br>Description:</br>
 * <p>Listener interface for target change events.</p>
 */
public class ITargetChangedListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public  ITargetChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Creates the native object with ownership true, then connects this Java object to it; the
   * connect call reads swigCPtr and swigCMemOwn, so it must follow this(...).
   */
  public ITargetChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_ITargetChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);

  }

  public static long getCPtr(ITargetChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITargetChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ITargetChangedListenerProxy)
      equal = ((ITargetChangedListenerProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  /**
   * <p>Fired when the target was changed.</p>
   */
  public void targetChanged(TargetChangedEventProxy e) {
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_targetChanged(swigCPtr, this, TargetChangedEventProxy.getCPtr(e), e);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * After this call, delete only zeroes the pointer and leaves the native listener allocated.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ITargetChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  /**
   * Clears ownership first so the following delete only detaches the pointer and does not free the
   * native listener.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
