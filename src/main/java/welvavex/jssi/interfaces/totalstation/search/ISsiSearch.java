/*
 * Callers create an ISearchParameter of a supported SearchParameterType and then search for the
 * target, either blocking or through an AsyncCallback. A running search can be cancelled.
 * getSearchState reads the search state, and registered listeners are told of its changes.
 */
package welvavex.jssi.interfaces.totalstation.search;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

/**
 * Searches for the target with the instrument and reports the search state.
 */
public interface ISsiSearch extends ISsiInterface
{
	void addSearchStateChangedListener(ISearchStateChangedListener listener);

	void beginCancelSearch(AsyncCallback<Void> callback);

	void beginSearch(ISearchParameter parameter, AsyncCallback<Void> callback);

	void cancelSearch();

	ISearchParameter createParameter(SearchParameterType type);

	SearchState getSearchState();

	boolean isParameterSupported(SearchParameterType type);

	/**
	 * Support is checked for each target object, separately from parameter support.
	 */
	boolean isTargetSupported(ITarget target);

	Collection<SearchParameterType> listSupportedParameterTypes();

	void removeSearchStateChangedListener(ISearchStateChangedListener listener);

	void search(ISearchParameter parameter);
}
