package welvavex.jssi.interfaces.gnss.rtk;

/**
 * The link over which RTK corrections reach the receiver; ISsiRTKSurvey.createLinkParameter makes one per LinkParameterType.
 */
public interface ILinkParameter {
}
