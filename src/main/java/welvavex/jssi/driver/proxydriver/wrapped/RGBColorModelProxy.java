/*
 * Wraps a native RGB color model that also exists as its base-interface object. The base receives
 * the upcast pointer while this class keeps the derived one. `delete` frees through the derived
 * pointer and then calls the base `delete`, sharing one inherited ownership flag. Each channel
 * getter and setter calls native code with a short value, and every accessor overrides the base
 * declaration.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class RGBColorModelProxy extends IRGBColorModelProxy {
    /**
     * Derived-type pointer that every channel accessor uses.
     */
    private long swigCPtr;

    public RGBColorModelProxy(long cPtr, boolean cMemoryOwn) {
        super(WelvavexSsiCommonJNI.RGBColorModelProxy_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(RGBColorModelProxy obj) {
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
                // Clearing the inherited flag first means the base `delete` finds nothing left to
                // free.
                this.swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_RGBColorModelProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public RGBColorModelProxy(short r, short g, short b) {
        // The new native object is owned, so `delete` or the finalizer frees it.
        this(WelvavexSsiCommonJNI.new_RGBColorModelProxy(r, g, b), true);
    }

    @Override
    public short getRed() {
        return WelvavexSsiCommonJNI.RGBColorModelProxy_getRed(this.swigCPtr, this);
    }

    @Override
    public void setRed(short red) {
        WelvavexSsiCommonJNI.RGBColorModelProxy_setRed(this.swigCPtr, this, red);
    }

    @Override
    public short getGreen() {
        return WelvavexSsiCommonJNI.RGBColorModelProxy_getGreen(this.swigCPtr, this);
    }

    @Override
    public void setGreen(short green) {
        WelvavexSsiCommonJNI.RGBColorModelProxy_setGreen(this.swigCPtr, this, green);
    }

    @Override
    public short getBlue() {
        return WelvavexSsiCommonJNI.RGBColorModelProxy_getBlue(this.swigCPtr, this);
    }

    @Override
    public void setBlue(short blue) {
        WelvavexSsiCommonJNI.RGBColorModelProxy_setBlue(this.swigCPtr, this, blue);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RGBColorModelProxy)) {
            return false;
        }
        // Only the derived pointers are compared; the base's upcast pointer plays no part.
        if (((RGBColorModelProxy) obj).swigCPtr != this.swigCPtr) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }
}
