package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

/**
 * The log parameter for the antenna height, as SsiDataLogSurveyBase creates it.
 */
public class LogAntennaHeight implements ILogParameter
{
  @Override
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogAntennaHeight;
  }
}
