package welvavex.jssi.interfaces.gnss.rtk;

/**
 * State of the receiver's RTK survey. The names stand only in the hidden strings of the driver, so no constants are declared here.
 */
public enum SurveyState
{
}
