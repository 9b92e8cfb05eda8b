package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Logging information type marker that also names the information interface its entries implement.
 */
public class LoggingInfoTypeGeneric<T extends ILogInfo> extends LoggingInfoType
{
}
