package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Log parameter type marker; LogSettings keys its parameters by it.
 */
public class LogParameterType
{
}
