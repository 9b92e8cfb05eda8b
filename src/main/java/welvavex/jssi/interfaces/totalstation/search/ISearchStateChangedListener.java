package welvavex.jssi.interfaces.totalstation.search;

/**
 * Receives the search state changes of the instrument, registered through ISsiSearch. No code in this tree calls a member of it.
 */
public interface ISearchStateChangedListener
{
}
