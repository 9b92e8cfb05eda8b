package welvavex.jssi.interfaces.gnss.datalog;

/**
 * One piece of logging information; LogInfoContainer finds it by its type.
 */
public interface ILogInfo
{
  public LoggingInfoType getLoggingInfoType();
}
