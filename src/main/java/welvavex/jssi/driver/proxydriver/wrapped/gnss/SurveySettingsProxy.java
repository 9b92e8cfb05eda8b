/*
 * Java handle for native survey settings built from a link parameter, a correction data source and
 * a list of RTK features. Three constructors create owned native objects: a default one, one from
 * another settings object, or one from a link parameter and a correction source. The link and
 * source getters wrap native pointers in non-owning proxies, while getFeatures returns an owning
 * vector. Setters and addRTKFeatures pass native code the argument's pointer together with the
 * Java object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveySettingsProxy {

    private long swigCPtr;

    protected boolean swigCMemOwn;

    public SurveySettingsProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public SurveySettingsProxy() {
        this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_0(), true);
    }

    public SurveySettingsProxy(SurveySettingsProxy surveySettingsProxy) {
        // Builds from another settings object's pointer; the result is owned by this handle
        // whether or not the source owns its object.
        this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_1(getCPtr(surveySettingsProxy), surveySettingsProxy), true);
    }

    public SurveySettingsProxy(ILinkParameterProxy iLinkParameterProxy, ICorrectionDataSourceProxy iCorrectionDataSourceProxy) {
        // Either argument may be null; getCPtr turns it into pointer 0.
        this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_2(ILinkParameterProxy.getCPtr(iLinkParameterProxy), iLinkParameterProxy, ICorrectionDataSourceProxy.getCPtr(iCorrectionDataSourceProxy), iCorrectionDataSourceProxy), true);
    }

    public static long getCPtr(SurveySettingsProxy surveySettingsProxy) {
        if (surveySettingsProxy == null) {
            return 0;
        }
        return surveySettingsProxy.swigCPtr;
    }

    public void addRTKFeatures(IRTKFeatureProxy iRTKFeatureProxy) {
        WelvavexSsiGnssJNI.SurveySettingsProxy_addRTKFeatures(this.swigCPtr, this, IRTKFeatureProxy.getCPtr(iRTKFeatureProxy), iRTKFeatureProxy);
    }

    /**
     * Freeing happens at most once: ownership is cleared before the native call, and swigCPtr is
     * zeroed so later calls see 0.
     */
    public synchronized void delete() {
        long cPtr = this.swigCPtr;
        if (cPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_SurveySettingsProxy(cPtr);
            }
            this.swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof SurveySettingsProxy) && ((SurveySettingsProxy) obj).swigCPtr == this.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public ICorrectionDataSourceProxy getCorrectionDataSource() {
        // A 0 pointer becomes null; otherwise the proxy is non-owning, so its delete only detaches
        // it.
        long cPtr = WelvavexSsiGnssJNI.SurveySettingsProxy_getCorrectionDataSource(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        return new ICorrectionDataSourceProxy(cPtr, false);
    }

    public IRTKFeatureVector getFeatures() {
        // Unlike the other getters this returns an owning vector, so each call yields a vector
        // that its own delete or finalize frees; the pointer is not checked for 0.
        return new IRTKFeatureVector(WelvavexSsiGnssJNI.SurveySettingsProxy_getFeatures(this.swigCPtr, this), true);
    }

    public ILinkParameterProxy getLinkParameter() {
        long cPtr = WelvavexSsiGnssJNI.SurveySettingsProxy_getLinkParameter(this.swigCPtr, this);
        if (cPtr == 0) {
            return null;
        }
        return new ILinkParameterProxy(cPtr, false);
    }

    @Override
    public int hashCode() {
        // Truncates the address to int; unequal addresses can share a hash, and equals still tells
        // them apart.
        return (int) this.swigCPtr;
    }

    public void setCorrectionDataSource(ICorrectionDataSourceProxy iCorrectionDataSourceProxy) {
        WelvavexSsiGnssJNI.SurveySettingsProxy_setCorrectionDataSource(this.swigCPtr, this, ICorrectionDataSourceProxy.getCPtr(iCorrectionDataSourceProxy), iCorrectionDataSourceProxy);
    }

    public void setLinkParameter(ILinkParameterProxy iLinkParameterProxy) {
        WelvavexSsiGnssJNI.SurveySettingsProxy_setLinkParameter(this.swigCPtr, this, ILinkParameterProxy.getCPtr(iLinkParameterProxy), iLinkParameterProxy);
    }

}
