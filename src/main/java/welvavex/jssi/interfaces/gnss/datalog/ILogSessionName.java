package welvavex.jssi.interfaces.gnss.datalog;

/**
 * The name of a data logging session, given to ISsiSessionInfo to delete that session.
 */
public interface ILogSessionName extends ILogInfo
{
}
