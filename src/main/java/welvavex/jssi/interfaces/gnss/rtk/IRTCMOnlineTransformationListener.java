package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Receives the RTCM online transformation messages of the receiver, registered through ISsiRTKSurvey. No code in this tree calls a member of it.
 */
public interface IRTCMOnlineTransformationListener
{
}
