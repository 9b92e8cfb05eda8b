package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

/**
 * The log parameter for whether diagnostic data is logged, as SsiDataLogSurveyBase creates it.
 */
public class LogDiagnostic implements ILogParameter
{
  @Override
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogDiagnostic;
  }
}
