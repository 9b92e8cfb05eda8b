/*
 * Wraps a native list of mount point strings that can be made empty, from a StringVectorGNSS, or
 * from another instance; each constructor owns the native object it gets back. getList exposes the
 * strings as a non-owning StringVectorGNSS, so that wrapper's delete never calls the native
 * delete. This object's delete, or finalize, does call it when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class holds a list of strings that are mount points
 */

 public class MountPointListProxy {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public MountPointListProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public MountPointListProxy(StringVectorGNSS mountpoints) {
      this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_0(StringVectorGNSS.getCPtr(mountpoints), mountpoints), true);
  }

  public MountPointListProxy() {
      this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_1(), true);
  }

  public MountPointListProxy(MountPointListProxy other) {
      this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_2(MountPointListProxy.getCPtr(other), other), true);
  }

  public static long getCPtr(MountPointListProxy obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_MountPointListProxy(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof MountPointListProxy && ((MountPointListProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public StringVectorGNSS getList() {
      // A new wrapper is made on every call, even when the native side returns 0.
      return new StringVectorGNSS(WelvavexSsiGnssJNI.MountPointListProxy_getList(swigCPtr, this), false);
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

 }
