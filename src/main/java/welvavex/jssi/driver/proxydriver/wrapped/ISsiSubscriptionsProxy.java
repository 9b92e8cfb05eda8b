/*
 * Typed view for subscriptions, obtained from a base ISsiInterfaceProxy by getSsiSubscriptions,
 * which returns null for handle 0. Callers can test a SubscriptionTypeProxy with hasSubscription
 * or list all supported types, then fetch one with getSubscription. Each of these passes the type
 * to WelvavexSsiCommonJNI as its int swigValue.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiSubscriptionsProxy extends ISsiInterfaceProxy {
	private long swigCPtr;

	public ISsiSubscriptionsProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_SWIGUpcast(cPtr), cMemoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiSubscriptionsProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public static ISsiSubscriptionsProxy getSsiSubscriptions(ISsiInterfaceProxy ssiInterface) {
		long cPtr = WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_getSsiSubscriptions(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
		return (cPtr == 0) ? null : new ISsiSubscriptionsProxy(cPtr, false);
	}

	public synchronized void delete() {
		if (this.swigCPtr != 0) {
			if (this.swigCMemOwn) {
				this.swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ISsiSubscriptionsProxy(this.swigCPtr);
			}
			this.swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		if (obj instanceof ISsiSubscriptionsProxy) {
			return (((ISsiSubscriptionsProxy) obj).swigCPtr == this.swigCPtr);
		}
		return (false);
	}

	public void finalize() {
		this.delete();
	}

	public ISubscriptionProxy getSubscription(SubscriptionTypeProxy subscriptionType) {
		long cPtr = WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_getSubscription(this.swigCPtr, this, subscriptionType.swigValue());
		// Unlike the static lookup, the returned subscription is owned by its wrapper and is
		// released when that wrapper is deleted or finalized; handle 0 gives null.
		return (cPtr == 0) ? null : new ISubscriptionProxy(cPtr, true);
	}

	public boolean hasSubscription(SubscriptionTypeProxy subscriptionType) {
		return WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_hasSubscription(this.swigCPtr, this, subscriptionType.swigValue());
	}

	public int hashCode() {
		return ((int) this.swigCPtr);
	}

	public SubscriptionTypeVector listSupportedSubscriptionTypes() {
		// The vector wrapper is created as owning, so deleting it releases what this call
		// returned.
		return new SubscriptionTypeVector(WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_listSupportedSubscriptionTypes(this.swigCPtr, this),
				true);
	}
}
