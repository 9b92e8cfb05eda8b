/*
 * Shows a searchable dialog of values for one form field and reports the chosen value when the
 * dialog is dismissed. Its own PopupValuePickerViewModel is scoped to this fragment and built by a
 * factory from the form field of a FormActionHandler view model. Search text flows into
 * filterText, filteredItems feeds PickerAdapter, header events go to HeaderSelectionHandler, and a
 * picked-value event stores the value and navigates up. onDismiss then sends the picked value, or
 * Cleared, to the onAction listener of the activity-scoped FormActionHandler, unless isStarted is
 * set at that moment.
 */
package com.esri.fieldmaps.editing.velmeza;

import app.databinding2.SearchLayoutBinding;
import app.editing.CoroutineLauncher;
import app.velmeza.AttributePopupField;
import app.velmeza.VelmeZaDiffCallback;
import app.velmeza.FormAction;
import app.velmeza.FormActionHandler;
import app.basemap.ViewModelFactory;
import app.velmeza.PopupValuePickerFactory;
import app.velmeza.PopupValuePickerFragmentStore;
import app.velmeza.PopupValuePickerViewModel;
import app.velmeza.TemplateSymbolLoader;
import app.featureutils.ResultKt;
import app.encoding.ViewModelScopeKt;
import kotlin.LazyKt;
import app.ui.DataBindingListAdapter;
import app.ui.SwitchItem;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class PopupValuePickerFragment extends DialogFragment {

    /**
     * Stays null until a picked-value event arrives; onDismiss reports Cleared in that case.
     */
    public FormAction.SelectedValue pickedValue;

    /**
     * True from R until W or onStart; while true, onDismiss reports nothing, so a dismiss that
     * follows W or onStart is the one that delivers the result.
     */
    public boolean isStarted = false;

    /**
     * Created on the first getValue call. Its factory calls requireActivity, so it must first be
     * read while the fragment is attached.
     */
    public final ViewModelLazy viewModel;

    /**
     * Only wires up lazy providers here; nothing touches the activity until getViewModel is first
     * called.
     */
    public PopupValuePickerFragment() {
        // Builds the view model factory from the form field of the shared form view model.
        final class PickerViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            public PickerViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                PopupValuePickerFragment fragment = PopupValuePickerFragment.this;
                AttributePopupField formField = ((FormActionHandler) ResultKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(FormActionHandler.class),
                        new PopupValuePickerFragmentStore(fragment), () -> fragment.requireActivity().getDefaultViewModelCreationExtras(),
                        new PopupValuePickerFactory(fragment)).getValue()).formViewModel;
                // Opening the picker without a form field makes the view model creation fail with
                // IllegalArgumentException.
                if (formField == null)
                    throw new IllegalArgumentException("Required value was null.".toString());
                // The factory receives the form field and the Application, so the picker view
                // model is built for that field.
                return new ViewModelFactory(formField,
                        fragment.requireActivity().getApplication());
            }
        }
        PickerViewModelFactoryProvider factoryProvider = new PickerViewModelFactoryProvider();
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        // The chain runs FragmentOwnerProvider to ViewModelStoreOwnerProvider to this lazy. The
        // store and extras providers share the lazy, so the owner is resolved once. NONE mode
        // means no locking, which fits access from the main thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        viewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PopupValuePickerViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new ViewModelCreationExtrasProvider(ownerLazy),
                factoryProvider);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It has to be set before the dialog is created,
        // which happens after onCreate.
        setStyle(1, com.esri.fieldmaps.R.style.DialogFragmentTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the view with binding.
        final SearchLayoutBinding binding = (SearchLayoutBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                com.esri.fieldmaps.R.layout.popup_value_picker_fragment, container, false, null);
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getViewModel());

        // Set up the close button.
        binding.closeButton.setOnClickListener(v -> androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp());

        // Update the search text.
        final SearchView searchView = binding.searchView;
        final String searchText = getViewModel().filterText.getValue();
        // Restores the stored filter into the box after the view is recreated; a null filter shows
        // as empty text. false sets the text without submitting it.
        searchView.setQuery(searchText != null ? searchText : "", false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextSubmit(String submitted) {
                // Clear the focus from the search view.
                searchView.clearFocus();
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default submit action.
                return true;
            }

            @Override
            public final boolean onQueryTextChange(String query) {
                // Writes only when the text differs from the stored filter, so an equal value
                // causes no LiveData update. While the search view is iconified, text changes are
                // ignored.
                if (!Intrinsics.areEqual(getViewModel().filterText.getValue(), query) && !searchView.isIconified())
                    getViewModel().filterText.setValue(query);
                return true;
            }
        });

        // Listen for changes to filtered items.
        final PickerAdapter adapter = new PickerAdapter();
        binding.resultsList.setAdapter(adapter);
        // Each new filtered list is diffed against the shown one by the adapter's diff callback.
        getViewModel().filteredItems.observe(getViewLifecycleOwner(), adapter::submitList);

        // Handle header selection.
        CoroutineLauncher.observeEvent(getViewModel().getItemsErrorResult(), getViewLifecycleOwner(),
                new HeaderSelectionHandler(adapter, this, binding));

        // Sets pickedValue before navigating up, so that the dismiss caused by navigateUp already
        // sees the value.
        final class PickedValueHandler extends Lambda implements Function1 {
            public PickedValueHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object it) {
                final FormAction.SelectedValue selectedValue =
                        (FormAction.SelectedValue) it;
                // Store the picked value.
                pickedValue = selectedValue;
                // Hide the picker fragment.
                androidx.navigation.fragment.NavHostFragment.findNavController(PopupValuePickerFragment.this)
                        .navigateUp();
                return Unit.INSTANCE;
            }
        }

        // Listen for the picked value.
        CoroutineLauncher.observeEvent(getViewModel().getPendingResultView(), getViewLifecycleOwner(),
                new PickedValueHandler());

        return binding.getRoot();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // From this point until onViewStateRestored or onStart clears the flag, any onDismiss
        // reports nothing.
        isStarted = true;
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onViewStateRestored(Bundle outState) {
        isStarted = false;
        super.onViewStateRestored(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Cleared after super.onStart, so a dismiss from then on reports a result again.
        isStarted = false;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        final Window window = dialog.getWindow();
        // getWindow can be null, and then the animation is left unset.
        final WindowManager.LayoutParams layoutParams =
                (window != null) ? window.getAttributes() : null;
        if (layoutParams != null) {
            // Set up the window animations.
            layoutParams.windowAnimations = com.esri.fieldmaps.R.style.DialogAnimationUpDown;
        }

        return dialog;
    }

    public final PopupValuePickerViewModel getViewModel() {
        // The first call runs the whole lazy chain that the constructor wired up.
        return (PopupValuePickerViewModel) viewModel.getValue();
    }

    public final class PickerAdapter extends DataBindingListAdapter<Object> {

        public PickerAdapter() {
            super(PopupValuePickerFragment.this.getViewLifecycleOwner(), 2, new VelmeZaDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // The layout id doubles as the view type. TemplateSymbolLoader items use the value
            // row, SwitchItem uses the expandable header, and any other item, including null, uses
            // the plain header.
            final Object item = getItem(position);
            if (item instanceof TemplateSymbolLoader) return
                    com.esri.fieldmaps.R.layout.popup_value_list_item;
            else if (item instanceof SwitchItem) return
                    com.esri.fieldmaps.R.layout.popup_value_list_expandable_header;
            else return com.esri.fieldmaps.R.layout.popup_value_list_header;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Report the picked value, or a cleared result when no value was picked.
        if (!isStarted) {
            // With no pick, Cleared is sent. After a pick of value V, V itself is sent.
            final FormAction result = pickedValue != null ? pickedValue : FormAction.Cleared.instance;
            // The handler is looked up in the activity's store with the activity's factory, so it
            // is the instance shared across the activity, not one scoped to this fragment.
            final Function1 resultListener = ((FormActionHandler) ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FormActionHandler.class),
                    new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(this),
                    new DefaultViewModelFactoryProvider(this)).getValue()).onAction;
            // A null onAction means no one is listening, and the result is dropped.
            if (resultListener != null) resultListener.invoke(result);
        }

        // Runs after reporting, whether or not a result was sent.
        super.onDismiss(dialog);
    }

    public static final int DEFAULT_FLAGS = 0;
}
