/*
 * Wraps a native RGB color object in a Java proxy. Its red, green and blue channels are read and
 * written as shorts through WelvavexSsiCommonJNI calls that receive the stored pointer and this
 * proxy. The base IColorProxy keeps the pointer from the upcast call and the ownership flag, and
 * delete releases this level before the base.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRGBColorModelProxy extends IColorProxy {
  /**
   * cPtr is the native address and cMemoryOwn decides whether delete frees it. The base class is
   * given the address returned by IRGBColorModelProxy_SWIGUpcast, while this class keeps cPtr
   * unchanged for its own calls.
   */
  public IRGBColorModelProxy(long cPtr, boolean cMemoryOwn) {
    super(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.IRGBColorModelProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRGBColorModelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent calls free the native object at most once. The flag is cleared
   * before the native delete and the pointer is zeroed, so a later call, including one from
   * finalize, only reaches super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRGBColorModelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public short getBlue() {
    return welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.IRGBColorModelProxy_getBlue(swigCPtr, this);
  }

  public short getGreen() {
    return welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.IRGBColorModelProxy_getGreen(swigCPtr, this);
  }

  public short getRed() {
    return welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.IRGBColorModelProxy_getRed(swigCPtr, this);
  }

  public void setBlue(short blue) {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.IRGBColorModelProxy_setBlue(swigCPtr, this, blue);
  }

  public void setGreen(short green) {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.IRGBColorModelProxy_setGreen(swigCPtr, this, green);
  }

  public void setRed(short red) {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.IRGBColorModelProxy_setRed(swigCPtr, this, red);
  }

  private long swigCPtr;

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRGBColorModelProxy)
      equal = (((IRGBColorModelProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  /**
   * Narrows the 64-bit address to an int, so an address of 0x100000010 hashes to 16; proxies that
   * are equal share an address and therefore a hash.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
