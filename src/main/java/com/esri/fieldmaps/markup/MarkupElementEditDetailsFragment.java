package com.esri.fieldmaps.markup;

import app.databinding2.FormBinding;
import app.extensions.FragmentNavigationKt;
import app.markup.MarkupDetailsFactorySupplier;
import app.markup.MarkupDetailsStateSupplier;
import app.markup.MarkupDetailsStoreSupplier;
import app.markup.MarkupElementEditDetailsViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleRegistry;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Bottom sheet that edits the selected markup element: its label, notes and type. The element's
 * view model is the one the activity holds for it.
 */
public final class MarkupElementEditDetailsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    public BottomSheetHelper bottomSheetHelper;
    // The open shape and color pickers; dropped when they are dismissed.
    public PopupWindow popup;
    public PopupWindow colorPopup;
    public TextInputEditText notesTextInputEditText;
    // The activity's soft input mode, kept while the notes field has focus.
    public Integer savedSoftInputMode;
    public final Lazy viewModel;

    public MarkupElementEditDetailsFragment() {
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MarkupElementEditDetailsViewModel.class),
                new MarkupDetailsStoreSupplier(this), new MarkupDetailsStateSupplier(this), new MarkupDetailsFactorySupplier(this));
    }

    public final MarkupElementEditDetailsViewModel getViewModel() {
        return (MarkupElementEditDetailsViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        bottomSheetHelper = new BottomSheetHelper((LifecycleRegistry) getLifecycle(), FragmentNavigationKt.findBottomSheetNavController(this), null, null, null, null, null, 124);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FormBinding binding = DataBindingUtil.inflate(inflater, R.layout.markup_element_edit_details_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());
        // Close finishes the edit and dismisses the sheet.
        binding.saveButton.setOnClickListener(v -> {
            // Editing is always finished, even when the sheet can't be dismissed.
            getViewModel().finishEditing();
            if (bottomSheetHelper != null && bottomSheetHelper.sheetController != null) {
                bottomSheetHelper.sheetController.onBackPressed(true);
            }
        });
        notesTextInputEditText = binding.emailInput;
        notesTextInputEditText.setOnFocusChangeListener((v, focused) -> {
            Context context = getContext();
            InputMethodManager inputMethodManager = context != null ? ContextCompat.getSystemService(context, InputMethodManager.class) : null;
            if (inputMethodManager == null) {
                return;
            }
            if (focused) {
                // Focus shows the notes field (when hidden), the keyboard, and the whole sheet.
                Boolean shown = getViewModel().isSavingState.getValue();
                if (Boolean.FALSE.equals(shown)) {
                    getViewModel().isSavingState.setValue(true);
                }
                inputMethodManager.showSoftInput(notesTextInputEditText, 1);
                if (bottomSheetHelper != null && bottomSheetHelper.sheetController != null) {
                    bottomSheetHelper.sheetController.expandSheet();
                }
            } else if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(notesTextInputEditText.getWindowToken(), 0);
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        if (popup != null) {
            popup.dismiss();
        }
        if (colorPopup != null) {
            colorPopup.dismiss();
        }
        super.onDestroyView();
    }
}
