/*
 * Java handle for a native survey-log configuration that holds an antenna-height configuration.
 * The constructor builds an owned native object from the given antenna proxy's pointer, the getter
 * wraps the returned pointer in a non-owning proxy, and the setter hands native code the
 * argument's pointer. delete, called directly or from finalize, frees the native object at most
 * once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyLogConfigurationProxy {

    private long swigCPtr;

    protected boolean swigCMemOwn;

    public SurveyLogConfigurationProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public SurveyLogConfigurationProxy(AntennaHeightConfigurationProxy antennaHeightConfigurationProxy) {
        // A null antenna proxy passes pointer 0 through getCPtr rather than throwing here.
        this(WelvavexSsiGnssJNI.new_SurveyLogConfigurationProxy(AntennaHeightConfigurationProxy.getCPtr(antennaHeightConfigurationProxy), antennaHeightConfigurationProxy), true);
    }

    /**
     * Returning 0 for null lets native calls receive a null pointer instead of a Java exception.
     */
    public static long getCPtr(SurveyLogConfigurationProxy surveyLogConfigurationProxy) {
        if (surveyLogConfigurationProxy == null) {
            return 0;
        }
        return surveyLogConfigurationProxy.swigCPtr;
    }

    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_SurveyLogConfigurationProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof SurveyLogConfigurationProxy) && ((SurveyLogConfigurationProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public AntennaHeightConfigurationProxy getAntennaHeightConfiguration() {
        // A 0 pointer becomes null; otherwise the proxy does not own its native object, so
        // deleting it never frees the configuration's antenna data.
        long cPtr = WelvavexSsiGnssJNI.SurveyLogConfigurationProxy_getAntennaHeightConfiguration(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        return new AntennaHeightConfigurationProxy(cPtr, false);
    }

    @Override
    public int hashCode() {
        return (int) this.swigCPtr;
    }

    public void setAntennaHeightConfiguration(AntennaHeightConfigurationProxy antennaHeightConfigurationProxy) {
        // The Java object travels beside its pointer, keeping the argument reachable while the
        // native call runs.
        WelvavexSsiGnssJNI.SurveyLogConfigurationProxy_setAntennaHeightConfiguration(this.swigCPtr, this, AntennaHeightConfigurationProxy.getCPtr(antennaHeightConfigurationProxy), antennaHeightConfigurationProxy);
    }

}
