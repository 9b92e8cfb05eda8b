/*
 * Wraps a long handle to an interface provider and forwards each query to WelvavexSsiCommonJNI,
 * passing the handle together with this wrapper. getInterface hands back a non-owning
 * ISsiInterfaceProxy, which callers narrow with the static lookups in its subclasses.
 * listSupportedInterfaces returns an owning vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiInterfaceProviderProxy {
	/**
	 * True when delete must release the object behind swigCPtr. It is cleared before the release,
	 * so the release runs at most once.
	 */
	protected boolean swigCMemOwn;
	private long swigCPtr;

	public ISsiInterfaceProviderProxy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiInterfaceProviderProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISsiInterfaceProviderProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		if (obj instanceof ISsiInterfaceProviderProxy) {
			return (((ISsiInterfaceProviderProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public ISsiInterfaceProxy getInterface(SsiInterfaceTypeProxy type) {
		long cPtr = WelvavexSsiCommonJNI.ISsiInterfaceProviderProxy_getInterface(this.swigCPtr, this, type.swigValue());
		return (cPtr == 0) ? null : new ISsiInterfaceProxy(cPtr, false);
	}

	/**
	 * Keeps only the low 32 bits of the handle, so handles 0x100000005 and 0x5 both hash to 5.
	 * Wrappers that are equal share a handle and so share a hash.
	 */
	public int hashCode() {
		return ((int) this.swigCPtr);
	}

	public boolean isInterfaceTypeSupported(SsiInterfaceTypeProxy type) {
		return WelvavexSsiCommonJNI.ISsiInterfaceProviderProxy_isInterfaceTypeSupported(this.swigCPtr, this, type.swigValue());
	}

	public SsiInterfaceTypeVector listSupportedInterfaces() {
		return new SsiInterfaceTypeVector(WelvavexSsiCommonJNI.ISsiInterfaceProviderProxy_listSupportedInterfaces(this.swigCPtr, this),
				true);
	}
}
