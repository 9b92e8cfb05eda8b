/*
 * Wraps a native one-byte luminance value that also lives as its base-interface object. The
 * constructor hands the upcast pointer to the base class and keeps the derived pointer here.
 * `delete` frees through the derived pointer first and then runs the base `delete`, and it shares
 * the inherited ownership flag with the base. Reading or writing the luminance always calls into
 * native code, passing the luminance as a short.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class OneByteLuminanceProxy extends IOneByteLuminanceProxy {
    /**
     * Derived-type pointer, kept apart from the upcast pointer the base class stores.
     */
    private long swigCPtr;

    public OneByteLuminanceProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiCommonJNI.OneByteLuminanceProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(OneByteLuminanceProxy obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                // The inherited flag is cleared here, so it is already false when `super.delete`
                // runs.
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_OneByteLuminanceProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        // Runs even when this pointer is already 0, so the base handle is also reset.
        super.delete();
    }

    public OneByteLuminanceProxy(short luminance) {
        this(WelvavexSsiCommonJNI.new_OneByteLuminanceProxy(luminance), true);
    }

    @Override
    public short getLuminance() {
        return WelvavexSsiCommonJNI.OneByteLuminanceProxy_getLuminance(this.swigCPtr, this);
    }

    public void setLuminance(short luminance) {
        WelvavexSsiCommonJNI.OneByteLuminanceProxy_setLuminance(this.swigCPtr, this, luminance);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OneByteLuminanceProxy)) {
            return false;
        }
        if (((OneByteLuminanceProxy) obj).swigCPtr != this.swigCPtr) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
