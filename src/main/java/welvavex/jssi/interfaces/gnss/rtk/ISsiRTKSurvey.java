package welvavex.jssi.interfaces.gnss.rtk;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Controls an RTK survey. Build the settings step by step: a supported LinkParameterType, then a
 * CorrectionDataSourceType supported for that link, then RTKFeatureTypes supported for that
 * source. The list and isSupported methods check each step.
 */
public interface ISsiRTKSurvey extends ISsiInterface
{
	/**
	 * Start surveying
	 * @param surveySettings
	 */
    void startSurvey(SurveySettings surveySettings);
	
	/**
	 * End RTK processing.
	 */
    void endSurvey();

	/**
	 *  Get SurveySettings which is used for surveying.
	 * @return SurveySettings which is used for surveying.
	 */
    SurveySettings getSurveySettings();

	/**
	 * Retrieves supported link parameter types.
	 * @return The supported link parameter type.
	 */
    Collection<LinkParameterType> listSupportedLinkParameterTypes();

	/**
	 * Checks if the provided link parameter type is supported or not.
	 * @param linkType
	 * @return {@code true} if link parameter type is supported; otherwise {@code false}.
	 */
    boolean isSupported(LinkParameterType linkType);

	/**
	 * Checks if correction data source is supported.
	 * @param linkParameterType
	 * @param correctionDataSourceType
	 * @return {@code true} if correction data source type is supported otherwise {@code false}.
	 */
    boolean isSupported(LinkParameterType linkParameterType, CorrectionDataSourceType correctionDataSourceType);

	/**
	 * Creates link parameters.
	 * @param linkParameterType
	 * @return Link parameters of the specified type.
	 */
    ILinkParameter createLinkParameter(LinkParameterType linkParameterType);

	/**
	 * Retrieves supported correction data source types.
	 * @return The correction data source types supported by the connected instrument for the current LinkParameter in use.
	 */
    Collection<CorrectionDataSourceType> listSupportedCorrectionDataSourceTypes(LinkParameterType linkParameterType);

	/**
	 * Creates correction data source.
	 * @param sourceType Correction data source type.
	 * @return Correction data source of the specified type.
	 */
    ICorrectionDataSource createCorrectionDataSource(CorrectionDataSourceType sourceType);

	/**
	 * Retrieves supported RTK features.
	 * @param correctionDataSource Correction data source.
	 * @return The RTK features supported by the connected instrument for the current LinkParameter in use and current CorrectionDataSource in use.
	 */
    Collection<RTKFeatureType> listSupportedRtkFeatureTypes(CorrectionDataSourceType correctionDataSource);

	/**
	 * Checks if an specified RTK feature for a specified correction data source is supported by the connected instrument.
	 * @param sourceType Correction data source.
	 * @param rtkFeatureType RTK feature.
	 * @return {@code true} if the RTK feature is supported for the specified correction data source; otherwise {@code false}.
	*/
    boolean isSupported(CorrectionDataSourceType sourceType, RTKFeatureType rtkFeatureType);

	/**
	 * Creates a feature of the given type for the RTK features of SurveySettings. Check
	 * isSupported(sourceType, rtkFeatureType) first for the correction source in use.
	 */
	IRTKFeature createRTKFeature(RTKFeatureType rtkFeatureType);

    /**
     * The result is meant for the five-argument SurveySettings constructor. The flag is passed on
     * to decide which adjustment is created.
     */
    IVerticalAdjustment createVerticalAdjustment(boolean supportGeoid);
	
	/**
	 * Creates a datum transformation.
	 * @param timeDependent
	 * @return Datum transformation of the specified type.
	 */
	IDatumTransformationTimeDependent createDatumTransformation(boolean timeDependent);

    /**
     * Notifies listeners of survey state changes; getSurveyState returns the same state on demand.
     */
    void addSurveyStateListener(ISurveyStateListener listener);
    void removeSurveyStateListener(ISurveyStateListener listener);
	
	/**
	 * Reference station updates come through their own listeners, separate from survey state.
	 */
	void addReferenceStationUpdateListener(IReferenceStationUpdateListener listener);
	void removeReferenceStationUpdateListener(IReferenceStationUpdateListener listener);

	/**
	 * Get the status of the current RTK processing.
	 * @return The status of the current RTK processing.
	 */
	SurveyState getSurveyState();

	/**
	 * Asynchronous form of disconnectCorrectionSource. Completion or failure is reported through
	 * cb, which carries no result value.
	 */
	void begindisconnectCorrectionSource(LinkParameterType linkParameterType, AsyncCallback<Void> cb);
	
	/**
	 * Disconnect the the the handled Correction Data Source of an RTK processing. That method is intended to be called when receiving a SurveyError.CorrectionDataSourceHasChanged.
	 * @param linkParameterType The handled LinkParameterType
	*/
	void disconnectCorrectionSource(LinkParameterType linkParameterType);

	/**
	 * Begin the Surveying
	 * @param surveySettings The SurveySettings which is used for surveying.
	 * @throws IllegalArgumentException A survey feature is not supported.
	 */
	void beginStartSurvey(SurveySettings surveySettings, AsyncCallback<Void> cb);
	
	/**
	* End RTK processing.
	* @exception RTKNoRTKProcessing RTK processing is not active.
	*/
	void beginEndSurvey(AsyncCallback<Void> cb);

	/**
	 * Cancel the RTK processing
	 * @see getSurveyState
	 * @exception RTKOperationCancelled The survey operation was cancelled.
	 */
	void cancelStartSurvey();

	/**
	 * Cancel the RTK processing
	 * @see getSurveyState
	 * @exception RTKOperationCancelled The survey operation was cancelled.
	 */
	void beginCancelStartSurvey(AsyncCallback<Void> cb);

	/**
	 * Get XFill status
	 * @return The XFill status.
	 * @exception RTKNoXFillService XFill RTK service unavailable.
	 */
	XFillState getXFillState();

	/**
	 * Get xFillRTX status
	 * @return The xFillRTX status.
	 * @exception RTKNoRTXProcessing xFillRTX processing is not available.
	 */
	XFillRTXState getXFillRTXState();

	/**
	 * Add a xFill status listener
	 * @param listener A XFillStateEventArgs listener.
	 */
    void addXFillStateListener(IXFillStateListener listener);

	/**
	 * Remove a xFill status listener
	 * @param listener A xFill status listener
	 */
    void removeXFillStateListener(IXFillStateListener listener);

	/**
	 * Add a xFillRTX status listener
	 * @param listener A XFillRTXStateEventArgs listener
	 */
    void addXFillRTXStateListener(IXFillRTXStateListener listener);

	/**
	 * Remove a xFillRTX status listener
	 * @param listener A xFillRTX status listener.
	 */
    void removeXFillRTXStateListener(IXFillRTXStateListener listener);

	/**
	 * Add a correction data received listener
	 * @param listener A correction data received listener.
	 */
	void addCorrectionDataReceivedListener(ICorrectionDataReceivedListener listener);
	/**
	 * Remove a correction data received listener.
	 * @param listener A correction data received listener.
	 */
	void removeCorrectionDataReceivedListener(ICorrectionDataReceivedListener listener);

	/**
	 * Registers a listener for RTCM online transformation notifications, apart from the correction
	 * data received listeners.
	 */
	void addRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener correctionDataReceivedStatusListener);

    void removeRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener correctionDataReceivedStatusListener);
}
