package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Type of a source of correction data. The names stand only in the hidden strings of the driver, so no constants are declared here.
 */
public enum CorrectionDataSourceType
{
}
