package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

/**
 * The log parameter for the occupation time of a fast static session, as SsiDataLogSurveyBase creates it.
 */
public class LogFastStaticTime implements ILogParameter
{
  @Override
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogFastStaticTime;
  }
}
