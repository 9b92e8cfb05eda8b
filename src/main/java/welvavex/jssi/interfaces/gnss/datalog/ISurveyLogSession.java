package welvavex.jssi.interfaces.gnss.datalog;

/**
 * A running data logging session of the receiver, as ISsiDataLogSurvey starts it. No code in this tree calls a member of it.
 */
public interface ISurveyLogSession
{
}
