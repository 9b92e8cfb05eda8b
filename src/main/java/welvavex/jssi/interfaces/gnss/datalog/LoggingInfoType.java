package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Logging information type marker; LogInfoContainer compares types by identity.
 */
public class LoggingInfoType
{
}
