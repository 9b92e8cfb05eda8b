/*
 * Java handle for native tectonic-plate information: a plate, a distance and an inside flag. Each
 * getter and setter forwards straight to native code with this handle's pointer, converting the
 * plate between its proxy constant and native integer, so no value is cached in Java. Both
 * constructors create owned native objects that delete frees once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TectonicPlateInfoProxy {

    private long swigCPtr;

    protected boolean swigCMemOwn;

    public TectonicPlateInfoProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public TectonicPlateInfoProxy() {
        this(WelvavexSsiGnssJNI.new_TectonicPlateInfoProxy__SWIG_0(), true);
    }

    public TectonicPlateInfoProxy(TectonicPlateProxy tectonicPlateProxy, double distance, boolean inside) {
        // The plate is passed as its swigValue integer, so a null plate throws
        // NullPointerException before the native object is made.
        this(WelvavexSsiGnssJNI.new_TectonicPlateInfoProxy__SWIG_1(tectonicPlateProxy.swigValue(), distance, inside), true);
    }

    public static long getCPtr(TectonicPlateInfoProxy tectonicPlateInfoProxy) {
        if (tectonicPlateInfoProxy == null) {
            return 0;
        }
        return tectonicPlateInfoProxy.swigCPtr;
    }

    /**
     * After this returns swigCPtr is 0, so a second call, as from finalize, does nothing.
     */
    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_TectonicPlateInfoProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof TectonicPlateInfoProxy) && ((TectonicPlateInfoProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public double getDistance() {
        return WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getDistance(this.swigCPtr, this);
    }

    public boolean getInside() {
        return WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getInside(this.swigCPtr, this);
    }

    public TectonicPlateProxy getTectonicPlate() {
        // Converts the stored integer to a constant through TectonicPlateProxy.swigToEnum on each
        // call.
        return TectonicPlateProxy.swigToEnum(WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getTectonicPlate(this.swigCPtr, this));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void setDistance(double distance) {
        WelvavexSsiGnssJNI.TectonicPlateInfoProxy_setDistance(this.swigCPtr, this, distance);
    }

    public void setInside(boolean inside) {
        WelvavexSsiGnssJNI.TectonicPlateInfoProxy_setInside(this.swigCPtr, this, inside);
    }

    public void setTectonicPlate(TectonicPlateProxy tectonicPlateProxy) {
        // Same null rule as the constructor: swigValue is called on the argument in Java first.
        WelvavexSsiGnssJNI.TectonicPlateInfoProxy_setTectonicPlate(this.swigCPtr, this, tectonicPlateProxy.swigValue());
    }

}
