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
    Object loadItems(td.d_2<? super Result<? extends LoadState, ? extends Exception>> continuation);

    /**
     * Refreshes all items of the data source.
     */
    Object refresh(td.d_2<? super Result<rd.o_2, ? extends Exception>> continuation);

    /**
     * Returns the item of this data source.
     */
    T getItem();
}
