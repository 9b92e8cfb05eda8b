package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Log parameter type marker that also names the parameter interface its parameters implement.
 */
public class LogParameterTypeGeneric<T extends ILogParameter> extends LogParameterType
{
}
