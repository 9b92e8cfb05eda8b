/*
 * Exposes a native rectangle's X, Y, Width and Height through JNI getters and setters. Each
 * accessor passes swigCPtr, so reads and writes go to the native object; the class itself holds no
 * coordinate fields. Both public constructors create a native rectangle and take ownership of it,
 * while the (long, boolean) constructor wraps an existing address with whatever ownership the
 * caller gives.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class RectangleProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  /**
   * With cMemoryOwn false, delete only drops the address and leaves the native rectangle in place.
   */
  public RectangleProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public RectangleProxy()
  {
    this(WelvavexSsiTotalStationJNI.new_RectangleProxy__SWIG_0(), true);
  }
  
  public RectangleProxy(int x, int y, int width, int height)
  {
    this(WelvavexSsiTotalStationJNI.new_RectangleProxy__SWIG_1(x, y, width, height), true);
  }
  
  public static long getCPtr(RectangleProxy proxy)
  {
    return proxy == null ? 0L : proxy.swigCPtr;
  }
  
  /**
   * Frees the native rectangle only when this wrapper owns it. Zeroing swigCPtr makes repeat calls
   * no-ops, but any accessor called afterwards passes address 0.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_RectangleProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof RectangleProxy)) {
      equal = ((RectangleProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }
  
  public void finalize()
  {
    delete();
  }
  
  public int getHeight()
  {
    return WelvavexSsiTotalStationJNI.RectangleProxy_Height_get(this.swigCPtr, this);
  }
  
  public int getWidth()
  {
    return WelvavexSsiTotalStationJNI.RectangleProxy_Width_get(this.swigCPtr, this);
  }
  
  public int getX()
  {
    return WelvavexSsiTotalStationJNI.RectangleProxy_X_get(this.swigCPtr, this);
  }
  
  public int getY()
  {
    return WelvavexSsiTotalStationJNI.RectangleProxy_Y_get(this.swigCPtr, this);
  }
  
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }
  
  public void setHeight(int height)
  {
    WelvavexSsiTotalStationJNI.RectangleProxy_Height_set(this.swigCPtr, this, height);
  }
  
  public void setWidth(int width)
  {
    WelvavexSsiTotalStationJNI.RectangleProxy_Width_set(this.swigCPtr, this, width);
  }
  
  public void setX(int x)
  {
    WelvavexSsiTotalStationJNI.RectangleProxy_X_set(this.swigCPtr, this, x);
  }
  
  public void setY(int y)
  {
    WelvavexSsiTotalStationJNI.RectangleProxy_Y_set(this.swigCPtr, this, y);
  }
}
