/*
 * Backs one place search result row. Title and subtitle LiveData start from the result's own
 * fields, and the icon starts from a fixed pin drawable. The selection LiveData starts empty. The
 * label is built lazily by PlaceStateFlowFactory on the first getLabel call, which maps the
 * location LiveData to a formatted distance string. Equality and hashing depend only on the
 * wrapped search result, so two rows for the same result compare equal whatever their listener or
 * context.
 */
package app.search2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.search.PlaceSearchResult;
import app.ui.TextFrameSequence;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

import app.location2.PositionFix;

public final class PlaceResultViewModel implements PlaceResultItem {
    public final Context context;
    /**
     * Assigned by the owner after construction. While it is null, notifyClicked does nothing.
     */
    public PlaceResultItemListener listener;
    public final LiveData<PositionFix> location;
    public final PlaceSearchResult placeSearchResult;
    public final MutableLiveData<CharSequence> titleData;
    public final MutableLiveData iconData;
    public final MutableLiveData<String> subtitleData;
    public final MutableLiveData<TextFrameSequence> selectionData;
    /**
     * Holds the distance label LiveData. It is created on first access, so the location mapping is
     * set up only when the label is requested.
     */
    public final kotlin.Lazy suggestionData;

    public PlaceResultViewModel(Context context, PlaceSearchResult placeSearchResult, MutableLiveData<PositionFix> location) {
        Intrinsics.checkNotNullParameter(placeSearchResult, "placeSearchResult");
        Intrinsics.checkNotNullParameter(location, "location");
        this.context = context;
        this.placeSearchResult = placeSearchResult;
        this.location = location;
        this.titleData = new MutableLiveData<>(placeSearchResult.title);
        this.selectionData = new MutableLiveData<>();
        this.subtitleData = new MutableLiveData<>(placeSearchResult.subtitle);
        this.iconData = new MutableLiveData<>(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_pin_search_result_bottomsheet));
        this.suggestionData = kotlin.LazyKt.lazy(new PlaceStateFlowFactory(this));
    }

    @Override
    public final LiveData<String> getSubtitle() {
        return this.subtitleData;
    }

    @Override
    public final LiveData getSelection() {
        return this.selectionData;
    }

    @Override
    public final boolean equals(Object other) {
        PlaceResultViewModel placeResultViewModel;
        // Any other type, including null, compares unequal.
        if (other instanceof PlaceResultViewModel) {
            placeResultViewModel = (PlaceResultViewModel) other;
        } else {
            placeResultViewModel = null;
        }
        if (placeResultViewModel != null) {
            return Intrinsics.areEqual(placeResultViewModel.placeSearchResult, this.placeSearchResult);
        }
        return false;
    }

    @Override
    public final LiveData<Drawable> getIcon() {
        return this.iconData;
    }

    @Override
    public final LiveData<CharSequence> getTitle() {
        return this.titleData;
    }

    @Override
    public final int hashCode() {
        // Only the search result, matching equals, so equal rows hash alike.
        return this.placeSearchResult.hashCode();
    }

    @Override
    public final LiveData<String> getLabel() {
        // The first call runs PlaceStateFlowFactory, and later calls return that same LiveData.
        return (LiveData) this.suggestionData.getValue();
    }

    @Override
    public final void notifyClicked() {
        PlaceResultItemListener placeResultItemListener = this.listener;
        if (placeResultItemListener != null) {
            placeResultItemListener.onItemSelected(this);
        }
    }
}
