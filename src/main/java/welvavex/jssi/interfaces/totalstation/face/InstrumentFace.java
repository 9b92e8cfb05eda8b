package welvavex.jssi.interfaces.totalstation.face;

/**
 * Face of the instrument. The faces' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum InstrumentFace
{
}
