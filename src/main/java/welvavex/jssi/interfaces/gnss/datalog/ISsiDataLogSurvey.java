/*
 * A caller picks a session type from listSupportedSessionTypes and finds its parameter types with
 * listSupportedSurveyLogParameters or isSupported. It builds parameters with createLogParameter,
 * gathers them in LogSettings, and passes those to startSurvey, which returns the running session;
 * endSurvey ends it. Starting and ending also have begin forms that report through an
 * AsyncCallback.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import java.util.List;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Logs GNSS data on the receiver: starts and ends survey log sessions with given settings and parameters.
 */
public interface ISsiDataLogSurvey extends ISsiInterface
{
	boolean isSupported(SurveyLogSessionType sessionType);

	boolean isSupported(SurveyLogSessionType sessionType, LogParameterType type);

	void beginEndSurvey(AsyncCallback<Void> callback);

	void beginStartSurvey(LogSettings settings, AsyncCallback<ISurveyLogSession> callback);

	<TLogParameter extends ILogParameter> TLogParameter createLogParameter(LogParameterTypeGeneric<TLogParameter> type);

	void endSurvey();

	LogSettings getCurrentLogSettings();

	SurveyMotionState getCurrentSurveyMotionState();

	double getLogInterval();

	ISurveyLogSession getRunningSurveyLogSession();

	boolean isLoggingActive();

	List<SurveyLogSessionType> listSupportedSessionTypes();

	List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType sessionType);

	ISurveyLogSession startSurvey(LogSettings settings);
}
