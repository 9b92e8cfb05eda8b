package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Receives the survey state changes of the receiver, registered through ISsiRTKSurvey. No code in this tree calls a member of it.
 */
public interface ISurveyStateListener
{
}
