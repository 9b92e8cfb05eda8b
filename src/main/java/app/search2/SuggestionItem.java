/*
 * A list row for a geocoder suggestion, titled with the suggestion's label and shown with a search
 * icon. A click hands the SuggestResult to the search view model through SuggestionListener.
 * Equality uses only the suggestion.
 */
package app.search2;

import android.content.Context;

import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionItem extends SearchListItem {
    public final Context context;
    public final SuggestResult suggestResult;
    public final SuggestionListener listener;

    public SuggestionItem(Context context, SuggestResult suggestResult, PlaceSearchViewModel placeSearchViewModel) {
        super(suggestResult.getLabel(), androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_search_black_24dp));
        Intrinsics.checkNotNullParameter(suggestResult, "suggestResult");
        Intrinsics.checkNotNullExpressionValue(suggestResult.getLabel(), "suggestResult.label");
        this.context = context;
        this.suggestResult = suggestResult;
        // The view model is stored as the listener, so it must implement SuggestionListener.
        this.listener = placeSearchViewModel;
    }

    @Override
    public final void onClick() {
        this.listener.onSuggestionSelected(this.suggestResult);
    }

    @Override
    public final boolean equals(Object other) {
        SuggestionItem suggestionItem;
        if (other instanceof SuggestionItem) {
            suggestionItem = (SuggestionItem) other;
        } else {
            suggestionItem = null;
        }
        if (suggestionItem != null) {
            // Delegates to SuggestResult equality. Null and other item types, such as
            // RecentSearchItem, compare unequal.
            return Intrinsics.areEqual(suggestionItem.suggestResult, this.suggestResult);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the suggestion, matching equals, so equal items hash alike
        // whatever their contexts.
        return this.suggestResult.hashCode();
    }

    public interface SuggestionListener {
        void onSuggestionSelected(SuggestResult suggestResult);
    }
}
