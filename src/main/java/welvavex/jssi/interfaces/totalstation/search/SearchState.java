package welvavex.jssi.interfaces.totalstation.search;

/**
 * State of the instrument's search for the target. The states' names stand only in the hidden strings of the driver's mapping table, so no constants are declared here.
 */
public enum SearchState
{
}
