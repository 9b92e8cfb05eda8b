package app.search.content;

import android.content.Context;

import java.util.Collection;

import app.search.SearchResult;

import app.ui.Result;

import kotlin.coroutines.Continuation;

/**
 * A query target
 */
public interface SearchService {
    /**
     * Performs a query
     *
     * @param settings configuration for the search
     */
    Object search(Context context, SearchQuery settings,
                  Continuation<? super Result<
                          ? extends Collection<? extends SearchResult>, ? extends Exception>> continuation);
}
