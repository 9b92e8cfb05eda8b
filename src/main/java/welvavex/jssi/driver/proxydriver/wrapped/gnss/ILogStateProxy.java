/*
 * Reports the activity state of a log by converting the JNI integer into a LogActivityStateProxy.
 * Construction keeps two addresses: the raw one here and the upcast one in ILogInfoProxy. Delete
 * clears this class's address and then calls the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStateProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogStateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogStateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogStateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared before the native call, which keeps a repeated delete from freeing
    // twice.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public LogActivityStateProxy getLogActivityState() {
    // The integer-to-enum mapping is done entirely by LogActivityStateProxy.swigToEnum.
    return LogActivityStateProxy.swigToEnum(WelvavexSsiGnssJNI.ILogStateProxy_getLogActivityState(swigCPtr, this));
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogStateProxy)
    {
      equal = ((ILogStateProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      // Equal addresses give equal hashes; the int cast drops the high 32 bits.
      return (int) getCPtr(this);
  }
}
