/*
 * Wraps a native vector of subscription-type enum values through a pointer and static calls on
 * WelvavexSsiCommonJNI. Values are converted to ints on add and back to SubscriptionTypeProxy on
 * get. Ownership decides whether delete, also run by finalize, frees the native vector. The
 * pointer is zeroed either way.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SubscriptionTypeVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    public SubscriptionTypeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public SubscriptionTypeVector() {
        this(WelvavexSsiCommonJNI.new_SubscriptionTypeVector(), true);
    }

    public static long getCPtr(SubscriptionTypeVector obj) {
        // Returns 0 for null, so native code receives a null pointer instead of Java throwing.
        return obj == null?0L:obj.swigCPtr;
    }

    public void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_SubscriptionTypeVector(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public void add(SubscriptionTypeProxy x) {
        // x must be non-null because swigValue is called on it before the native add.
        WelvavexSsiCommonJNI.SubscriptionTypeVector_add(this.swigCPtr, this, x.swigValue());
    }

    public long size() {
        return WelvavexSsiCommonJNI.SubscriptionTypeVector_size(this.swigCPtr, this);
    }

    /**
     * Takes an int index even though size reports a long.
     */
    public SubscriptionTypeProxy get(int index) {
        return SubscriptionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.SubscriptionTypeVector_get(this.swigCPtr, this, index));
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof SubscriptionTypeVector) {
            equal = ((SubscriptionTypeVector)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }
}
