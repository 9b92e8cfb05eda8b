/*
 * A bottom-sheet page that inflates the action layout and binds it to a MapToolViewModel. That
 * view model is created lazily in this fragment's store by a factory built from the application
 * and a SelectionHolder, which is resolved through the MapAreaPicker store, factory and
 * default-factory lambdas. onCreate looks up the bottom-sheet controller, and onCreateView needs
 * it, so the two must run in that order. Each time the view is created, the sheet's peek height,
 * collapse, drag lock and visibility are set again.
 */
package com.esri.browse.ondemand.levelofdetail;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.databinding.ActionBinding;
import app.extensions.FragmentNavigationKt;
import app.levelofdetail.MapAreaPickerDefaultFactoryLambda;
import app.levelofdetail.MapAreaPickerFactoryLambda;
import app.levelofdetail.MapAreaPickerViewStoreLambda;
import app.levelofdetail.MapToolViewModel;
import app.levelofdetail.MapToolViewModelFactory;
import selection.SelectionHolder;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class MapAreaPickerFragment extends Fragment {

    /**
     * Untyped Lazy, first read in onCreateView, where it is cast to MapToolViewModel.
     */
    public final Lazy viewModel;

    /**
     * Stays null until onCreate assigns it, and onCreateView uses it without a null check.
     */
    public BottomSheetFragment.SheetController bottomSheetNavController;

    public MapAreaPickerFragment() {
        // Builds the factory from the selection holder resolved through its own producers
        final Function0<MapToolViewModelFactory> factoryProducer = () -> {
            final Lazy selectionViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                    Reflection.getOrCreateKotlinClass(SelectionHolder.class),
                    new MapAreaPickerViewStoreLambda(this), new MapAreaPickerFactoryLambda(this),
                    new MapAreaPickerDefaultFactoryLambda(this));
            // requireActivity throws when the fragment is detached, so this factory only works
            // once the fragment is attached.
            final Application application = requireActivity().getApplication();
            final SelectionHolder value = (SelectionHolder) selectionViewModel.getValue();
            return new MapToolViewModelFactory(application, value, 0);
        };
        final Function0<Fragment> ownerProducer = () -> this;
        // No locking here, since the fragment's lifecycle calls arrive on the main thread.
        final Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> (ViewModelStoreOwner) ownerProducer.invoke());
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MapToolViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    final ViewModelStoreOwner storeOwner = owner.getValue();
                    final HasDefaultViewModelProviderFactory factoryOwner =
                            storeOwner instanceof HasDefaultViewModelProviderFactory
                                    ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    CreationExtras extras = null;
                    if (factoryOwner != null) {
                        extras = factoryOwner.getDefaultViewModelCreationExtras();
                    }
                    // fall back to empty creation extras when the owner provides none
                    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                },
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The controller is looked up before super.onCreate, so it is already set when any later
        // callback runs.
        this.bottomSheetNavController = FragmentNavigationKt.findBottomSheetNavController(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        final ActionBinding binding =
                ActionBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The lifecycle owner is set before the model, so LiveData bindings are lifecycle-aware
        // from the start.
        binding.setModel((MapToolViewModel) viewModel.getValue());

        // getDimension returns pixels as a float, and the cast truncates it, so 120.7 px becomes
        // 120.
        bottomSheetNavController.setPeekHeight(
                (int) getResources().getDimension(R.dimen.map_area_picker_peek_height));

        // These calls repeat on every view recreation, so returning to this page applies the
        // collapse, the drag lock and the hidden state again.
        bottomSheetNavController.getBottomSheetFragment().collapseIfAllowed(false);
        bottomSheetNavController.setDraggable(false);

        bottomSheetNavController.setSheetVisible(false);

        return binding.getRoot();
    }
}
