package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

/**
 * The log parameter for the logging interval, as SsiDataLogSurveyBase creates it.
 */
public class LogInterval implements ILogParameter
{
  @Override
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogInterval;
  }
}
