package com.esri.mapping.tools.layers.filterEditing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.LayerFilterEvent;
import app.editing.CoroutineLauncher;
import app.featureutils.ResultKt;
import app.filter.EditorActivityOwner;
import app.filter.EditorActivityOwnerAlt;
import app.filter.EditorFactoryOwner;
import app.filter.EditorFactoryOwnerAlt;
import app.filter.EditorStoreOwner;
import app.filter.EditorStoreOwnerAlt;
import app.filter.FilterEditorModel;
import app.filter.FilterEditorViewModel;
import app.filter.FilterFieldItem;
import app.filter.ValuePickerViewModel;
import app.layers.LayerFilter;
import app.ui.DataBindingListAdapter;
import app.ui.TitledToggleItem;
import app.ui.binding.ActivityFilterBinding;

import com.esri.fieldmaps.R;


import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The layer filter editor (layers_navigation's layerFilterEditorFragment, opened from a
 * filterable layer of the layers list): the layer's filter fields with their chosen values. A field
 * opens the value picker; reset clears every filter of the layer.
 */
public final class LayerFilterEditorFragment extends Fragment {

    /** The filter the layers list hands over (activity scope). */
    public final ViewModelLazy<FilterEditorViewModel> editorState;
    /** What the value picker is opened with (activity scope). */
    public final ViewModelLazy<ValuePickerViewModel> valuePickerState;
    public final ViewModelLazy<FilterEditorModel> viewModel;

    public LayerFilterEditorFragment() {
        editorState = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilterEditorViewModel.class),
                new EditorStoreOwner(this), new EditorActivityOwner(this), new EditorFactoryOwner(this));
        valuePickerState = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ValuePickerViewModel.class),
                new EditorStoreOwnerAlt(this), new EditorActivityOwnerAlt(this), new EditorFactoryOwnerAlt(this));
        // The screen's own model, made from the filter handed over when it is first read.
        viewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FilterEditorModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(), () -> new ViewModelProvider.Factory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new FilterEditorModel(editorState.getValue().editor, requireActivity().getApplication());
                    }
                });
    }

    public final FilterEditorModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityFilterBinding binding = DataBindingUtil.inflate(inflater, R.layout.layer_filter_editor_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        FilterEditorModel model = getViewModel();
        binding.filterToolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        binding.resetButton.setOnClickListener(v -> resetFilters());
        // Reset shows only while the layer's filter differs from its own definition expression.
        model.updateLiveData.observe(getViewLifecycleOwner(), modified ->
                binding.resetButton.setVisibility(Boolean.TRUE.equals(modified) ? View.VISIBLE : View.GONE));
        FilterAdapter adapter = new FilterAdapter();
        binding.listItemsRecyclerView.setAdapter(adapter);
        model.fieldItems.observe(getViewLifecycleOwner(), new com.esri.fieldmaps.CallbackObserver(adapter, 10));
        CoroutineLauncher.observeEvent(model.selectedFieldItem, getViewLifecycleOwner(), item -> {
            openValuePicker((FilterFieldItem) item);
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    /** Hands the filter and the tapped field to the value picker and opens it. */
    private void openValuePicker(FilterFieldItem item) {
        ValuePickerViewModel picker = valuePickerState.getValue();
        picker.editor = getViewModel().editor;
        picker.searchText = item.field.getName();
        NavHostFragment.findNavController(this).navigate(R.id.layerFilterValuePickerFragment);
    }

    /** Clears every filter of the layer, back to its own definition expression. */
    private void resetFilters() {
        LayerFilterEvent.Reset.track();
        FilterEditorModel model = getViewModel();
        LayerFilter filter = model.editor;
        filter.filterMap.clear();
        filter.applyFilters();
        CoroutineLauncher.trigger(filter.filtersChanged);
        model.mutableValue.setValue(model.buildItems());
    }

    public final class FilterAdapter extends DataBindingListAdapter<Object> {

        public FilterAdapter() {
            // Each row's item is bound to variable 2.
            super(LayerFilterEditorFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            return getItem(position) instanceof TitledToggleItem
                    ? R.layout.layer_filter_editor_header_item : R.layout.layer_filter_editor_field_item;
        }
    }
}
