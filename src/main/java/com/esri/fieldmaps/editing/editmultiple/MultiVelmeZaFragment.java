/*
 * Hosts the form that edits several selected features together in a bottom sheet. Its view model
 * is built lazily from a FeatureSelectionViewModel. On a fresh start, the fragment puts an
 * EditMultipleSheetController over that view model into the main view model's mode. The view
 * model's changed items fill a VelmeZaAdapter. The inherited editor hooks either open a navigation
 * action through the sheet controller or scroll the list to a named field.
 */
package com.esri.fieldmaps.editing.editmultiple;

import app.basemaps.SegueViewModelFactory;
import app.databinding2.PanelBinding;
import app.editing.FeatureSheetFragment;
import app.editing.VelmeZaAdapter;
import app.editmultiple.ActivityViewModelStoreGetter;
import app.editmultiple.EditMultipleSheetController;
import app.editmultiple.FeatureSelectionViewModel;
import app.editmultiple.FragmentDefaultFactoryGetter;
import app.editmultiple.FragmentViewModelOwnerGetter;
import app.editmultiple.MultiVelmeZaViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.ActionOnlyNavDirections;

import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Bottom sheet form that edits the fields shared by several selected features at once. The
 * features come through the activity's FeatureSelectionViewModel.
 */
public final class MultiVelmeZaFragment extends FeatureSheetFragment<MultiVelmeZaViewModel> {
    public final Lazy selection;
    public final Lazy viewModel;

    public MultiVelmeZaFragment() {
        // Found through the three getter objects; its value is read only when the form's view
        // model factory runs.
        selection = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FeatureSelectionViewModel.class),
                new ActivityViewModelStoreGetter(this), new FragmentViewModelOwnerGetter(this), new FragmentDefaultFactoryGetter(this));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MultiVelmeZaViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new SegueViewModelFactory(requireActivity().getApplication(), (FeatureSelectionViewModel) selection.getValue()));
    }

    @Override
    public final MultiVelmeZaViewModel getViewModel() {
        return (MultiVelmeZaViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The toolbar and back handling of the main screen go to this form while it is open.
        if (savedInstanceState == null) {
            MutableLiveData<EditToolbarCallbacks> modeLiveData = getViewModel().mainViewModel.modeLiveData;
            // An existing EditMultipleSheetController is kept, so only a mode of another kind, or
            // none, is replaced.
            if (!(modeLiveData.getValue() instanceof EditMultipleSheetController)) {
                modeLiveData.setValue(new EditMultipleSheetController(getViewModel()));
            }
        }
        // getDimension returns pixels as a float and the cast drops the fraction, so 72.6 becomes
        // 72; this runs before super.onCreate.
        setupBottomSheet((int) getResources().getDimension(R.dimen.edit_multiple_peek_height));
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PanelBinding binding = DataBindingUtil.inflate(inflater, R.layout.multi_feature_form_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        // A tap on the header cycles the sheet between its states.
        binding.container.setOnClickListener(view -> { if (bottomSheetHelper != null && bottomSheetHelper.sheetController != null) bottomSheetHelper.sheetController.cycleSheetState(); });
        // A new adapter for each view; the observer below refills it from the current changed
        // items.
        VelmeZaAdapter adapter = new VelmeZaAdapter(getViewLifecycleOwner());
        binding.listView.setAdapter(adapter);
        if (bottomSheetHelper != null) {
            bottomSheetHelper.recyclerView = binding.listView;
        }
        getViewModel().getChangedItemsData().observe(getViewLifecycleOwner(), items -> adapter.submitList((java.util.List) items));
        observeViewModel();
        return binding.getRoot();
    }

    private void navigateTo(int actionId) {
        // With no helper or controller, the navigation is skipped without any message.
        BottomSheetFragment.SheetController controller = bottomSheetHelper != null ? bottomSheetHelper.sheetController : null;
        if (controller != null) {
            controller.navigateTo(new ActionOnlyNavDirections(actionId), true);
        }
    }

    @Override
    public final void showNoteEditor() {
        // Each editor hook below only chooses the navigation action; navigateTo does the rest.
        navigateTo(R.id.editFeatureFragmentToBarcodeScannerAction);
    }

    @Override
    public final void showAttachmentEditor() {
        navigateTo(R.id.editFeatureFragmentToDatePickerFragmentAction);
    }

    @Override
    public final void showRelationshipEditor() {
        navigateTo(R.id.editFeatureToPopupValuePickerAction);
    }

    /** Scrolls to the item of the named field, and focuses it when asked. */
    @Override
    public final void showNamedFeature(String featureName, boolean flag) {
        java.util.List<app.velmeza.TextBoxListItem> items = getViewModel().getChangedItemsData().getValue();
        View view = getView();
        // Any missing input ends the call without scrolling.
        if (featureName == null || items == null || view == null || bottomSheetHelper == null || bottomSheetHelper.recyclerView == null) {
            return;
        }
        // The first item whose controller reports the same field name wins. With items for fields
        // A, B and C and the name B, the list scrolls to position 1.
        for (int i = 0; i < items.size(); i++) {
            if (featureName.equals(items.get(i).controller.fieldName())) {
                androidx.recyclerview.widget.RecyclerView list = bottomSheetHelper.recyclerView;
                list.scrollToPosition(i);
                // The row may not be laid out yet right after the scroll; then it is not focused.
                View row = list.getLayoutManager() != null ? list.getLayoutManager().findViewByPosition(i) : null;
                if (flag && row != null) {
                    row.requestFocus();
                }
                return;
            }
        }
    }
}
