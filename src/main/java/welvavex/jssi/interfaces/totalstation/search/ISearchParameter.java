package welvavex.jssi.interfaces.totalstation.search;

/**
 * A parameter of a search for the target, of one SearchParameterType.
 */
public interface ISearchParameter
{
	SearchParameterType getSearchParameterType();
}
