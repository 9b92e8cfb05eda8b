/*
 * A selection holder that adds a query state flow, which holds null until a query is set.
 */
package app.search2;

import app.portal.MapHelpers;

import selection.SelectionHolder;

public final class SearchQueryHolder extends SelectionHolder {
    public final kotlinx.coroutines.flow.MutableStateFlow<String> queryFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
}
