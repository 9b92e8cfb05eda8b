package app.browse2;

import app.offline2.ItemUpdateState;
import app.ui.Result;

/**
 * A source of items that reports a {@link LoadState} when loading.
 */
public interface DataSource<T extends ItemUpdateState> {
    /**
     * Loads items from the data source.
     */
    Object loadItems(kotlin.coroutines.Continuation<? super Result<? extends LoadState, ? extends Exception>> continuation);

    /**
     * Refreshes all items of the data source.
     */
    Object refresh(kotlin.coroutines.Continuation<? super Result<kotlin.Unit, ? extends Exception>> continuation);

    /**
     * Returns the item of this data source.
     */
    T getItem();
}
