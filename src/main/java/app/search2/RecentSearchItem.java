/*
 * A list entry for an earlier search, titled with the saved search string and shown with a history
 * icon. A click reports the RecentSearch to the search view model through RecentSearchListener.
 * Equality and hash depend only on the wrapped RecentSearch, so two items for the same search
 * count as one.
 */
package app.search2;

import android.content.Context;

import com.esri.agsutilities.RecentSearch;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchItem extends SearchListItem {
    public final RecentSearch recentSearch;
    public final RecentSearchListener listener;

    public RecentSearchItem(Context context, RecentSearch recentSearch, PlaceSearchViewModel placeSearchViewModel) {
        super(recentSearch.searchString, androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_history_black_24dp));
        Intrinsics.checkNotNullParameter(recentSearch, "recentSearch");
        this.recentSearch = recentSearch;
        // The view model parameter is stored as the listener, so it must implement
        // RecentSearchListener.
        this.listener = placeSearchViewModel;
    }

    @Override
    public final void onClick() {
        this.listener.onRecentSelected(this.recentSearch);
    }

    @Override
    public final boolean equals(Object other) {
        RecentSearchItem recentSearchItem;
        if (other instanceof RecentSearchItem) {
            recentSearchItem = (RecentSearchItem) other;
        } else {
            recentSearchItem = null;
        }
        if (recentSearchItem != null) {
            return Intrinsics.areEqual(recentSearchItem.recentSearch, this.recentSearch);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.recentSearch.hashCode();
    }

    /**
     * onRecentRemoved is part of the contract, but onClick calls only onRecentSelected.
     */
    public interface RecentSearchListener {
        void onRecentSelected(RecentSearch recentSearch);

        void onRecentRemoved(RecentSearch recentSearch);
    }
}
