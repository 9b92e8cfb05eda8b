/*
 * Java handle for a native vector of survey-log session types, stored natively as integers. add
 * converts a proxy constant with swigValue and get maps the stored integer back through
 * SurveyLogSessionTypeProxy.swigToEnum. delete frees only an owned vector, and only once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyLogSessionTypeVector {

    private long swigCPtr;

    protected boolean swigCMemOwn;

    public SurveyLogSessionTypeVector(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public SurveyLogSessionTypeVector() {
        this(WelvavexSsiGnssJNI.new_SurveyLogSessionTypeVector(), true);
    }

    public static long getCPtr(SurveyLogSessionTypeVector surveyLogSessionTypeVector) {
        if (surveyLogSessionTypeVector == null) {
            return 0;
        }
        return surveyLogSessionTypeVector.swigCPtr;
    }

    public void add(SurveyLogSessionTypeProxy surveyLogSessionTypeProxy) {
        // A null element throws NullPointerException in Java before any native call, since
        // swigValue is called on it.
        WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_add(this.swigCPtr, this, surveyLogSessionTypeProxy.swigValue());
    }

    /**
     * swigCPtr is zeroed even when not owned, detaching this handle from a vector it never frees.
     */
    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_SurveyLogSessionTypeVector(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof SurveyLogSessionTypeVector) && ((SurveyLogSessionTypeVector) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public SurveyLogSessionTypeProxy get(int i) {
        return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_get(this.swigCPtr, this, i));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public long size() {
        // Size is a long, so callers looping with the int index of get must narrow it.
        return WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_size(this.swigCPtr, this);
    }

}
