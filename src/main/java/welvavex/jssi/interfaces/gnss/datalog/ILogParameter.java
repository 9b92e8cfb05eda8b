package welvavex.jssi.interfaces.gnss.datalog;

/**
 * One log setting; LogSettings keys each parameter by its type.
 */
public interface ILogParameter
{
  public LogParameterType getLogParameterType();
}
