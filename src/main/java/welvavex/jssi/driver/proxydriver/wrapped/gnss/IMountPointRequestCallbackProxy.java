/*
 * Lets Java code answer native mount point requests. The no-argument constructor creates a native
 * object owned by this wrapper and connects it as a director, so native calls reach a Java
 * subclass that overrides selectMountPointList. The ownership methods move the duty of freeing
 * between Java and native code, and disconnect drops the link without freeing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IMountPointRequestCallbackProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IMountPointRequestCallbackProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IMountPointRequestCallbackProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IMountPointRequestCallbackProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IMountPointRequestCallbackProxy() {
    // this(...) must run first so that swigCPtr is set before the connect call reads it.
    this(WelvavexSsiGnssJNI.new_IMountPointRequestCallbackProxy(), true);
    WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  @Override
  public boolean equals (Object obj) {
    boolean equal = false;
    if (obj instanceof IMountPointRequestCallbackProxy)
      equal = ((IMountPointRequestCallbackProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
 public String selectMountPointList(MountPointListProxy mountPointList) {
    return WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_selectMountPointList(swigCPtr, this, MountPointListProxy.getCPtr(mountPointList), mountPointList);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete zero the pointer without freeing the
    // native object.
    swigCMemOwn = false;
    delete();
  }

}
