package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Motion state of the receiver during a data logging survey. The states' names stand only in the hidden strings of the driver, so no constants are declared here.
 */
public enum SurveyMotionState
{
}
