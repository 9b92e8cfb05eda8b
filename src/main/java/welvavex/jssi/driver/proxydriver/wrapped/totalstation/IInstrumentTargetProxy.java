/*
 * Wraps a native instrument-target object for Java. The constructor keeps the raw pointer here and
 * hands the upcast pointer to the prism-advanced-target parent. delete, equals and hashCode all
 * work on the raw pointer, and the class adds no accessors of its own.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IInstrumentTargetProxy extends IPrismAdvancedTargetProxy {
  private long swigCPtr;

  public IInstrumentTargetProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.IInstrumentTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IInstrumentTargetProxy obj)
  {
  return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
	public synchronized void delete() {
	if (this.swigCPtr != 0L && this.swigCMemOwn)
      {
      this.swigCMemOwn = false;
      WelvavexSsiTotalStationJNI.delete_IInstrumentTargetProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    super.delete();
  }

  @Override
public boolean equals(Object obj)
  {
    boolean eq = false;
    if ((obj instanceof IInstrumentTargetProxy))
      eq = (((IInstrumentTargetProxy)obj).swigCPtr == this.swigCPtr);
    return eq;
  }

		@Override
	public void finalize()
  {
    delete();
  }

  @Override
public int hashCode()
  {
  // Keeps only the low 32 bits of the pointer; equal pointers still give equal hashes.
  return (int)this.swigCPtr;
  }
}
