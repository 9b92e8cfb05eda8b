/*
 * Observer on search view model sources that writes a recomputed value into a MediatorLiveData.
 * The kind code picks between the empty-state flag, the recent-searches section and the combined
 * sections. Each branch rebuilds its value from the view model's current state, not from the value
 * delivered.
 */
package app.search2;

import android.content.Context;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.ui.TitledToggleItem;
import kotlin.jvm.internal.Intrinsics;
import com.esri.agsutilities.RecentSearch;
import com.esri.fieldmaps.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class SearchResultsObserver implements Observer {
    public final PlaceSearchViewModel owner;
    public final MediatorLiveData target;
    public final int kind;

    public SearchResultsObserver(MediatorLiveData mutableLiveData, PlaceSearchViewModel placeSearchViewModel, int i) {
        this.kind = i;
        this.target = mutableLiveData;
        this.owner = placeSearchViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        PlaceSearchViewModel placeSearchViewModel = this.owner;
        MutableLiveData liveData = this.target;
        Section section2;
        List list;
        List list2;
        // Kind 0 expects a Boolean; kind 1 and any other kind expect a List.
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                liveData.setValue(placeSearchViewModel.shouldShowEmptyState());
                return;
            case 1:
                list = (List) obj;
                list2 = (List) placeSearchViewModel.recentSearchesSection.getValue();
                // A missing recent-search list counts as empty.
                if (list2 == null) {
                    list2 = EmptyList.INSTANCE;
                }
                Section section = null;
                section2 = (Section) placeSearchViewModel.placeSection.getValue();
                // Recent searches are shown only while there are no place results and no favorites.
                if (section2 == null || section2.items == null || section2.items.isEmpty()) {
                    // Needs a null or empty favorites list and at least one recent search; for
                    // example, 2 recent searches and no favorites yield a section of 2 rows under
                    // the recent header.
                    List list3 = (List) placeSearchViewModel.favoritesSectionLive.getValue();
                    if ((list3 == null || list3.isEmpty()) && !list2.isEmpty()) {
                        Context applicationContext = placeSearchViewModel.application.getApplicationContext();
                        String string = applicationContext.getString(R.string.search_recent_header);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.search_recent_header)");
                        TitledToggleItem header = new TitledToggleItem(string, true);
                        // Rows are built in the reverse of the stored order.
                        Iterable recentSearches = (Iterable) CollectionsKt.reversed(list2);
                        // The initial capacity is the list size, or 10 if the iterable is not a
                        // Collection.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recentSearches, 10));
                        for (Object recentSearch : recentSearches) {
                            arrayList.add(new RecentSearchItem(applicationContext, (RecentSearch) recentSearch, placeSearchViewModel));
                        }
                        section = new Section(header, arrayList);
                    }
                }
                // section stays null when any condition fails, so observers receive null.
                liveData.setValue(section);
                return;
            default:
                list = (List) obj;
                // Other kinds rebuild the merged section list through combineSections.
                liveData.setValue(placeSearchViewModel.combineSections());
                return;
        }
    }
}
