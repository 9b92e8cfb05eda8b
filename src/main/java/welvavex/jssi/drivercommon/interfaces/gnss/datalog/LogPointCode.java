package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

/**
 * The log parameter for the code of the logged point, as SsiDataLogSurveyBase creates it.
 */
public class LogPointCode implements ILogParameter
{
  @Override
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogPointCode;
  }
}
