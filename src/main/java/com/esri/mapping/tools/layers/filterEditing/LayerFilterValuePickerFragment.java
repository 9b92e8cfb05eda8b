/*
 * Lists the values of one filter field so one can be picked. The constructor sets up two model
 * lookups: an activity-scoped one that holds the filter and field name the editor screen stored
 * before navigating here, and this screen's own model built from them. onCreateView feeds that
 * model's filtered values to the list and the search box's text to the model. It returns to the
 * editor when the model reports a value applied. The shared state is read only when the own model
 * is first created, so the editor must fill it before opening this screen.
 */
package com.esri.mapping.tools.layers.filterEditing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.editing.CoroutineLauncher;
import app.featureutils.ResultKt;
import app.filter.FilterValueItem;
import app.filter.LayerFilterValuePickerViewModel;
import app.filter.ValuePickerActivityOwner;
import app.filter.ValuePickerFactoryOwner;
import app.filter.ValuePickerStoreOwner;
import app.filter.ValuePickerViewModel;
import app.ui.DataBindingListAdapter;
import app.ui.binding.FragmentSearchBinding;

import com.esri.fieldmaps.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The value picker of one filter field (layers_navigation's layerFilterValuePickerFragment): the
 * field's values, narrowed by the search text; picking one filters the layer and goes back to the
 * editor.
 */
public final class LayerFilterValuePickerFragment extends Fragment {

    /** The filter and the field the editor opened this picker with (activity scope). */
    public final ViewModelLazy<ValuePickerViewModel> pickerState;
    /**
     * Kept in this fragment's store, so the values and search text survive a rotation; the factory
     * below runs only when the store has no such model yet.
     */
    public final ViewModelLazy<LayerFilterValuePickerViewModel> viewModel;

    public LayerFilterValuePickerFragment() {
        pickerState = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValuePickerViewModel.class),
                new ValuePickerStoreOwner(this), new ValuePickerActivityOwner(this), new ValuePickerFactoryOwner(this));
        viewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LayerFilterValuePickerViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(), () -> new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        ValuePickerViewModel state = pickerState.getValue();
                        // searchText carries the tapped field's name, which the editor sets from
                        // item.field.getName(). For example, a tap on a field named STATUS gives
                        // the model "STATUS" and the editor's LayerFilter.
                        return (T) new LayerFilterValuePickerViewModel(state.searchText, state.editor, requireActivity().getApplication());
                    }
                });
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.layer_filter_value_picker_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The first getValue here creates the model, after the fragment is attached, because the
        // factory's requireActivity call would throw before then.
        LayerFilterValuePickerViewModel model = viewModel.getValue();
        binding.setViewModel(model);
        binding.closeButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        ItemAdapter adapter = new ItemAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Each emission replaces the rows shown.
        model.getFilteredItems().observe(getViewLifecycleOwner(), items -> adapter.submitList((List<Object>) items));
        // The search field is enabled once the values have loaded.
        SearchView.SearchAutoComplete searchField = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        model.getLoadedState().observe(getViewLifecycleOwner(), new com.esri.fieldmaps.CallbackObserver(searchField, 11));
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // False leaves a submit to the SearchView's default handling; filtering has
                // already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including clearing the box to an empty string, becomes the model's
                // search text, which drives getFilteredItems.
                model.getSearchText().setValue(newText);
                return true;
            }
        });
        // A picked value (or a cleared one) has been applied: back to the editor.
        CoroutineLauncher.observeEvent(model.getExposedEvents(), getViewLifecycleOwner(), unit -> {
            NavHostFragment.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    public final class ItemAdapter extends DataBindingListAdapter<Object> {

        /**
         * Built in onCreateView, where the view lifecycle owner exists; getViewLifecycleOwner
         * throws if it is called before the view is created.
         */
        public ItemAdapter() {
            // Each row's item is bound to variable 2.
            super(LayerFilterValuePickerFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            // The row's layout id is returned as its view type. Value items get the item layout,
            // and any other row, such as a header, gets the header layout.
            return getItem(position) instanceof FilterValueItem
                    ? R.layout.layer_filter_value_picker_item : R.layout.layer_filter_value_picker_header;
        }
    }
}
