/*
 * Holds a native vector of startup-mode enum values, reached through a pointer and the static
 * natives in WelvavexSsiCommonJNI. Elements go in as ints from swigValue and come back through
 * StartupModeProxy.swigToEnum. delete, called directly or from finalize, releases the native
 * vector only if this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class StartupModeVector {
    private long swigCPtr;
    protected boolean swigCMemOwn;

    /**
     * Pass false for cMemoryOwn when other code frees the vector; delete will then only drop the
     * pointer.
     */
    public StartupModeVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public StartupModeVector() {
        this(WelvavexSsiCommonJNI.new_StartupModeVector(), true);
    }

    public static long getCPtr(StartupModeVector obj) {
        return obj == null?0L:obj.swigCPtr;
    }

    public void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if(this.swigCPtr != 0L) {
            if(this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_StartupModeVector(this.swigCPtr);
            }

            // Zeroed even for a wrapper that does not own the vector, so getCPtr returns 0
            // afterwards.
            this.swigCPtr = 0L;
        }

    }

    public void add(StartupModeProxy x) {
        WelvavexSsiCommonJNI.StartupModeVector_add(this.swigCPtr, this, x.swigValue());
    }

    public long size() {
        return WelvavexSsiCommonJNI.StartupModeVector_size(this.swigCPtr, this);
    }

    public StartupModeProxy get(int index) {
        return StartupModeProxy.swigToEnum(WelvavexSsiCommonJNI.StartupModeVector_get(this.swigCPtr, this, index));
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if(obj instanceof StartupModeVector) {
            // Equality is pointer identity, so two deleted wrappers both hold 0 and compare equal.
            equal = ((StartupModeVector)obj).swigCPtr == this.swigCPtr;
        }

        return equal;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }
}
