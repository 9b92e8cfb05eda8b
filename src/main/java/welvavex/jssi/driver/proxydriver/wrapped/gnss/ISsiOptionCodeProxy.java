/*
 * Wraps the native option code interface, obtained from a generic ISsiInterfaceProxy through
 * getSsiOptionCode, and passes an option code string to the native install call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiOptionCodeProxy extends ISsiInterfaceProxy
{
	private long swigCPtr;

	public ISsiOptionCodeProxy(long cPtr, boolean memoryOwn)
	{
		super(WelvavexSsiGnssJNI.ISsiOptionCodeProxy_SWIGUpcast(cPtr), memoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiOptionCodeProxy obj)
	{
		return obj == null ? 0L : obj.swigCPtr;
	}

	public static ISsiOptionCodeProxy getSsiOptionCode(ISsiInterfaceProxy ssiInterfaceProxy)
	{
		long cPtr = WelvavexSsiGnssJNI.ISsiOptionCodeProxy_getSsiOptionCode(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
		// A 0 address becomes null; the wrapper is built without ownership, so this class's delete
		// skips the native free.
		return cPtr == 0L ? null : new ISsiOptionCodeProxy(cPtr, false);
	}

	public synchronized void delete()
	{
		if (this.swigCPtr != 0L)
		{
			// Ownership is cleared first so repeated calls to delete never free the object twice.
			if (this.swigCMemOwn)
			{
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ISsiOptionCodeProxy(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}

		super.delete();
	}

	public boolean equals(Object obj)
	{
		return obj instanceof ISsiOptionCodeProxy && ((ISsiOptionCodeProxy)obj).swigCPtr == this.swigCPtr;
	}

	public void finalize()
	{
		this.delete();
	}

	public int hashCode()
	{
		return (int)this.swigCPtr;
	}

	public void installOptionCode(String optionCode)
	{
		// The string goes to native code as given; no format check happens here.
		WelvavexSsiGnssJNI.ISsiOptionCodeProxy_installOptionCode(this.swigCPtr,this,optionCode);
	}
}
