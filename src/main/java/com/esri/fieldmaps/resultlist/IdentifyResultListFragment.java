package com.esri.fieldmaps.resultlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;

import app.databinding2.IdentifyResultListFragmentBinding;
import app.extensions.FragmentNavigationKt;
import app.favorites2.FavoriteItem;
import app.location2.GnssServices;
import app.ui.DataBindingListAdapter;
import app.ui.TitledToggleItem;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import resultlist.ActivityStoreSupplier;
import resultlist.FragmentDefaultFactorySupplier;
import resultlist.FragmentViewModelStoreSupplier;
import resultlist.IdentifyResultItem;
import resultlist.IdentifyResultObserver;
import resultlist.IdentifySectionsObserver;
import resultlist.IdentifySegue;
import resultlist.IdentifyViewModel;
import resultlist.IdentifyViewModelFactory;

/**
 * The list of identify results in the bottom sheet: one section per kind of result, each a header row with its rows.
 * The map screen hands the results over through the activity's IdentifySegue.
 */
public final class IdentifyResultListFragment extends Fragment {
    public static final int CLASS_ID = 0;

    public BottomSheetHelper bottomSheetHelper;
    public ResultAdapter resultAdapter;

    /** The identify inputs the map screen leaves in the activity's segue. */
    public final Lazy segue;
    /** This list's view model, built from the segue. */
    public final Lazy viewModel;

    public IdentifyResultListFragment() {
        this.segue = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IdentifySegue.class),
                new FragmentViewModelStoreSupplier(this), new ActivityStoreSupplier(this), new FragmentDefaultFactorySupplier(this));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IdentifyViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(),
                () -> new IdentifyViewModelFactory(requireActivity().getApplication(), (IdentifySegue) this.segue.getValue()));
    }

    public final IdentifyViewModel getViewModel() {
        return (IdentifyViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lifecycle lifecycle = getLifecycle();
        BottomSheetFragment.SheetController sheetController = FragmentNavigationKt.findBottomSheetNavController(this);
        this.bottomSheetHelper = new BottomSheetHelper(lifecycle, sheetController, null, null, null, null, null, 252);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IdentifyResultListFragmentBinding binding = (IdentifyResultListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.identify_result_list_fragment, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        IdentifyViewModel viewModel = getViewModel();
        binding.setPanelState(viewModel);
        this.resultAdapter = new ResultAdapter();
        binding.recyclerView.setAdapter(this.resultAdapter);
        BottomSheetHelper helper = this.bottomSheetHelper;
        if (helper != null) {
            helper.recyclerView = binding.recyclerView;
        }
        // The close button closes the whole sheet; a tap on the header cycles the sheet's height.
        binding.button.setOnClickListener(view -> {
            if (this.bottomSheetHelper != null) {
                this.bottomSheetHelper.sheetController.hideSheet();
            }
        });
        binding.rootLayout.setOnClickListener(view -> {
            if (this.bottomSheetHelper != null) {
                this.bottomSheetHelper.sheetController.cycleSheetState();
            }
        });
        viewModel.identifyResults.observe(getViewLifecycleOwner(), new IdentifyResultObserver(this, 0));
        GnssServices.locationStateAlias.observe(getViewLifecycleOwner(), new IdentifyResultObserver(this, 1));
        viewModel.currentResults.observe(getViewLifecycleOwner(), new IdentifySectionsObserver(this, 0));
        viewModel.sections.observe(getViewLifecycleOwner(), this::showSections);
        // A tapped favourite opens its details, as the map screen opens a favourite (MainViewModel.showFavoriteEvent).
        app.ui.EventsKt.observeEvent(viewModel.selectedFavorite, getViewLifecycleOwner(), item -> {
            app.ui.EventsKt.postEvent(viewModel.repository.getShowFavoriteEvent(), item);
            return kotlin.Unit.INSTANCE;
        });
        // A tapped result opens its popup in the sheet, as a single identified popup opens (MainViewModel.navigationEvent).
        app.ui.EventsKt.observeEvent(viewModel.selectedItem, getViewLifecycleOwner(), item -> {
            app.ui.EventsKt.postEvent(viewModel.repository.getNavigationEvent(), new com.esri.fieldmaps.ShowPopup(item.popup, viewModel.location, false));
            return kotlin.Unit.INSTANCE;
        });
        // A tapped place (a search result among the results) opens its popup the same way, made as the place search
        // makes it (PlaceSearchViewModel.onItemSelected): a found feature's popup, or a found place's graphic's.
        app.ui.EventsKt.observeEvent(viewModel.selectedSearchItem, getViewLifecycleOwner(), item -> {
            com.esri.arcgisruntime.mapping.popup.Popup popup = null;
            if (item instanceof app.search2.FeatureSearchViewModel) {
                popup = ((app.search2.FeatureSearchViewModel) item).getPopup();
            } else if (item instanceof app.search2.PlaceResultViewModel) {
                popup = new com.esri.arcgisruntime.mapping.popup.Popup(((app.search2.PlaceResultViewModel) item).placeSearchResult.graphic,
                        app.search.PlaceSearchResult.Companion.createPopupDefinition(requireContext()));
            }
            if (popup != null) {
                app.ui.EventsKt.postEvent(viewModel.repository.getNavigationEvent(), new com.esri.fieldmaps.ShowPopup(popup, viewModel.location, false));
            }
            return kotlin.Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    /**
     * Shows the sections: every header but the first gets its divider (its toggle set), and the list is each
     * section's header followed by its rows.
     */
    private void showSections(List<Section> sections) {
        ResultAdapter adapter = this.resultAdapter;
        adapter.sections = sections;
        for (Section section : sections) {
            section.header.selected.setValue(Boolean.TRUE);
        }
        if (sections.isEmpty()) {
            adapter.submitList(Collections.emptyList());
            return;
        }
        sections.get(0).header.selected.setValue(Boolean.FALSE);
        ArrayList<Object> rows = new ArrayList<>();
        for (Section section : sections) {
            rows.add(section.header);
            rows.addAll(section.items);
        }
        adapter.submitList(rows);
    }

    /**
     * A section of the result list: its header row (titled with the section's name and count) and
     * the rows under it.
     */
    public static final class Section {
        public final TitledToggleItem header;
        public final List items;

        public Section(TitledToggleItem header, List items) {
            this.header = header;
            this.items = items;
        }
    }

    /** The result rows: section headers, identified features, favourites and found places, each in its own layout. */
    public final class ResultAdapter extends DataBindingListAdapter<Object> {
        public List<Section> sections = Collections.emptyList();

        public ResultAdapter() {
            super(IdentifyResultListFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            Object item = getItem(position);
            if (item instanceof TitledToggleItem) {
                return R.layout.identify_result_list_header;
            }
            if (item instanceof IdentifyResultItem) {
                return R.layout.identify_result_list_item;
            }
            if (item instanceof FavoriteItem) {
                return R.layout.favorites_list_item;
            }
            return R.layout.place_search_list_item;
        }
    }
}
