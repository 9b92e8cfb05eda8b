/*
 * Wraps a native RTK survey interface for Java through JNI calls in WelvavexSsiGnssJNI. Capability
 * queries form a chain: link types come first, each link type narrows the correction data source
 * types, and each source type narrows the RTK feature types. Each level has a matching isSupported
 * overload and a create method. Six listener kinds are added and removed in pairs. The survey is
 * driven by startSurvey, cancelStartSurvey and endSurvey, and its state and two fill states are
 * read back as enums. Created objects and lists come back owned by their wrapper; settings do not.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRTKSurveyProxy extends ISsiInterfaceProxy {
  /**
   * Address of the native survey interface, distinct from the upcast pointer the base class keeps;
   * it is zero once delete has run.
   */
  private long swigCPtr;

  /**
   * The three overloads reach separate native entry points, chosen by argument types: a link type
   * alone, a link type with a source type, or a source type with a feature type. A null enum
   * argument fails in Java at swigValue, before any native call.
   */
  public boolean isSupported(LinkParameterTypeProxy parameterType) {
    return WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_isSupported__SWIG_0(swigCPtr, this, parameterType.swigValue());
  }

  public boolean isSupported(LinkParameterTypeProxy parameterType, CorrectionDataSourceTypeProxy sourceType) {
    return WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_isSupported__SWIG_1(swigCPtr, this, parameterType.swigValue(), sourceType.swigValue());
  }

  public boolean isSupported(CorrectionDataSourceTypeProxy sourceType, RTKFeatureTypeProxy featureType) {
    return WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_isSupported__SWIG_2(swigCPtr, this, sourceType.swigValue(), featureType.swigValue());
  }

  public ISsiRTKSurveyProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the converted base-interface pointer and this class keeps the original;
    // both name one native object.
    super(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiRTKSurveyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiRTKSurveyProxy getSsiRTKSurvey(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getSsiRTKSurvey(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);

    // The wrapper is non-owning, so deleting it leaves the native survey interface alive. A zero
    // pointer means none is offered and yields null.
    return (cPtr == 0) ? null : new ISsiRTKSurveyProxy(cPtr, false);
  }

  public void addCorrectionDataReceivedListener(ICorrectionDataReceivedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addCorrectionDataReceivedListener(swigCPtr, this, ICorrectionDataReceivedListenerProxy.getCPtr(listener), listener);
  }

  public void addRTCMOnlineTransformationListener(IRTCMOnlineTransformationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addRTCMOnlineTransformationListener(swigCPtr, this, IRTCMOnlineTransformationListenerProxy.getCPtr(listener), listener);
  }

  public void addReferenceStationListener(IReferenceStationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addReferenceStationListener(swigCPtr, this, IReferenceStationListenerProxy.getCPtr(listener), listener);
  }

  public void addSurveyStateListener(ISurveyStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addSurveyStateListener(swigCPtr, this, ISurveyStateListenerProxy.getCPtr(listener), listener);
  }

  public void addXFillRTXStateListener(IXFillRTXStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addXFillRTXStateListener(swigCPtr, this, IXFillRTXStateListenerProxy.getCPtr(listener), listener);
  }

  public void addXFillStateListener(IXFillStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addXFillStateListener(swigCPtr, this, IXFillStateListenerProxy.getCPtr(listener), listener);
  }

  public void cancelStartSurvey() {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_cancelStartSurvey(swigCPtr, this);
  }

  /**
   * Created sources, link parameters and features come back in owning wrappers, so deleting or
   * finalizing them frees the native object; a zero pointer yields null.
   */
  public ICorrectionDataSourceProxy createCorrectionDataSource(CorrectionDataSourceTypeProxy sourceType) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_createCorrectionDataSource(swigCPtr, this, sourceType.swigValue());

    return (cPtr == 0) ? null : new ICorrectionDataSourceProxy(cPtr, true);
  }

  public ILinkParameterProxy createLinkParameter(LinkParameterTypeProxy type) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_createLinkParameter(swigCPtr, this, type.swigValue());

    return (cPtr == 0) ? null : new ILinkParameterProxy(cPtr, true);
  }

  public IRTKFeatureProxy createRTKFeature(RTKFeatureTypeProxy type) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_createRTKFeature(swigCPtr, this, type.swigValue());

    return (cPtr == 0) ? null : new IRTKFeatureProxy(cPtr, true);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRTKSurveyProxy(swigCPtr);
      }
      // Zeroing the pointer makes later delete calls, including the one from finalize, skip the
      // native free.
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Disconnects the correction source tied to the given link type; the enum crosses to native code
   * as its integer value.
   */
  public void disconnectCorrectionSource(LinkParameterTypeProxy parameterType) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_disconnectCorrectionSource(swigCPtr, this, parameterType.swigValue());
  }

  public void endSurvey() {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_endSurvey(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiRTKSurveyProxy) && (((ISsiRTKSurveyProxy) obj).swigCPtr == swigCPtr);
  }

  public void finalize() {
    delete();
  }

  public SurveySettingsProxy getSurveySettings() {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getSurveySettings(swigCPtr, this);

    // The wrapper is created non-owning, unlike the created objects, so deleting it frees nothing;
    // a zero pointer yields null.
    return (cPtr == 0) ? null : new SurveySettingsProxy(cPtr, false);
  }

  public SurveyStateProxy getSurveyState() {
    // swigToEnum maps the native integer state back to the Java enum; both fill-state getters
    // below follow the same pattern.
    return SurveyStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getSurveyState(swigCPtr, this));
  }

  public XFillRTXStateProxy getXFillRTXState() {
    return XFillRTXStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getXFillRTXState(swigCPtr, this));
  }

  public XFillStateProxy getXFillState() {
    return XFillStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getXFillState(swigCPtr, this));
  }

  /**
   * The hash is the pointer truncated to an int, which agrees with equals comparing pointers.
   */
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The link type narrows the listing; the returned vector wrapper owns the native vector and
   * frees it on delete.
   */
  public CorrectionDataSourceTypeVector listSupportedCorrectionDataSourceTypes(LinkParameterTypeProxy parameterType) {
    return new CorrectionDataSourceTypeVector(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_listSupportedCorrectionDataSourceTypes(swigCPtr, this, parameterType.swigValue()), true);
  }

  public LinkParameterTypeVector listSupportedLinkParameterTypes() {
    return new LinkParameterTypeVector(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_listSupportedLinkParameterTypes(swigCPtr, this), true);
  }

  /**
   * Takes a source type, as listed by listSupportedCorrectionDataSourceTypes, and lists the
   * features it supports; the vector wrapper is owning.
   */
  public RTKFeatureTypeVector listSupportedRTKFeatureTypes(CorrectionDataSourceTypeProxy sourceType) {
    return new RTKFeatureTypeVector(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_listSupportedRTKFeatureTypes(swigCPtr, this, sourceType.swigValue()), true);
  }

  public void removeCorrectionDataReceivedListener(ICorrectionDataReceivedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeCorrectionDataReceivedListener(swigCPtr, this, ICorrectionDataReceivedListenerProxy.getCPtr(listener), listener);
  }

  public void removeRTCMOnlineTransformationListener(IRTCMOnlineTransformationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeRTCMOnlineTransformationListener(swigCPtr, this, IRTCMOnlineTransformationListenerProxy.getCPtr(listener), listener);
  }

  public void removeReferenceStationListener(IReferenceStationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeReferenceStationListener(swigCPtr, this, IReferenceStationListenerProxy.getCPtr(listener), listener);
  }

  public void removeSurveyStateListener(ISurveyStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeSurveyStateListener(swigCPtr, this, ISurveyStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeXFillRTXStateListener(IXFillRTXStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeXFillRTXStateListener(swigCPtr, this, IXFillRTXStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeXFillStateListener(IXFillStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeXFillStateListener(swigCPtr, this, IXFillStateListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Passes both the settings pointer and the Java wrapper; getCPtr turns null settings into a zero
   * pointer.
   */
  public void startSurvey(SurveySettingsProxy settings) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_startSurvey(swigCPtr, this, SurveySettingsProxy.getCPtr(settings), settings);
  }

}
