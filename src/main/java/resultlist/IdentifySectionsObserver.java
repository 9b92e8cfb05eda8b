/*
 * Builds the result list sections from identify results, with the mode chosen at construction. A
 * mode-0 instance observes the current IdentifySections holder. Each time the holder changes, it
 * removes the observers on the old holder's sections and attaches a fresh mode-1 instance to the
 * new one. The mode-1 instance turns each emitted list of IdentifySection into the view model's
 * header text and a list of Section objects. Each Section is either reused from the adapter or
 * newly built from the popups, according to content type. The fragment, view model and adapter are
 * shared through the fragment, and the adapter must exist before the first list arrives.
 */
package resultlist;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import app.editing.CoroutineLauncher;
import app.favorites2.FavoriteItem;
import app.identify2.ContentType;
import app.identify2.IdentifyResult;
import app.identify2.IdentifySection;
import app.identify2.IdentifySections;
import app.encoding.ViewModelScopeKt;
import app.location2.GnssServices;
import app.search2.PlaceResultViewModel;
import app.ui.TitledToggleItem;
import app.util2.ContextUtils;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class IdentifySectionsObserver implements Observer {
    public final int mode;
    public final IdentifyResultListFragment fragment;
    /**
     * Only used in mode 0: the holder whose sections are currently observed, so the next holder
     * can detach it.
     */
    private IdentifySections observedSections;
    /**
     * Only used in mode 1, and per instance. It starts false for each newly attached observer, so
     * the first list from a new holder always builds fresh sections.
     */
    private boolean hasBuiltSections;

    public IdentifySectionsObserver(IdentifyResultListFragment identifyResultListFragment, int i) {
        this.mode = i;
        this.fragment = identifyResultListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IdentifyResultListFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                IdentifySections identifySections = (IdentifySections) obj;
                int i = IdentifyResultListFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each new holder adds another observer tied to the fragment's view lifecycle, and
                // the previously observed holder is unobserved first.
                if (this.observedSections != null) {
                    // removeObservers drops every observer owned by the view lifecycle on that
                    // LiveData, not just the one added here.
                    this.observedSections.sections.removeObservers(fragment.getViewLifecycleOwner());
                }
                this.observedSections = identifySections;
                // A new mode-1 instance is created each time, so its reuse flag starts false for
                // this holder.
                identifySections.sections.observe(fragment.getViewLifecycleOwner(), new IdentifySectionsObserver(fragment, 1));
                return;
            }
            default: {
                List list = (List) obj;
                int i = IdentifyResultListFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                IdentifyViewModel identifyViewModel = fragment.getViewModel();
                IdentifyResultListFragment.ResultAdapter resultAdapter = fragment.resultAdapter;
                if (resultAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
                    throw null;
                }
                List<IdentifyResultListFragment.Section> previousSections = resultAdapter.sections;
                Intrinsics.checkNotNullExpressionValue(list, "identifySections");
                identifyViewModel.getClass();
                Iterable iterable = (Iterable) list;
                // Total results across all sections, including empty ones, for the plural header.
                // For example, counts 2, 0 and 3 give "5" results.
                int i2 = 0;
                for (IdentifySection identifySection : (Iterable<IdentifySection>) iterable) {
                    i2 += identifySection.identifyResult.count();
                }
                // The count is passed both to choose the plural form and as the format argument.
                identifyViewModel.headerText.setValue(ContextUtils.getResources(identifyViewModel).getQuantityString(R.plurals.identify_result_list_header_count, i2, Integer.valueOf(i2)));
                MutableLiveData sections = identifyViewModel.sections;
                // Sections with zero results are dropped, so counts 2, 0 and 3 yield two list
                // sections.
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (((IdentifySection) next).identifyResult.count() > 0) {
                        arrayList.add(next);
                    }
                }
                // The capacity hint is the size of the filtered list, or 10 when the input is not
                // a Collection.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (IdentifySection identifySection : (ArrayList<IdentifySection>) arrayList) {
                    Resources resources = ContextUtils.getResources(identifyViewModel);
                    Object[] objArr = new Object[2];
                    objArr[0] = identifySection.title;
                    IdentifyResult identifyResult = identifySection.identifyResult;
                    objArr[1] = identifyResult.count();
                    // Header text embeds the section title and its result count; it is also the
                    // key used for reuse below.
                    String header = resources.getString(R.string.identify_result_list_section_header_format, objArr);
                    Intrinsics.checkNotNullExpressionValue(header, "resources.getString(\n   …count()\n                )");
                    IdentifyResultListFragment.Section section = null;
                    // Reuse needs both an existing adapter section list and at least one earlier
                    // build by this observer instance.
                    if (previousSections != null && this.hasBuiltSections) {
                        // Reuse a section built earlier from this same holder with the same header
                        // and item count
                        for (IdentifyResultListFragment.Section previous : previousSections) {
                            // A section is matched only by header text and size, and only on later
                            // updates of the same holder. Because the header
                            // includes the count, the size check rarely adds anything.
                            if (Intrinsics.areEqual(previous.header.title, header) && ((Collection) previous.items).size() == identifyResult.count()) {
                                section = previous;
                                break;
                            }
                        }
                    }
                    // Fresh section: a toggle header that starts in its true state, plus items
                    // built by content type.
                    if (section == null) {
                        TitledToggleItem titledToggleItem = new TitledToggleItem(header, true);
                        ContentType contentType = identifySection.contentType;
                        ArrayList items;
                        if (contentType instanceof ContentType.ImageType) {
                            // For image content, a popup becomes a row only when the favorites
                            // repository has a favorite for its geo element; other popups produce
                            // no row.
                            Iterable<Popup> popups = (Iterable) identifyResult.getPopups();
                            items = new ArrayList();
                            for (Popup popup : popups) {
                                GeoElement geoElement = popup.getGeoElement();
                                // A popup without a geo element throws here with a
                                // NullPointerException, ending the whole rebuild.
                                Intrinsics.checkNotNullExpressionValue(geoElement, "it.geoElement");
                                FavoriteItem favoriteItem = identifyViewModel.favoritesRepo.findItem(geoElement);
                                if (favoriteItem != null) {
                                    // Each matched favorite gets a background loader in the view
                                    // model scope, the view model as listener, and a label derived
                                    // through PointToPopupMapper.
                                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(identifyViewModel), null, null, (scope, continuation) -> new LocatorTaskLoader(favoriteItem, identifyViewModel).invoke(continuation), 3);
                                    favoriteItem.setListener(identifyViewModel);
                                    favoriteItem.updateLabel(new PointToPopupMapper(identifyViewModel));
                                    MutableLiveData<String> notes = favoriteItem.getNotes();
                                    Point point = favoriteItem.getLocation().getValue();
                                    // Notes show the favorite's location formatted against the
                                    // current location state and the user's unit system.
                                    notes.setValue(app.map.LocationDistanceKt.formatLocation(ContextUtils.getResources(identifyViewModel), GnssServices.locationStateAlias.getValue(), point, (UnitSystem) identifyViewModel.account.unitSystemState.getValue()));
                                }
                                if (favoriteItem != null) {
                                    items.add(favoriteItem);
                                }
                            }
                        } else if (contentType instanceof ContentType.DocumentType) {
                            MainViewModel repository = identifyViewModel.repository;
                            Iterable<Popup> popups = (Iterable) identifyResult.getPopups();
                            items = new ArrayList();
                            for (Popup popup : popups) {
                                GeoElement geoElement = popup.getGeoElement();
                                Intrinsics.checkNotNullExpressionValue(geoElement, "it.geoElement");
                                PlaceResultViewModel placeResult = null;
                                for (Object candidate : (Iterable) repository.placeResultItems) {
                                    if (Intrinsics.areEqual(((PlaceResultViewModel) candidate).placeSearchResult.graphic, geoElement)) {
                                        placeResult = (PlaceResultViewModel) candidate;
                                        break;
                                    }
                                }
                                if (placeResult != null) {
                                    // The place result is re-pointed at this view model so its
                                    // selection reaches selectedSearchItem.
                                    placeResult.listener = identifyViewModel;
                                }
                                if (placeResult != null) {
                                    items.add(placeResult);
                                }
                            }
                        } else {
                            MainViewModel repository = identifyViewModel.repository;
                            Iterable<Popup> popups = (Iterable) identifyResult.getPopups();
                            items = new ArrayList(CollectionsKt.collectionSizeOrDefault(popups, 10));
                            for (Popup popup : popups) {
                                CoroutineScope coroutineScope = androidx.lifecycle.ViewModelKt.getViewModelScope(identifyViewModel);
                                Context context = ContextUtils.getContext(identifyViewModel);
                                MapView mapView = repository.getMapView();
                                // The spatial reference is null while the map view is absent; it
                                // is read separately for each item.
                                SpatialReference spatialReference = mapView != null ? mapView.getSpatialReference() : null;
                                Point location = identifyViewModel.location;
                                IdentifyResultItem item = new IdentifyResultItem(coroutineScope, context, spatialReference, popup, location, identifyViewModel);
                                // Seeds the row with the current location state so its first
                                // onAttach can compute a distance.
                                item.symbol = GnssServices.locationStateAlias.getValue();
                                items.add(item);
                            }
                        }
                        section = new IdentifyResultListFragment.Section(titledToggleItem, items);
                    }
                    arrayList2.add(section);
                }
                // Publishing replaces the whole section list at once; rows of reused sections keep
                // their existing state.
                sections.setValue(arrayList2);
                // Set only after a full successful build, so an exception above leaves reuse
                // disabled for the next list.
                this.hasBuiltSections = true;
                return;
            }
        }
    }
}
