/*
 * Wraps native base station information for post-processing: a baseline length and a list of
 * supported satellite types. Getters and setters pass straight through to native code, and add
 * appends one satellite type by its swigValue. getSupportedSatelliteTypes returns a vector wrapper
 * that does not own the list, while this wrapper frees its own native object on delete only when
 * it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class PostProcessingBaseInfoProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public PostProcessingBaseInfoProxy(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public PostProcessingBaseInfoProxy() {
        this(WelvavexSsiGnssJNI.new_PostProcessingBaseInfoProxy(), true);
    }

    public static long getCPtr(PostProcessingBaseInfoProxy obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void add(SatelliteTypeProxy satelliteType) {
        // satelliteType must not be null, since its swigValue is read first.
        WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_add(this.swigCPtr, this, satelliteType.swigValue());
    }

    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                // The flag was cleared just before, so a repeated delete or finalize skips this.
                WelvavexSsiGnssJNI.delete_PostProcessingBaseInfoProxy(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public boolean equals(Object other) {
        return (other instanceof PostProcessingBaseInfoProxy) && (((PostProcessingBaseInfoProxy) other).swigCPtr == this.swigCPtr);
    }

    public double getBaselineLength() {
        // The value is read from the native object on every call and is not cached in Java.
        return WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_getBaselineLength(this.swigCPtr, this);
    }

    public SatelliteTypeVector getSupportedSatelliteTypes() {
        // Ownership is false, so deleting the returned vector only zeroes its pointer and never
        // frees the list.
        return new SatelliteTypeVector(WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_getSupportedSatelliteTypes(this.swigCPtr, this), false);
    }

    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void setBaselineLength(double baselineLength) {
        WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_setBaselineLength(this.swigCPtr, this, baselineLength);
    }

    public void setSupportedSatelliteTypes(SatelliteTypeVector satelliteTypes) {
        // Passes the vector's pointer, or 0 when satelliteTypes is null, along with the vector
        // object.
        WelvavexSsiGnssJNI.PostProcessingBaseInfoProxy_setSupportedSatelliteTypes(this.swigCPtr, this, SatelliteTypeVector.getCPtr(satelliteTypes), satelliteTypes);
    }
}
