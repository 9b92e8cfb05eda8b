/*
 * Each constant is one shared object, so code must pass these exact constants; a newly constructed
 * LogParameterTypeGeneric equals none of them and matches no parameter. Every constant is typed
 * with the base ILogParameter, so createLogParameter with any of them returns a plain
 * ILogParameter.
 */
package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Log parameter type marker; LogSettings keys its parameters by it. The drivers compare the types by identity with
 * these constants.
 */
public class LogParameterType
{
  /**
   * For example, createLogParameter(LogAntennaHeight) has its type argument bound to
   * ILogParameter, so the result needs a cast to reach any narrower parameter interface.
   */
  public static final LogParameterTypeGeneric<ILogParameter> LogAntennaHeight = new LogParameterTypeGeneric<ILogParameter>();
  public static final LogParameterTypeGeneric<ILogParameter> LogDiagnostic = new LogParameterTypeGeneric<ILogParameter>();
  public static final LogParameterTypeGeneric<ILogParameter> LogDuration = new LogParameterTypeGeneric<ILogParameter>();
  public static final LogParameterTypeGeneric<ILogParameter> LogFastStaticTime = new LogParameterTypeGeneric<ILogParameter>();
  public static final LogParameterTypeGeneric<ILogParameter> LogFile = new LogParameterTypeGeneric<ILogParameter>();
  public static final LogParameterTypeGeneric<ILogParameter> LogInterval = new LogParameterTypeGeneric<ILogParameter>();
  public static final LogParameterTypeGeneric<ILogParameter> LogPPA = new LogParameterTypeGeneric<ILogParameter>();
  public static final LogParameterTypeGeneric<ILogParameter> LogPointCode = new LogParameterTypeGeneric<ILogParameter>();
  public static final LogParameterTypeGeneric<ILogParameter> LogPointName = new LogParameterTypeGeneric<ILogParameter>();
  public static final LogParameterTypeGeneric<ILogParameter> LogStartTime = new LogParameterTypeGeneric<ILogParameter>();
}
