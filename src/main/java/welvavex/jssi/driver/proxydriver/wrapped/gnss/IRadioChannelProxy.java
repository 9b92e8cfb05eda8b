/*
 * Wraps one native radio channel. Frequency, id and the in-use flag are read, and the flag
 * written, by native calls on swigCPtr, so no value is cached in Java. Proxies built with
 * ownership false, as IRadioChannelVector.get builds them, leave freeing to the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioChannelProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IRadioChannelProxy(long cPtr, boolean bFutureUse) {
    swigCMemOwn = bFutureUse;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioChannelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioChannelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRadioChannelProxy)
      equal = ((IRadioChannelProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public double getFrequency() {
    return WelvavexSsiGnssJNI.IRadioChannelProxy_getFrequency(swigCPtr, this);
  }

  public int getId() {
    return WelvavexSsiGnssJNI.IRadioChannelProxy_getId(swigCPtr, this);
  }

  public boolean getInUse() {
    return WelvavexSsiGnssJNI.IRadioChannelProxy_getInUse(swigCPtr, this);
  }

  /**
   * The cast keeps only the low 32 bits of the address, so distinct addresses can share a hash,
   * but equal addresses always give equal hashes, which matches equals.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setInUse(boolean inUse) {
    WelvavexSsiGnssJNI.IRadioChannelProxy_setInUse(swigCPtr, this, inUse);
  }
}
