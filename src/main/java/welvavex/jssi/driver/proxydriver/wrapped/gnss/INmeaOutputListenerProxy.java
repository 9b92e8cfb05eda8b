/*
 * Receives NMEA output from native code. The no-argument constructor creates an owned native
 * listener and connects it as a director, so native events reach an override of onNmeaOutput in a
 * Java subclass. The ownership methods hand the duty of freeing between the two sides, and
 * swigDirectorDisconnect clears ownership and deletes without freeing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class INmeaOutputListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * Used for pointers handed in from elsewhere; this constructor connects no director, so
   * cMemoryOwn alone decides whether delete frees the native object.
   */
  public INmeaOutputListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(INmeaOutputListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INmeaOutputListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public INmeaOutputListenerProxy() {
    this(WelvavexSsiGnssJNI.new_INmeaOutputListenerProxy(), true);
    WelvavexSsiGnssJNI.INmeaOutputListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  @Override
  public boolean equals (Object obj) {
    boolean equal = false;
    if (obj instanceof INmeaOutputListenerProxy)
      equal = ((INmeaOutputListenerProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
 public void onNmeaOutput(NmeaOutputProxy nmeaOutput) {
    // A null output is passed as pointer 0.
    WelvavexSsiGnssJNI.INmeaOutputListenerProxy_onNmeaOutput(swigCPtr, this, NmeaOutputProxy.getCPtr(nmeaOutput), nmeaOutput);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.INmeaOutputListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.INmeaOutputListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

}
