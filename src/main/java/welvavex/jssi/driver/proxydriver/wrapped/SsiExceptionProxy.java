/*
 * Wraps a native exception object, carrying an owned pointer that `delete` frees once and then
 * zeroes. Its three getters, for operation description, error code and `what` text, each read from
 * the native object on every call. Three constructors create owned native exceptions: one from a
 * description and code, one that also takes the `what` text, and a copy constructor that copies an
 * existing wrapped exception on the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SsiExceptionProxy {
    /**
     * When true, this wrapper frees the native exception in `delete`. It is cleared before that
     * call so a second `delete` does nothing.
     */
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public SsiExceptionProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(SsiExceptionProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Synchronized so an explicit call and the finalizer cannot free the same pointer twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_SsiExceptionProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public String getOperationDescription() {
        return WelvavexSsiCommonJNI.SsiExceptionProxy_getOperationDescription(this.swigCPtr, this);
    }

    public int getErrorCode() {
        return WelvavexSsiCommonJNI.SsiExceptionProxy_getErrorCode(this.swigCPtr, this);
    }

    public String what() {
        // Each call fetches the text anew from native code.
        return WelvavexSsiCommonJNI.SsiExceptionProxy_what(this.swigCPtr, this);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SsiExceptionProxy)) {
            return false;
        }
        if (((SsiExceptionProxy) obj).swigCPtr != this.swigCPtr) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public SsiExceptionProxy(String operationDescription, int errorCode) {
        // Creates an owned native exception from a description and an error code.
        this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_0(operationDescription, errorCode), true);
    }

    public SsiExceptionProxy(String what, String operationDescription, int errorCode) {
        // Same as the two-argument form, but the `what` text is supplied too.
        this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_1(what, operationDescription, errorCode), true);
    }

    public SsiExceptionProxy(SsiExceptionProxy e) {
        // The copy is a separate, owned native object, so deleting either wrapper leaves the other
        // valid. A null `e` passes pointer 0.
        this(WelvavexSsiCommonJNI.new_SsiExceptionProxy__SWIG_2(getCPtr(e), e), true);
    }
}
