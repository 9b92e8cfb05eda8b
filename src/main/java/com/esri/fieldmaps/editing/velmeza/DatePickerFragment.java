package com.esri.fieldmaps.editing.velmeza;

import app.databinding2.DateTimePickerBinding;
import app.editing.CoroutineLauncher;
import app.velmeza.DatePickerViewModelStoreProvider;
import app.velmeza.FormActionHandler;
import app.velmeza.FormDateTimeViewModel;
import app.velmeza.ViewModelFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;


import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Dialog that picks the date, and the time where the field shows one, of the form field handed
 * over through the activity's FormActionHandler; it closes once the date is applied or on cancel.
 */
public final class DatePickerFragment extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;

    public final Lazy formActionHandler;
    public final Lazy viewModel;

    public DatePickerFragment() {
        formActionHandler = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FormActionHandler.class),
                new DatePickerViewModelStoreProvider(this),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
        // The picker's own view model takes the form field that the handler holds for it.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FormDateTimeViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new ViewModelFactory((FormActionHandler) formActionHandler.getValue()));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DateTimePickerBinding binding = DataBindingUtil.inflate(inflater, com.esri.fieldmaps.R.layout.date_picker_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setDateTimeModel(getViewModel());
        // Cancel leaves the field as it was.
        binding.rightButton.setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        CoroutineLauncher.observeEvent(getViewModel().dateSelected, getViewLifecycleOwner(), it -> {
            NavHostFragment.findNavController(this).popBackStack();
            return Unit.INSTANCE;
        });
        return binding.getRoot();
    }

    public final FormDateTimeViewModel getViewModel() {
        return (FormDateTimeViewModel) viewModel.getValue();
    }
}
