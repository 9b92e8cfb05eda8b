/*
 * Presents one coordinate search result as a list row. The title and subtitle come from the
 * result, and the icon is a fixed pin drawable. The label is a LiveData built on the first
 * getLabel call by mapping the shared location LiveData through MapTitleSupplier and
 * DescriptionMapper. A click forwards the result to the callbacks, and equality and hashing depend
 * only on the result.
 */
package app.search2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.location2.PositionFix;
import app.search.CoordinateSearchResult;
import app.ui.TextFrameSequence;
import kotlin.jvm.internal.Intrinsics;
import com.esri.fieldmaps.R;
import kotlin.Lazy;
import androidx.core.content.ContextCompat;

public final class CoordinateSearchItemViewModel implements PlaceResultItem {
    public final ResultCallbacks callbacks;
    public final CoordinateSearchResult searchResult;
    public final MutableLiveData title;
    /**
     * Created empty; nothing in this class sets a value on it.
     */
    public final MutableLiveData<TextFrameSequence> selectedItem;
    public final MutableLiveData subtitle;
    public final MutableLiveData icon;
    /**
     * Lazy, so the location mapping is set up only when it is first requested.
     */
    public final Lazy accessibilityLabel;
    public final LiveData<PositionFix> location;
    public final Context context;

    public interface ResultCallbacks {
        void onResultSelected(CoordinateSearchResult coordinateSearchResult);
    }

    @Override
    public final LiveData<CharSequence> getTitle() {
        return this.title;
    }

    @Override
    public final LiveData<String> getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final LiveData<Drawable> getIcon() {
        return this.icon;
    }

    @Override
    public final LiveData<String> getLabel() {
        // The first call runs MapTitleSupplier; later calls return the same cached LiveData.
        return (LiveData) this.accessibilityLabel.getValue();
    }

    @Override
    public final LiveData getSelection() {
        return this.selectedItem;
    }

    /**
     * The result, location and callbacks must be non-null; the title, subtitle and icon are read
     * once here.
     */
    public CoordinateSearchItemViewModel(Context context, CoordinateSearchResult coordinateSearchResult, MutableLiveData mutableLiveData, ResultCallbacks resultCallbacks) {
        Intrinsics.checkNotNullParameter(coordinateSearchResult, "coordinateSearchResult");
        Intrinsics.checkNotNullParameter(mutableLiveData, "location");
        Intrinsics.checkNotNullParameter(resultCallbacks, "callbacks");
        this.context = context;
        this.searchResult = coordinateSearchResult;
        this.location = mutableLiveData;
        this.callbacks = resultCallbacks;
        this.title = new MutableLiveData(coordinateSearchResult.title);
        this.selectedItem = new MutableLiveData();
        this.subtitle = new MutableLiveData(coordinateSearchResult.subtitle);
        this.icon = new MutableLiveData(ContextCompat.getDrawable(this.context, R.drawable.ic_pin_search_result_bottomsheet));
        // This row is passed in so the mapping can read its context, location and result when it
        // runs.
        this.accessibilityLabel = kotlin.LazyKt.lazy(new MapTitleSupplier(this));
    }

    @Override
    public final void notifyClicked() {
        // Passes the wrapped result rather than this row to the listener.
        this.callbacks.onResultSelected(this.searchResult);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is not a CoordinateSearchItemViewModel, null included, gives false; two
        // rows that wrap equal results are equal even when their callbacks or locations differ.
        CoordinateSearchItemViewModel coordinateSearchItemViewModel = obj instanceof CoordinateSearchItemViewModel ? (CoordinateSearchItemViewModel) obj : null;
        if (coordinateSearchItemViewModel != null) {
            return Intrinsics.areEqual(coordinateSearchItemViewModel.searchResult, this.searchResult);
        }
        return false;
    }

    /**
     * Hashes only the search result, matching equality, so equal rows always hash the same.
     */
    @Override
    public final int hashCode() {
        return this.searchResult.hashCode();
    }
}
