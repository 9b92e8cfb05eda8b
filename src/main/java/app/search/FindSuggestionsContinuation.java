/*
 * Holds SearchService's suggestion-lookup state across suspension: the resume value, a state label
 * and the service. On resume it stores the value, sets the top bit of state to mark a resumption,
 * and re-enters suggestPlaces with this continuation.
 */
package app.search;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(
		c = "com.esri.search.SearchService",
		f = "SearchService.kt",
		l = 192,
		m = "findSuggestions"
)
public final class FindSuggestionsContinuation extends ContinuationImpl {

	public SearchService service;
	public Object result;
	public int state;

	public final SearchService owner;

	public FindSuggestionsContinuation(SearchService owner, Continuation<? super FindSuggestionsContinuation> completion) {
		super((Continuation) completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		this.result = result;
		this.state |= Integer.MIN_VALUE;
		return owner.suggestPlaces(null, null, this);
	}
}
