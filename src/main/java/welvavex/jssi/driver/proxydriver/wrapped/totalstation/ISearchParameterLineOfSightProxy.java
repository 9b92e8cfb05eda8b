/*
 * Wraps a native line-of-sight search parameter through JNI, holding its address and whether Java
 * owns it; it adds no settings of its own, so it serves for its type, identity and release and is
 * reached through ISearchParameterProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterLineOfSightProxy extends ISearchParameterProxy {
  private long swigCPtr;

  public ISearchParameterLineOfSightProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterLineOfSightProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterLineOfSightProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    // Clearing swigCMemOwn before the native delete means the later super.delete call sees no
    // ownership and frees nothing, so the native object is freed once.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterLineOfSightProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterLineOfSightProxy) {
      ISearchParameterLineOfSightProxy other = (ISearchParameterLineOfSightProxy) obj;
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

}
