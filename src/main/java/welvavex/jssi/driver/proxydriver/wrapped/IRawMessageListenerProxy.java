/*
 * Java listener for raw messages that can wrap an existing native listener or create its own.
 * onRawMessageUpdate forwards a message type and a byte array to the native side. The no-argument
 * constructor creates a native object and connects it back to this Java object. The ownership
 * methods let Java and native code agree on which side frees that object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRawMessageListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IRawMessageListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRawMessageListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRawMessageListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onRawMessageUpdate(int messageType, byte[] rawMessage) {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.IRawMessageListenerProxy_onRawMessageUpdate(swigCPtr, this, messageType, rawMessage);
  }

  /**
   * Creates an owned native listener and then connects it to this Java instance. The connect call
   * needs the swigCPtr that the chained constructor sets, so these two steps cannot be swapped.
   */
  public IRawMessageListenerProxy() {
    this(WelvavexSsiCommonJNI.new_IRawMessageListenerProxy(), true);
    WelvavexSsiCommonJNI.IRawMessageListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * Ownership is cleared first, so delete only zeroes the pointer and does not free the native
   * object.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete and finalize leave the native object alone, and change_ownership
   * passes the same choice to the native side.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IRawMessageListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IRawMessageListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRawMessageListenerProxy)
      equal = (((IRawMessageListenerProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
