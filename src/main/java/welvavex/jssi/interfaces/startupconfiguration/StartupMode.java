package welvavex.jssi.interfaces.startupconfiguration;

/**
 * Start-up mode of the instrument. The modes' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum StartupMode
{
}
