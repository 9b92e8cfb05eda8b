/*
 * Shows basemaps in a bottom sheet list and applies the tapped one. The view model is built lazily
 * for the map that a SelectionHolder reports as selected. The fragment feeds the view model's
 * combined basemap list into a single-layout adapter. It closes the sheet when the view model
 * signals that a basemap has loaded, and toasts the message the view model posts on failure. Every
 * sheet action goes through the BottomSheetHelper made in onCreate, and each use of it is skipped
 * while it is null.
 */
package com.esri.fieldmaps.basemaps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.basemaps.BasemapsFactoryProducer;
import app.basemaps.BasemapsOwnerStoreProducer;
import app.basemaps.BasemapsViewModel;
import app.basemaps.BasemapsViewModelStoreProducer;
import app.basemaps.SegueViewModelFactory;
import app.databinding2.ButtonRecyclerBinding;
import app.editing.CoroutineLauncher;
import app.extensions.FragmentNavigationKt;
import app.ui.DataBindingListAdapter;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import selection.SelectionHolder;

/**
 * The basemap picker in the bottom sheet: the map's basemap, the portal's featured basemaps and those on the
 * device; a tapped entry becomes the map's basemap and closes the sheet.
 */
public final class BasemapsFragment extends Fragment {
    public BottomSheetHelper bottomSheetHelper;

    /** The picker's view model, built for the map the activity's selection holder names. */
    public final Lazy viewModel;

    public BasemapsFragment() {
        // Scoped to this fragment's own store. The factory lambda runs only when the view model is
        // first created, which here is the getViewModel call in onCreateView, so requireActivity
        // and the selection holder are available by then.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BasemapsViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(), () -> {
                    // The selection holder is found through the three producer objects. Its
                    // selected value is read once, when the factory is built, so a later change of
                    // selection does not rebuild this view model, which stays cached in the store.
                    Lazy holder = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SelectionHolder.class),
                            new BasemapsViewModelStoreProducer(this), new BasemapsOwnerStoreProducer(this), new BasemapsFactoryProducer(this));
                    return new SegueViewModelFactory(requireActivity().getApplication(), ((SelectionHolder) holder.getValue()).getSelected());
                });
    }

    public final BasemapsViewModel getViewModel() {
        return (BasemapsViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.bottomSheetHelper = new BottomSheetHelper(getLifecycle(), FragmentNavigationKt.findBottomSheetNavController(this), null, null, null, null, null, 252);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButtonRecyclerBinding binding = (ButtonRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.basemaps_fragment, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        BasemapsViewModel viewModel = getViewModel();
        binding.setVariable(4, viewModel);
        // Each call makes a new adapter, so a recreated view gets a fresh list that the observer
        // below fills again from the current combined basemaps.
        BasemapsAdapter adapter = new BasemapsAdapter();
        binding.recyclerView.setAdapter(adapter);
        if (this.bottomSheetHelper != null) {
            this.bottomSheetHelper.recyclerView = binding.recyclerView;
        }
        // The close button closes the sheet; a tap on the header cycles the sheet's height.
        binding.button.setOnClickListener(view -> hideSheet());
        binding.layout.setOnClickListener(view -> {
            if (this.bottomSheetHelper != null) {
                this.bottomSheetHelper.sheetController.cycleSheetState();
            }
        });
        viewModel.getCombinedBasemaps().observe(getViewLifecycleOwner(), adapter::submitList);
        // A chosen basemap is on the map once it has loaded: the picker closes; an unavailable one says why.
        CoroutineLauncher.observeEvent(viewModel.getLoadedEvent(), getViewLifecycleOwner(), unit -> {
            hideSheet();
            return Unit.INSTANCE;
        });
        CoroutineLauncher.observeEvent(viewModel.getErrorMessage(), getViewLifecycleOwner(), message -> {
            Toast.makeText(requireContext(), (String) message, Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    /**
     * Shared by the close button and the loaded event; it does nothing until onCreate has made the
     * helper.
     */
    private void hideSheet() {
        if (this.bottomSheetHelper != null) {
            this.bottomSheetHelper.sheetController.hideSheet();
        }
    }

    /** The basemap entries, each in basemap_list_item (BasemapItemBinding, variable 2). */
    public final class BasemapsAdapter extends DataBindingListAdapter<Object> {
        public BasemapsAdapter() {
            super(BasemapsFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            // Every row uses the same layout, whatever the item.
            return R.layout.basemap_list_item;
        }
    }
}
