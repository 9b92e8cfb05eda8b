/*
 * Wraps a native point with integer X and Y fields. Both public constructors allocate an owned
 * native point; getX, getY, setX and setY read and write its fields through
 * WelvavexSsiTotalStationJNI on every call, so no values are held in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class PointProxy {
	protected boolean swigCMemOwn;
	  private long swigCPtr;

	  public PointProxy(long cPtr, boolean cMemoryOwn)
	  {
	    this.swigCMemOwn = cMemoryOwn;
	    this.swigCPtr = cPtr;
	  }

	  public PointProxy()
	  {
	    // Native default point, owned by this wrapper.
	    this(WelvavexSsiTotalStationJNI.new_PointProxy__SWIG_0(), true);
	  }

	  public PointProxy(int xIn, int yIn)
	  {
	    // Native point built from xIn and yIn, owned by this wrapper.
	    this(WelvavexSsiTotalStationJNI.new_PointProxy__SWIG_1(xIn, yIn), true);
	  }

	  public static long getCPtr(PointProxy obj)
	  {
	    return obj == null ? 0L : obj.swigCPtr;
	  }

	  public synchronized void delete()
	  {
	    if (this.swigCPtr != 0L)
	    {
	      if (this.swigCMemOwn)
	      {
	        this.swigCMemOwn = false;
	        WelvavexSsiTotalStationJNI.delete_PointProxy(this.swigCPtr);
	      }
	      this.swigCPtr = 0L;
	    }
	  }

	  public boolean equals(Object obj)
	  {
	    if ((obj instanceof PointProxy))
	    {
	      PointProxy other = (PointProxy)obj;

	      return other.swigCPtr == this.swigCPtr;
	    }
	    return false;
	  }

	  public void finalize()
	  {
	    delete();
	  }

	  public int getX()
	  {
	    // Reads the native X field on each call.
	    return WelvavexSsiTotalStationJNI.PointProxy_X_get(this.swigCPtr, this);
	  }

	  public int getY()
	  {
	    return WelvavexSsiTotalStationJNI.PointProxy_Y_get(this.swigCPtr, this);
	  }

	  public int hashCode()
	  {
	    // Low 32 bits of the native address, matching equals.
	    return (int)this.swigCPtr;
	  }

	  public void setX(int value)
	  {
	    // Writes straight into the native point, so every wrapper sharing that pointer sees the
	    // change.
	    WelvavexSsiTotalStationJNI.PointProxy_X_set(this.swigCPtr, this, value);
	  }

	  public void setY(int value)
	  {
	    WelvavexSsiTotalStationJNI.PointProxy_Y_set(this.swigCPtr, this, value);
	  }
}
