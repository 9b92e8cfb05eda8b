/*
 * Holds common state and threading for survey data logging. It offers support checks built on the
 * listing methods, getters and setters for the logging flag and current log settings, and
 * asynchronous start and end of a survey. beginStartSurvey and beginEndSurvey each run startSurvey
 * or endSurvey on a new thread and report to the callback. The running session field is written
 * only on success and before the callback runs, so a callback can read it through
 * getRunningSurveyLogSession. createLogParameter builds a new parameter object for a recognised
 * parameter type.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import java.util.List;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.ISurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterTypeGeneric;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMotionState;

public abstract class SsiDataLogSurveyBase implements ISsiDataLogSurvey
{

  private SurveyMotionState surveyMotionState;
  /**
   * Read by getCurrentLogSettings; beginStartSurvey does not update it, so callers set it
   * separately through setCurrentLogSettings.
   */
  private LogSettings currentLogSettings;

  /**
   * Written only through setLoggingActive; nothing else in this class changes it.
   */
  private boolean loggingActive;

  /**
   * Set by beginStartSurvey to the session returned by startSurvey and cleared by beginEndSurvey.
   */
  private volatile ISurveyLogSession runningSurveyLogSession;

  @Override
  public boolean isSupported(SurveyLogSessionType sessionType)
  {
    // The list from listSupportedSessionTypes must be non-null, or contains throws
    // NullPointerException.
    List<SurveyLogSessionType> supportedSurveyLogSessionTypes = listSupportedSessionTypes();
    return supportedSurveyLogSessionTypes.contains(sessionType);
  }

  @Override
  public boolean isSupported(SurveyLogSessionType sessionType, LogParameterType logParameterType)
  {
    // Parameter support depends on the session type, and the list is requested from
    // listSupportedSurveyLogParameters on every call.
    List<LogParameterType> supportedLogParameterTypeList = listSupportedSurveyLogParameters(sessionType);
    return supportedLogParameterTypeList.contains(logParameterType);
  }

  @Override
  public boolean isLoggingActive()
  {
    return loggingActive;
  }

  public void setLoggingActive(boolean loggingActive)
  {
    this.loggingActive = loggingActive;
  }

  @Override
  public double getLogInterval()
  {
    // Returns a fixed 0.0 and does not consult currentLogSettings.
    return 0.0;
  }

  @Override
  public LogSettings getCurrentLogSettings()
  {
    return currentLogSettings;
  }

  public void setCurrentLogSettings(LogSettings currentLogSettings)
  {
    this.currentLogSettings = currentLogSettings;
  }

  @Override
  public SurveyMotionState getCurrentSurveyMotionState()
  {
    return surveyMotionState;
  }

  @Override
  public ISurveyLogSession getRunningSurveyLogSession()
  {
    return runningSurveyLogSession;
  }

  public void beginEndSurvey(final AsyncCallback<Void> callback)
  {
    // Exceptions from endSurvey are passed to the callback.
    Thread t = new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        // Only RuntimeException is caught; an Error or other Throwable ends the thread without
        // calling the callback.
        try
        {
          endSurvey();
        }
        catch (RuntimeException e)
        {
          callback.endInvoke(e, null);
          return;
        }
        // The session is cleared only after endSurvey returns normally, so after a failure
        // getRunningSurveyLogSession still returns the old session.
        runningSurveyLogSession = null;
        callback.endInvoke(null, null);
      }
    });
    t.start();
  }

  public void beginStartSurvey(final LogSettings originalLogSettingsRef,final AsyncCallback<ISurveyLogSession> callback)
  {
    // If startSurvey throws, the exception is passed to the callback.
    Thread t = new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        ISurveyLogSession session;
        try
        {
          session = startSurvey(originalLogSettingsRef);
        }
        catch (RuntimeException e)
        {
          callback.endInvoke(e, null);
          return;
        }
        // Stored before the callback is invoked, so the callback and other threads see the new
        // session through the volatile field.
        runningSurveyLogSession = session;
        callback.endInvoke(null, session);
      }
    });
    t.start();
    
  }

  @SuppressWarnings("unchecked")
  @Override
  public <TLogParameter extends ILogParameter> TLogParameter createLogParameter(LogParameterTypeGeneric<TLogParameter> logParameterType)
  {

    ILogParameter lp = null;
    // Types are compared by reference with ==, so only these exact constants match; any other type
    // leaves lp null and the method returns null.
    if (logParameterType == LogParameterType.LogAntennaHeight)
    {
      lp = new LogAntennaHeight();
    }
    else if (logParameterType == LogParameterType.LogDuration)
    {
      lp = new LogDuration();
    }
    else if (logParameterType == LogParameterType.LogPointCode)
    {
      lp = new LogPointCode();
    }
    else if (logParameterType == LogParameterType.LogPointName)
    {
      lp = new LogPointName();
    }
    else if (logParameterType == LogParameterType.LogInterval)
    {
      lp = new LogInterval();
    }
    else if (logParameterType == LogParameterType.LogStartTime)
    {
      lp = new LogStartTime();
    }
    else if (logParameterType == LogParameterType.LogFastStaticTime)
    {
      lp = new LogFastStaticTime();
    }
    else if (logParameterType == LogParameterType.LogDiagnostic)
    {
      lp = new LogDiagnostic();
    }
    

    // The cast is unchecked because of erasure, so a mismatch between TLogParameter and the
    // created class surfaces as a ClassCastException at the caller, not here.
    return (TLogParameter)lp;

  }

  @Override
  public abstract void endSurvey();

  @Override
  public abstract List<SurveyLogSessionType> listSupportedSessionTypes();

  @Override
  public abstract List<LogParameterType> listSupportedSurveyLogParameters(SurveyLogSessionType sessionType);

  @Override
  public abstract ISurveyLogSession startSurvey(LogSettings logSettings);

  /*
   * (non-Javadoc)
   * @see welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey#getInterfaceType()
   */
  @Override
  public SsiInterfaceType getInterfaceType()
  {
    return SsiInterfaceType.SsiDataLogSurvey;
  }

}
