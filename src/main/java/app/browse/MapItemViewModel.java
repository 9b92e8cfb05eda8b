package app.browse;

import androidx.lifecycle.ViewModel;

/**
 * Holds the chosen map item, which is null until something assigns it.
 */
public final class MapItemViewModel extends ViewModel {
    public app.browse2.BrowseItem<?> mapItem;
}
