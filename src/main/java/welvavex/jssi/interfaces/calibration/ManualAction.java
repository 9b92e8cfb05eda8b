package welvavex.jssi.interfaces.calibration;

/**
 * A manual action the user takes in a calibration step. The actions' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum ManualAction
{
}
