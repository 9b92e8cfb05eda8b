/*
 * Java handle for a native survey-state update that carries one survey state, passed in as the
 * state's native integer and read back through SurveyStateProxy.swigToEnum. The handle owns
 * objects it creates and frees them once in delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyStateUpdateProxy {

    private long swigCPtr;

    protected boolean swigCMemOwn;

    public SurveyStateUpdateProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public SurveyStateUpdateProxy(SurveyStateProxy surveyStateProxy) {
        // The state must not be null, since swigValue is called on it before the native
        // constructor runs.
        this(WelvavexSsiGnssJNI.new_SurveyStateUpdateProxy(surveyStateProxy.swigValue()), true);
    }

    public static long getCPtr(SurveyStateUpdateProxy surveyStateUpdateProxy) {
        if (surveyStateUpdateProxy == null) {
            return 0;
        }
        return surveyStateUpdateProxy.swigCPtr;
    }

    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_SurveyStateUpdateProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof SurveyStateUpdateProxy) && ((SurveyStateUpdateProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public SurveyStateProxy getSurveyState() {
        // Maps the natively stored integer back to a SurveyStateProxy constant on every call.
        return SurveyStateProxy.swigToEnum(WelvavexSsiGnssJNI.SurveyStateUpdateProxy_getSurveyState(this.swigCPtr, this));
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

}
