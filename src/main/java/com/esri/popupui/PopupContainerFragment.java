/*
 * Hosts popup content in a bottom sheet and ties it to three view models: CompassViewModel and
 * PopupMenuViewModel resolved in the activity's store, and PopupContainerViewModel kept in this
 * fragment's own store with a factory built from a PopupViewModel. onCreate builds the
 * BottomSheetHelper; onCreateView then registers back handling, binds the layout, attaches
 * observers, installs PopupDetailsFragment when the selected state is not yet Enabled, and
 * requests a zoom or outside-map event only while the updating flag is clear. closePopup is the
 * shared exit for the back handler, the close button and the hidden-sheet listener. The resumed
 * flag decides whether onDestroyView clears the updating flag.
 */
package com.esri.popupui;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelLazy;

import app.basemaps.SegueViewModelFactory;

import app.binding2.DialogBaseBinding;

import app.browse3.ObserverCallback;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.fieldmaps.ClickHandler;
import com.esri.fieldmaps.FragmentObserverDispatcher;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.compass.CompassViewModel;

import popup.details.PopupDetailsFragment;

import app.extensions.FragmentNavigationKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.map.MapNavigationMode;
import app.map.MapViewModel;

import app.ui.PopupMenuViewModel;

import app.popup.DefaultFactorySupplier;
import app.popup.FragmentViewModelSupplier;
import app.popup.PopupContainerViewModel;
import app.popup.PopupObserver;
import app.popup.PopupViewModel;
import app.popup.ToggleState;
import app.popup.UpdatePopupContentJobKt;

import app.editing.CoroutineLauncher;

import app.featureutils.ResultKt;
import app.ui.observers.ObserverDispatcher;

/**
 * A fragment that shows popups in a bottom sheet, with a container for the
 * details fragment.
 */
public final class PopupContainerFragment extends Fragment {

    public static final int DEFAULT_STATE = 0;

    /**
     * Stays null until onCreate, and its sheetController may also be null, so each use checks
     * both.
     */
    public BottomSheetHelper bottomSheetHelper;

    // set by onSaveInstanceState() and cleared by onViewStateRestored(); while set, onDestroyView() leaves the updating flag alone
    public boolean resumed;

    // handles back presses while the view is shown
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        // Forwards the press to the sheet controller with false, then closes unless the sheet was
        // expanded on a phone layout; the expanded check is taken before forwarding, so the
        // controller's reaction cannot change the decision. Example: phone and expanded, only the
        // controller reacts; phone and collapsed, closePopup also runs; tablet, closePopup always
        // runs.
        @Override
        public final void handleOnBackPressed() {
            Resources resources = PopupContainerFragment.this.getResources();
            boolean isTablet = CoroutineLauncher.isTabletLayout(resources);
            // check whether the sheet is fully expanded (state 3)
            boolean visible = false;
            if (bottomSheetHelper != null) {
                BottomSheetFragment.SheetController sheetController = bottomSheetHelper.sheetController;
                visible = sheetController != null && sheetController.getState() == BottomSheetBehavior.STATE_EXPANDED;
            }
            if (bottomSheetHelper != null) {
                BottomSheetFragment.SheetController sheetController = bottomSheetHelper.sheetController;
                if (sheetController != null) {
                    sheetController.onBackPressed(false);
                }
            }
            // close on tablets, or when the sheet is not fully expanded
            if (isTablet || !visible) {
                PopupContainerFragment.this.closePopup();
            }
        }
    };

    /**
     * Resolves CompassViewModel from the activity's ViewModelStore with the activity's default
     * extras and factory, so any lookup against that store reaches the same instance; nothing is
     * created until the first getValue, in onCreateView or closePopup.
     */
    public final ViewModelLazy popupViewModel = ResultKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CompassViewModel.class), new ViewModelStoreSupplier(this),
            new OwnerStoreSupplier(this), new OwnerFactorySupplier(this));

    /**
     * Assigned once in the constructor; its store comes from this fragment, so the
     * PopupContainerViewModel lives with the fragment's ViewModelStore, not the activity's.
     */
    public final ViewModelLazy containerViewModel;

    /**
     * Only builds the lazies; the suppliers, including PopupFactorySupplier.invoke, run when
     * getViewModel() first resolves containerViewModel.
     */
    public PopupContainerFragment() {
        // builds the factory for the container view model from the activity's popup view model
        final class PopupFactorySupplier extends Lambda implements Function0 {
            PopupFactorySupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // get the popup view model from the activity
                ViewModelLazy viewModel = ResultKt.createViewModelLazy(PopupContainerFragment.this,
                        Reflection.getOrCreateKotlinClass(PopupViewModel.class),
                        new app.popup.ViewModelStoreSupplier(PopupContainerFragment.this),
                        new FragmentViewModelSupplier(PopupContainerFragment.this),
                        new DefaultFactorySupplier(PopupContainerFragment.this));
                // mark the popup callbacks as busy
                PopupContainerViewModel.PopupCallbacks callbacks = ((PopupViewModel) viewModel.getValue()).popupCallbacks;
                // Raises the busy flag each time the factory is built; if popupCallbacks or its
                // busy flow is null the step is skipped and the factory is still returned.
                MutableStateFlow<Boolean> busyFlow = null;
                if (callbacks != null) busyFlow = (MutableStateFlow<Boolean>) callbacks.observeBusy();
                if (busyFlow != null) busyFlow.setValue(Boolean.TRUE);
                // get the application from the current activity
                Application application = PopupContainerFragment.this.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                return new SegueViewModelFactory(application, (PopupViewModel) viewModel.getValue());
            }
        }
        PopupFactorySupplier factorySupplier = new PopupFactorySupplier();
        // one owner lazy shared by the store and the extras suppliers
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerCastSupplier(new FragmentSupplier(this)));
        // Store and extras share the single owner lazy, so the fragment is cast only once.
        containerViewModel = ResultKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PopupContainerViewModel.class),
                new OwnerViewModelStoreSupplier(owner),
                new OwnerCreationExtrasSupplier(owner),
                factorySupplier);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setup bottom sheet helper
        BottomSheetHelper helper = new BottomSheetHelper(
                (LifecycleRegistry) getLifecycle(),
                FragmentNavigationKt.findBottomSheetNavController(this),
                (int) getResources().getDimension(com.esri.fieldmaps.R.dimen.popup_peek_height),
                null, null,
                null,
                new BottomSheetStateListener(this),
                184
        );
        this.bottomSheetHelper = helper;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // register the back press callback for the view's lifetime
        ComponentActivity activity = requireActivity();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Tied to the view lifecycle owner, so the dispatcher drops the callback when the view is
        // destroyed and the next onCreateView can add the same object again without stacking it.
        activity.getOnBackPressedDispatcher().addCallback(lifecycleOwner, backPressedCallback);
        // inflate the layout
        DialogBaseBinding binding = (DialogBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                com.esri.fieldmaps.R.layout.popup_container_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        // On the first view this resolves containerViewModel and runs its factory supplier.
        binding.setViewModel(getViewModel());
        // setup listeners
        binding.primaryButton.setOnClickListener(view -> {
            // close: the sheet is dismissed and the popup state reset
            BottomSheetFragment.SheetController sheetController = bottomSheetHelper != null ? bottomSheetHelper.sheetController : null;
            if (sheetController != null) {
                sheetController.onBackPressed(true);
            }
            closePopup();
        });
        binding.footerLayout.setOnClickListener(new ClickHandler(this, 19));
        // setup observers
        getViewModel().getRelatedItemsData().observe(getViewLifecycleOwner(), new PopupObserver(this, 0));
        Object obj = popupViewModel.getValue();
        ((CompassViewModel) obj).getResult().observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 18));
        Object obj2 = popupViewModel.getValue();
        ((CompassViewModel) obj2).getEnabled().observe(getViewLifecycleOwner(), new FragmentObserverDispatcher(this, 13));
        getViewModel().getLocationData().observe(getViewLifecycleOwner(), location -> getViewModel().updateCompassText(location, getViewModel().getUnitSystemData().getValue()));
        getViewModel().getUnitSystemData().observe(getViewLifecycleOwner(), new ObserverCallback(this, 9));
        getViewModel().getPopupData().observe(getViewLifecycleOwner(), new PopupObserver(this, 1));
        // switch to the enabled state and show the details fragment, unless already enabled
        Object selectedItem = getViewModel().getSelectedItemData().getValue();
        if (!Intrinsics.areEqual(selectedItem, ToggleState.Enabled.INSTANCE)) {
            getViewModel().getMutableSelectedItemData().setValue(ToggleState.Enabled.INSTANCE);
            // A details fragment is built only on this branch; when the state is already Enabled
            // no transaction runs.
            PopupDetailsFragment fragment = new PopupDetailsFragment();
            PopupMenuViewModel menuViewModel;
            {
                // pass the current state to the menu
                ToggleState state = getViewModel().getSelectedItemData().getValue();
                // Reads the state back after the set above; visible stays false if it is null,
                // otherwise the menu's loading value copies its enabled field.
                boolean visible = false;
                if (state != null) visible = state.enabled;
                // Uses the activity's store, extras and factory, the same sources as closePopup,
                // so both reach the menu view model held by the activity.
                Object obj3 = ResultKt.createViewModelLazy(this,
                        Reflection.getOrCreateKotlinClass(PopupMenuViewModel.class), new BindingViewModelStoreSupplier(this),
                        new BindingStoreSupplier(this), new BindingFactorySupplier(this)).getValue();
                menuViewModel = (PopupMenuViewModel) obj3;
                menuViewModel.loading.setValue(visible);
            }
            FragmentManager fragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            FragmentManager fragmentManager2 = fragmentManager;
            {
                FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
                // put the details fragment into the tab container
                fragmentTransaction.replace(com.esri.fieldmaps.R.id.tabFragmentContainerView, fragment);
                // Commits even after the fragment's state is saved instead of throwing; the
                // replacement can then be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
        {
            // Runs on every onCreateView; no popup or no GeoElement skips the selection.
            PopupContainerViewModel viewModel = getViewModel();
            GeoElement element = viewModel.getPopupSelection().popup != null ? viewModel.getPopupSelection().popup.getGeoElement() : null;
            if (element != null) viewModel.getDataSource().selectElement(element);
        }
        // Acts only when updating is clear, no tap point is set and a navigation mode exists; both
        // outcomes set updating, so a recreated view does not repeat them until onDestroyView
        // clears the flag. Example: null geometry or geometry inside the map gives requestZoom,
        // geometry outside gives the outside-map event and no zoom.
        if (!getViewModel().isUpdating()) {
            PopupContainerViewModel listViewModel = getViewModel();
            if (listViewModel.getTapPoint() == null) {
                MapNavigationMode freeSpaceViewData = listViewModel.getGeoElementSource();
                if (freeSpaceViewData != null) {
                    GeoElement geoElement = listViewModel.getPopupSelection().popup.getGeoElement();
                    Geometry geometry = geoElement.getGeometry();
                    MapViewModel mapViewModel = listViewModel.getDataSource();
                    if (geometry == null || mapViewModel.isWithinMap(geometry)) {
                        mapViewModel.requestZoom(geoElement, freeSpaceViewData, true);
                        listViewModel.setUpdating(true);
                    } else {
                        CoroutineLauncher.postEvent(mapViewModel.getOutsideMapEvent(), kotlin.Unit.INSTANCE);
                        listViewModel.setUpdating(true);
                    }
                }
            }
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    // clears the updating flag unless onSaveInstanceState() ran since the last onViewStateRestored()
    @Override
    public final void onDestroyView() {
        // Otherwise the flag is cleared, so the next onCreateView can zoom or post the outside-map
        // event again.
        super.onDestroyView();
        // When onSaveInstanceState ran before this call and onViewStateRestored has not run since, the
        // updating flag is kept, so the zoom is not repeated after the view is recreated.
        if (!resumed) {
            PopupContainerViewModel listViewModel = getViewModel();
            listViewModel.setUpdating(false);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Writes nothing into the bundle; setting the flag is its only effect.
        resumed = true;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onCreateView of a restored view, so the flag is clear again before the next
        // onDestroyView.
        resumed = false;
    }

    /**
     * The first call runs PopupFactorySupplier and raises the busy flag; later calls return the
     * instance the lazy holds.
     */
    public final PopupContainerViewModel getViewModel() {
        return (PopupContainerViewModel) containerViewModel.getValue();
    }

    // resets the menu and disables the compass view model
    public final void closePopup() {
        // Called by the back handler, the close button and BottomSheetStateListener; a new lazy is
        // built each call but resolves against the activity's store, so reset reaches the menu
        // whose loading onCreateView set.
        Object menuViewModel = ResultKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PopupMenuViewModel.class), new ActivityViewModelStoreSupplier(this),
                new ActivityStoreSupplier(this), new ActivityFactorySupplier(this)).getValue();
        ((PopupMenuViewModel) menuViewModel).reset();
        Object popupViewModelValue = popupViewModel.getValue();
        ((CompassViewModel) popupViewModelValue).getEnabled().setValue(Boolean.FALSE);
    }
}
