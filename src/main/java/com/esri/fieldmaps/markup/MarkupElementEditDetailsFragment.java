/*
 * Edits the markup element that the map screen hands over. The view model is built from the
 * activity's MarkupSelectionState and bound to the form layout, and the fragment answers the view
 * model's events by opening a color dropdown, a label dropdown or a single-line prompt, or by
 * closing the sheet. While the notes field has focus the window is switched to resize mode, and
 * the earlier mode is restored once focus leaves. Both dropdowns are PopupWindows built from plain
 * TextView rows. Each row runs its handler and then dismisses its own popup, and onDestroyView
 * dismisses any popup still open.
 */
package com.esri.fieldmaps.markup;

import app.databinding2.FormBinding;
import app.editing.CoroutineLauncher;
import app.extensions.FragmentNavigationKt;
import app.markup.ClearLabelClickHandler;
import app.markup.ColorUseClickHandler;
import app.markup.ElementEditDismissListener;
import app.markup.ElementUpdateClickHandler;
import app.markup.LabelAddedClickHandler;
import app.markup.MarkupDetailsFactorySupplier;
import app.markup.MarkupDetailsStateSupplier;
import app.markup.MarkupDetailsStoreSupplier;
import app.markup.MarkupElementEditDetailsViewModel;
import app.markup.MarkupSelectionState;
import app.markup.RestoreSoftInputModeCoroutineKt;
import app.markup2.LabelPair;
import app.markup2.MarkupColor;
import app.markup2.MarkupColorsKt;
import app.markup2.MarkupElement;
import app.picker.SingleLineInputPromptInfo;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;

import com.esri.fieldmaps.MarkupViewModelFactory;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Bottom sheet that edits the selected markup element: its label, notes and type. Its view model
 * is built from the element the map screen hands over in the activity's MarkupSelectionState.
 */
public final class MarkupElementEditDetailsFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreate. Each use below checks both the helper and its sheetController for null,
     * so a missing controller only skips the expand or dismiss step.
     */
    public BottomSheetHelper bottomSheetHelper;
    // The open shape and color pickers; dropped when they are dismissed.
    public PopupWindow popup;
    public PopupWindow colorPopup;
    /**
     * The layout's emailInput, kept so the focus listener can show the keyboard for it and hide it
     * again from its window token.
     */
    public TextInputEditText notesTextInputEditText;
    // The activity's soft input mode, kept while the notes field has focus.
    public Integer savedSoftInputMode;
    // The hand-over from the map screen (the activity's), and the sheet's view model built from it.
    public final Lazy segue;
    /**
     * Reading this lazy runs its factory lambda, which reads segue, so the selection state is
     * first looked up when the view model is first needed.
     */
    public final Lazy viewModel;

    public MarkupElementEditDetailsFragment() {
        // The three supplier objects are, in order, the store, the creation-extras and the factory
        // producers of createViewModelLazy. The view model below uses the fragment's own store and
        // extras instead.
        segue = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MarkupSelectionState.class),
                new MarkupDetailsStoreSupplier(this), new MarkupDetailsStateSupplier(this), new MarkupDetailsFactorySupplier(this));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MarkupElementEditDetailsViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new MarkupViewModelFactory(requireActivity().getApplication(), (MarkupSelectionState) segue.getValue()));
    }

    /**
     * The first call creates the view model through the lazy, and later calls return that same
     * instance.
     */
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
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        FormBinding binding = DataBindingUtil.inflate(inflater, R.layout.markup_element_edit_details_fragment, container, false);
        // With the view lifecycle owner, LiveData bound in the layout updates only while this view
        // exists.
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
            // With no context, or no input method service, a focus change does nothing at all, so
            // the soft input mode is neither saved nor restored.
            if (inputMethodManager == null) {
                return;
            }
            if (focused) {
                // The keyboard resizes the window while the notes field has focus.
                savedSoftInputMode = requireActivity().getWindow().getAttributes().softInputMode;
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Focus shows the notes field (when hidden), the keyboard, and the whole sheet.
                Boolean shown = getViewModel().isSavingState.getValue();
                // Only an explicit FALSE is flipped to true. A null value is left unchanged.
                if (Boolean.FALSE.equals(shown)) {
                    getViewModel().isSavingState.setValue(true);
                }
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(notesTextInputEditText, 1);
                if (bottomSheetHelper != null && bottomSheetHelper.sheetController != null) {
                    bottomSheetHelper.sheetController.expandSheet();
                }
            } else {
                // The keyboard is hidden only while the input method is active.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(notesTextInputEditText.getWindowToken(), 0);
                }
                if (savedSoftInputMode != null) {
                    // The saved mode is cleared before the restore is launched, so a second focus
                    // loss without a new gain restores nothing. For example, a saved ADJUST_PAN is
                    // copied out, the field becomes null, and the coroutine applies ADJUST_PAN.
                    int softInputMode = savedSoftInputMode;
                    savedSoftInputMode = null;
                    // The restore runs in the view lifecycle scope, so it is cancelled if the view
                    // is destroyed before it runs.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> RestoreSoftInputModeCoroutineKt.restoreSoftInputMode(this, softInputMode, continuation));
                }
            }
        });
        // The color tool opens the colors under it; the label row opens the layer's labels.
        CoroutineLauncher.observeEvent(getViewModel().getRequestViewMeasurement(), getViewLifecycleOwner(), it -> {
            // The event pairs the element to recolor with the view that the dropdown hangs under.
            Pair<MarkupElement, View> request = (Pair<MarkupElement, View>) it;
            setupColorDropdown(request.getFirst(), request.getSecond());
            return Unit.INSTANCE;
        });
        CoroutineLauncher.observeEvent(getViewModel().getRequestShapePicker(), getViewLifecycleOwner(), it -> {
            // The label dropdown is always anchored under the form's passwordRow.
            setupLabelDropdown((List<LabelPair>) it, binding.passwordRow);
            return Unit.INSTANCE;
        });
        CoroutineLauncher.observeEvent(getViewModel().getRequestNewLabel(), getViewLifecycleOwner(), it -> {
            CoroutineLauncher.showSingleLineInputPrompt(this, (SingleLineInputPromptInfo) it);
            return Unit.INSTANCE;
        });
        // Deleting the element closes the sheet.
        CoroutineLauncher.observeEvent(getViewModel().getCloseScreen(), getViewLifecycleOwner(), it -> {
            if (bottomSheetHelper != null && bottomSheetHelper.sheetController != null) {
                bottomSheetHelper.sheetController.onBackPressed(true);
            }
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    /** Shows the markup colors under the anchor; picking one colors the element. */
    public final void setupColorDropdown(MarkupElement element, View anchor) {
        LinearLayout rows = newDropdownList();
        for (MarkupColor color : MarkupColor.values()) {
            // Passing true makes the row dismiss colorPopup rather than the label popup.
            TextView row = addDropdownRow(rows, color.getTitle(), new ColorUseClickHandler(this, element, color), true);
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            // Sizes are dp converted to pixels. At density 2.0 the swatch is round(24*2) = 48 px
            // square and its outline round(2*2) = 4 px wide.
            int size = Math.round(24 * getResources().getDisplayMetrics().density);
            swatch.setSize(size, size);
            swatch.setColor(MarkupColorsKt.getFillColor(color, requireContext()));
            swatch.setStroke(Math.round(2 * getResources().getDisplayMetrics().density), MarkupColorsKt.getOutlineColor(color, requireContext()));
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(swatch, null, null, null);
        }
        // The popup is created only after every row is built, which is why each row reads
        // colorPopup at click time.
        colorPopup = new PopupWindow(rows, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        colorPopup.setOnDismissListener(new ElementEditDismissListener(this));
        colorPopup.showAsDropDown(anchor);
    }

    /** Shows the layer's labels, a new label and clearing the label, under the anchor. */
    public final void setupLabelDropdown(List<LabelPair> labels, View anchor) {
        LinearLayout rows = newDropdownList();
        // The layer's labels come first, then the fixed New label and Remove rows, so those two
        // are always last. With an empty list only those two appear.
        for (LabelPair label : labels) {
            addDropdownRow(rows, label.label, new LabelAddedClickHandler(this, label), false);
        }
        addDropdownRow(rows, getString(R.string.new_label), new ElementUpdateClickHandler(this), false);
        addDropdownRow(rows, getString(R.string.remove), new ClearLabelClickHandler(this), false);
        popup = new PopupWindow(rows, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Clearing the field on dismiss means later row clicks and onDestroyView find null and
        // skip the popup.
        popup.setOnDismissListener(() -> popup = null);
        popup.showAsDropDown(anchor);
    }

    /**
     * The shared container for both dropdowns: a vertical list on the app's background color.
     */
    private LinearLayout newDropdownList() {
        LinearLayout rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_background));
        return rows;
    }

    /** A row that runs the handler with the tapped view, then closes its dropdown. */
    private TextView addDropdownRow(LinearLayout rows, CharSequence text, Function1 handler, boolean colors) {
        TextView row = new TextView(requireContext());
        // Padding is 12 dp on every side and also sets the gap to a swatch. At density 3.0 that is
        // 36 px.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setText(text);
        row.setOnClickListener(v -> {
            // The handler runs before the dismiss. The popup is picked by the colors flag and read
            // at click time, since the popup field is still unset when the rows are added.
            handler.invoke(v);
            PopupWindow window = colors ? colorPopup : popup;
            if (window != null) {
                window.dismiss();
            }
        });
        rows.addView(row);
        return row;
    }

    @Override
    public final void onDestroyView() {
        // Any popup still open is dismissed here, so none outlives the view it was anchored in.
        if (popup != null) {
            popup.dismiss();
        }
        if (colorPopup != null) {
            colorPopup.dismiss();
        }
        super.onDestroyView();
    }
}
