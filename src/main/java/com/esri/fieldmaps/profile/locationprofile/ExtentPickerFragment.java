/*
 * Shows a map on which the user pans and zooms to choose the extent of a location profile. The
 * profile sits in a view model scoped to the hosting activity, while map, loading, auto-pan and
 * done state come from a view model scoped to this fragment, whose flows and events are collected
 * in the view's lifecycle scope. Map view changes are only watched after the first completed draw;
 * from then on a 150 ms ticker turns each burst of changes into one extent update. The toolbar
 * offers Next for a complete profile and Done otherwise, and Done leads to the name prompt.
 * Location display starts only on a permission grant or a GPS button choice, and it reads the
 * location display that onCreateView takes from the current map view.
 */
package com.esri.fieldmaps.profile.locationprofile;

import app.editing.CoroutineLauncher;

import app.util.LifecycleWaiter;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.mapping.MapFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.FlowLiveDataConversions;
import kotlinx.coroutines.Dispatchers;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import androidx.appcompat.app.AlertDialog;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import androidx.navigation.NavController;
import androidx.activity.result.ActivityResultCallback;

import app.account.UserService;

import app.locationprofile.ExtentPickerAutoPanListener;
import app.locationprofile.GpsSettingsLauncher;
import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.LocationProfileViewModel;
import app.locationprofile.PromptProfileNameSuspend;
import app.locationprofile.UpdateLocationProfileCoroutine;

import app.databinding2.NewLocationProfileExtentPickerFragmentBinding;

import app.settings3.SettingsRepository;

import app.featureutils.ResultKt;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.coroutines.Continuation;

import com.google.android.material.transition.MaterialFadeThrough;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.locationprofile.LocationProfileChecks;

/**
 * Location profile extent picker step. The user's location extent preference is captured here and used
 * to create a location profile.
 */
public final class ExtentPickerFragment extends MapFragment<ExtentPickerViewModel> {

    public static final int DEFAULT_MODE = 0;

    /**
     * Holds LocationProfileViewModel in the activity's store, so the profile survives this
     * fragment, and any fragment of that activity asking for the same class gets the same
     * instance.
     */
    public final ViewModelLazy extentViewModel;
    /**
     * Holds ExtentPickerViewModel in this fragment's own store, since the owner lazy resolves to
     * the fragment; it is cleared when the fragment is destroyed for good.
     */
    public final ViewModelLazy mapViewModel;

    /**
     * Read once, at construction, from the current user.
     */
    public final SettingsRepository userSettings;

    /**
     * The next three fields are set in onCreateView, and every read below checks them for null and
     * throws an uninitialized-property error, so code that touches them must run after the view is
     * created.
     */
    public FrameLayout mapViewContainer;
    public Toolbar toolbar;
    public LocationDisplay locationDisplay;
    /**
     * Non-null only while the no-transformation message is showing; its dismiss callback sets it
     * back to null.
     */
    public Snackbar snackbar;

    /**
     * Built on first use, which is DrawStatusListener's first completed draw; the same debouncer,
     * with its ticker, then serves every map view this fragment creates.
     */
    public final Lazy<ViewpointDebouncer> viewpointListener;
    /**
     * Registered in startLocationDisplay.
     */
    public final LocationDisplay.LocationChangedListener locationChangedListener;
    /**
     * Added in startLocationDisplay and removed in onDestroy.
     */
    public final ExtentPickerAutoPanListener autoPanModeListener;
    /**
     * Lives as long as the fragment, like viewpointListener; its listening flag keeps the
     * debouncer from being attached twice to one map view.
     */
    public final Lazy<DrawStatusListener> drawStatusListener;

    /** The profile name prompt while it is shown (PromptProfileNameSuspend sets and clears it). */
    public AlertDialog profileNameDialog;

    /**
     * On a granted result the location display starts.
     */
    public ActivityResultLauncher permissionLauncher;

    /**
     * Opens the system prompt that turns location on (GpsSettingsLauncher, for the GPS button's
     * resolvable error); an accepted prompt starts the location session and re-centres the map.
     */
    public ActivityResultLauncher gpsSettingActivityLauncher;

    public ExtentPickerFragment() {
        // The store and factory for this view model both come from the activity.
        extentViewModel = ResultKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
                new ActivityViewModelStoreProvider(this),
                new ActivityCreationExtras(this),
                new ActivityViewModelFactoryProvider(this));

        // The owner of the second view model is this fragment itself, resolved lazily with no
        // locking (NONE), so the store, extras and factory providers below all ask one owner.
        FragmentSelfSupplier fragmentSelfSupplier = new FragmentSelfSupplier(this);
        OwnerStoreSupplier ownerStoreSupplier = new OwnerStoreSupplier(fragmentSelfSupplier);
        Lazy lazy0 = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerStoreSupplier);
        mapViewModel = ResultKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ExtentPickerViewModel.class),
                new OwnerViewModelStoreProvider(lazy0),
                new OwnerCreationExtrasProvider(lazy0),
                new OwnerViewModelFactoryProvider(this, lazy0));

        UserService userService = UserService.INSTANCE;

        // Construction needs UserService to have a current user; with none it fails with
        // IllegalArgumentException.
        User user0 = UserService.getCurrentUser();
        if (user0 == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        userSettings = user0.getUserSettings();

        // A default synchronized lazy; nothing is built until the first completed draw asks for
        // it.
        ViewpointDebouncerFactory viewpointDebouncerFactory = new ViewpointDebouncerFactory();
        viewpointListener = LazyKt.lazy(viewpointDebouncerFactory);

        locationChangedListener = locationChangedEvent -> {
            // A null location counts as unavailable; the value is written only when it differs.
            boolean hasLocation = (locationChangedEvent.getLocation() != null);
            if (!Intrinsics.areEqual(getViewModel().locationAvailable.getValue(), Boolean.valueOf(hasLocation))) {
                getViewModel().locationAvailable.setValue(hasLocation);
            }
        };
        autoPanModeListener = new ExtentPickerAutoPanListener(this);

        DrawStatusListenerFactory drawStatusListenerFactory = new DrawStatusListenerFactory();
        drawStatusListener = LazyKt.lazy(drawStatusListenerFactory);
    }

    /**
     * False while the activity-scoped view model holds no profile; otherwise LocationProfileChecks
     * decides.
     */
    public final boolean isLocationProfileComplete() {
        LocationProfile locationProfile0 = getProfileViewModel().locationProfile;
        return locationProfile0 != null ? LocationProfileChecks.isComplete(locationProfile0) : false;
    }

    /**
     * The first call creates or fetches the activity-scoped view model, and later calls return the
     * one cached by the lazy.
     */
    public final LocationProfileViewModel getProfileViewModel() {
        return (LocationProfileViewModel) this.extentViewModel.getValue();
    }

    @Override
    public final ExtentPickerViewModel getViewModel() {
        return (ExtentPickerViewModel) this.mapViewModel.getValue();
    }

    /**
     * Sets the screen's enter transition and registers the launchers here, since launchers must be
     * registered before the fragment is started.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MaterialFadeThrough resultHelper = new MaterialFadeThrough();
        setEnterTransition(resultHelper);
        ActivityResultContracts.RequestPermission requestPermissionContract = new ActivityResultContracts.RequestPermission();
        // Boolean.TRUE.equals treats both false and a null result as a refusal, which leaves the
        // location display off.
        ActivityResultCallback<Boolean> permissionCallback = granted -> { if (Boolean.TRUE.equals(granted)) startLocationDisplay(); };
        this.permissionLauncher = (ActivityResultLauncher) registerForActivityResult(requestPermissionContract, permissionCallback);
        // Only RESULT_OK starts the settings handler; other results are dropped.
        this.gpsSettingActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                // The handler runs on the default dispatcher in the fragment's lifecycle scope, so
                // it is cancelled only when the fragment is destroyed.
                CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), null,
                        (scope, continuation) -> app.locationprofile.GpsSettingsResultHandlerKt.handleGpsSettingsResult(this, continuation), 2);
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        NewLocationProfileExtentPickerFragmentBinding binding =
                (NewLocationProfileExtentPickerFragmentBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater,
                        com.esri.fieldmaps.R.layout.new_location_profile_extent_picker_fragment,
                        viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

        // The binding gets the view model and the view's lifecycle owner, so bound LiveData stops
        // updating when the view goes, not when the fragment does.
        binding.updateViewModel(this.getViewModel());
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        Toolbar toolbar0 = binding.mainToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar0, "binding.profileToolbar");
        this.toolbar = toolbar0;

        // Each new view gets a new MapView with its attribution text hidden; it is stored in the
        // inherited mapView field that getMapView reads.
        MapView mapView0 = new MapView(getContext());
        mapView0.setAttributionTextVisible(false);
        this.mapView = mapView0;

        // MapLoadedCollector sets each map emitted by the view model on the map view.
        Flow mapFlow = FlowLiveDataConversions.asFlow(getViewModel().map);
        LifecycleCoroutineScope lifecycleCoroutineScopeImpl0 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        // Each flow is collected in the view's lifecycle scope so collection stops with the view and
        // no callback touches a destroyed view.
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(mapFlow, new MapLoadedCollector(null)), lifecycleCoroutineScopeImpl0);

        // A true donePressed value, which the Done item sets, opens the name prompt; false does
        // nothing.
        Flow visibleFlow = getViewModel().donePressed;
        LifecycleCoroutineScope lifecycleCoroutineScopeImpl1 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(visibleFlow, new VisibilityCollector(null)), lifecycleCoroutineScopeImpl1);

        // onEach calls this collector straight away and ignores the continuation, so each mode the
        // view model emits is applied to the location display at once.
        Function1 autoPanModeCollector = new AutoPanModeCollector();
        Flow autoPanModeFlow = FlowLiveDataConversions.asFlow(getViewModel().getAutoPanMode());
        LifecycleCoroutineScope lifecycleCoroutineScopeImpl2 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(autoPanModeFlow, (mode, continuation) -> autoPanModeCollector.invoke(mode)), lifecycleCoroutineScopeImpl2);
        // The GPS button's choice starts the location display on demand, then applies the mode
        // (FragmentObserverDispatcher case 8); its failures, such as location being off, go to
        // GpsSettingsLauncher, which asks the system to turn location on.
        CoroutineLauncher.observeEvent(getViewModel().getAutoPanModeView(), getViewLifecycleOwner(), value -> {
            if (!this.locationDisplay.isStarted()) {
                startLocationDisplay();
            }
            this.locationDisplay.setAutoPanMode((LocationDisplay.AutoPanMode) value);
            return Unit.INSTANCE;
        });
        CoroutineLauncher.observeEvent(getViewModel().getErrorEvent(), getViewLifecycleOwner(), new GpsSettingsLauncher(this));

        FrameLayout frameLayout0 = binding.contentFrame;
        Intrinsics.checkNotNullExpressionValue(frameLayout0, "binding.mapViewContainer");
        this.mapViewContainer = frameLayout0;
        // The listener removes itself on its first call, so the stored extent is applied once for
        // each map view, at its first layout; later layouts keep the user's view.
        this.getMapView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
                                             int oldTop, int oldRight, int oldBottom) {
                Intrinsics.checkNotNullParameter(view, "view");
                view.removeOnLayoutChangeListener(this);

                // zoom to the stored extent of the profile once the map view has its size
                LocationProfile locationProfile0 = ExtentPickerFragment.this.getProfileViewModel().locationProfile;
                // With no profile, or a profile with no extent, the viewpoint is left untouched.
                if (locationProfile0 == null) {
                    return;
                }

                Envelope envelope0 = locationProfile0.extent;
                if (envelope0 != null) {
                    Viewpoint viewpoint = new Viewpoint(envelope0);
                    ExtentPickerFragment.this.getMapView().setViewpoint(viewpoint);
                }
            }
        });

        // The same listener instance is reused for each new map view; onDestroyView removes it and
        // resets its flag.
        this.getMapView().addDrawStatusChangedListener((DrawStatusChangedListener) drawStatusListener.getValue());

        // Every later use of the location display goes through this field, which belongs to the
        // map view just created.
        LocationDisplay locationDisplay0 = this.getMapView().getLocationDisplay();
        Intrinsics.checkNotNullExpressionValue(locationDisplay0, "mapView.locationDisplay");
        this.locationDisplay = locationDisplay0;
        FrameLayout frameLayout1 = this.mapViewContainer;
        if (frameLayout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapViewContainer");
            throw null;
        }
        // Only the map view goes into the container; onDestroyView removes all of its children.
        frameLayout1.addView(this.getMapView());

        Toolbar toolbar1 = this.toolbar;
        if (toolbar1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The subtitle names this step, and the elevation comes from a dimension resource.
        toolbar1.setSubtitle(this.getString(com.esri.fieldmaps.R.string.location_profile_extent_step_title));
        float v = toolbar1.getResources().getDimension(com.esri.fieldmaps.R.dimen.toolbar_elevation);
        toolbar1.setElevation(v);

        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // Going up first blanks the subtitle to a single space and clears the menu items, then
        // pops one destination off the navigation stack.
        toolbar2.setNavigationOnClickListener(navigationView -> {
            this.toolbar.setSubtitle(" ");
            this.toolbar.getMenu().clear();
            NavHostFragment.findNavController(this).navigateUp();
        });

        Toolbar toolbar3 = this.toolbar;
        if (toolbar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The menu must be inflated before updateToolbarMenu runs, because it looks items up by id
        // and skips any it cannot find.
        toolbar3.inflateMenu(com.esri.fieldmaps.R.menu.extent_picker_fragment);

        this.updateToolbarMenu();

        Toolbar toolbar4 = this.toolbar;
        if (toolbar4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        toolbar4.setOnMenuItemClickListener(menuItem -> {
            // Next goes on to the transformation step; Done raises the flag that opens the
            // profile name prompt (VisibilityCollector).
            int itemId = menuItem.getItemId();
            if (itemId == com.esri.fieldmaps.R.id.next) {
                NavHostFragment.findNavController(this).navigate(com.esri.fieldmaps.R.id.action_extentPickerFragment_to_TransformationPickerFragment);
                return true;
            } else if (itemId == com.esri.fieldmaps.R.id.done) {
                getViewModel().donePressed.setValue(Boolean.TRUE);
                return true;
            }
            // Any other item returns false, so other handlers may still process it.
            return false;
        });

        // EmptyMapCollector serves both as the continuation and as the Function2 that onEach
        // needs, which is why it can be cast.
        Continuation continuation0 = new EmptyMapCollector(null);
        Flow emptyMapFlow = FlowLiveDataConversions.asFlow(this.getViewModel().isMapLoading());
        LifecycleCoroutineScope lifecycleCoroutineScopeImpl3 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(emptyMapFlow, (Function2) continuation0), lifecycleCoroutineScopeImpl3);

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onBottomSheetStateChanged(int i) {
    }

    @Override
    public final void onBottomSheetDismissed() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Relies on onCreateView having set locationDisplay; if it never ran, the check throws.
        LocationDisplay locationDisplay0 = this.locationDisplay;
        if (locationDisplay0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
            throw null;
        }

        locationDisplay0.removeAutoPanModeChangedListener(this.autoPanModeListener);
    }

    /**
     * Tears down in reverse of onCreateView: listener, open snackbar, then the map view from its container,
     * before the superclass runs.
     */
    @Override
    public final void onDestroyView() {
        this.actionBarHelper = null;
        this.getMapView().removeDrawStatusChangedListener((DrawStatusChangedListener) drawStatusListener.getValue());
        // The next view's new map view needs the viewpoint listener added again once it has drawn.
        drawStatusListener.getValue().listening = false;

        Snackbar snackbar0 = this.snackbar;
        if (snackbar0 != null) {
            // Dismissing runs the callback that clears snackbar, so the message can come up again
            // on the next view.
            snackbar0.dismiss();
        }

        FrameLayout frameLayout1 = this.mapViewContainer;
        if (frameLayout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapViewContainer");
            throw null;
        }
        frameLayout1.removeAllViews();
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Checked for every new view, so an incomplete profile brings up the message each time the
        // view is created.
        if (!this.isLocationProfileComplete()) {
            this.showNoTransformationSnackbar();
        }
    }

    public final void showNoTransformationSnackbar() {
        // At most one message shows at a time, and an existing one is left as it is.
        if (this.snackbar != null) {
            return;
        }
        View view0 = this.getView();
        // Called before the view exists or after it is gone, this does nothing.
        if (view0 == null) {
            return;
        }
        String s = this.getString(com.esri.fieldmaps.R.string.new_location_profile_no_transformation_available_message);
        // LENGTH_INDEFINITE keeps the message up until something dismisses it, such as
        // onDestroyView.
        Snackbar snackbar0 = Snackbar.make(view0, s, Snackbar.LENGTH_INDEFINITE);
        Snackbar.Callback dismissCallback = new Snackbar.Callback() {
            @Override
            public final void onDismissed(Snackbar object0, int event) {
                Snackbar snackbar0 = (Snackbar) object0;
                ExtentPickerFragment.this.snackbar = null;
            }
        };

        snackbar0.addCallback(dismissCallback);
        snackbar0.show();
        this.snackbar = snackbar0;
    }

    /**
     * Called when the permission is granted and when the GPS button's event arrives while the
     * display is not started.
     */
    public final void startLocationDisplay() {
        LocationDisplay locationDisplay0 = this.locationDisplay;
        if (locationDisplay0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
            throw null;
        }
        // Both listeners are registered before startAsync, so they are in place before the display
        // begins reporting.
        locationDisplay0.addLocationChangedListener(this.locationChangedListener);

        LocationDisplay locationDisplay1 = this.locationDisplay;
        if (locationDisplay1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
            throw null;
        }
        locationDisplay1.addAutoPanModeChangedListener(this.autoPanModeListener);

        LocationDisplay locationDisplay2 = this.locationDisplay;
        if (locationDisplay2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
            throw null;
        }
        locationDisplay2.startAsync();
    }

    /**
     * Shows the next menu item when the location profile is complete, the done menu item otherwise.
     */
    public final void updateToolbarMenu() {
        Toolbar toolbar0 = this.toolbar;
        if (toolbar0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }

        Menu menu0 = toolbar0.getMenu();
        MenuItem menuItem0 = menu0.findItem(com.esri.fieldmaps.R.id.next);
        if (menuItem0 != null) {
            // When both items exist, exactly one of Next and Done ends up visible; the
            // completeness check runs once for each item.
            menuItem0.setVisible(this.isLocationProfileComplete());
        }

        Toolbar toolbar1 = this.toolbar;
        if (toolbar1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }

        Menu menu1 = toolbar1.getMenu();
        MenuItem menuItem1 = menu1.findItem(com.esri.fieldmaps.R.id.done);
        if (menuItem1 != null) {
            menuItem1.setVisible(!this.isLocationProfileComplete());
        }
    }

    /**
     * Suspends while UpdateLocationProfileCoroutine runs on the main dispatcher, and returns its
     * result, which may be the coroutine-suspended marker.
     */
    public static final Object updateLocationProfileExtent(final ExtentPickerFragment extentPickerFragment0,
                                                           Envelope envelope0,
                                                           Continuation continuation0) {
        LocationProfileViewModel locationProfileViewModel0 = extentPickerFragment0.getProfileViewModel();
        LocationProfile locationProfile0 = extentPickerFragment0.getProfileViewModel().locationProfile;
        // A null profile stays null; otherwise the view model's reference is replaced by a copy
        // built from the old profile and the given envelope.
        LocationProfile locationProfile2 = locationProfile0 == null ? null :
                LocationProfile.copy(locationProfile0, null, null, null, null, envelope0, false, 111);
        locationProfileViewModel0.locationProfile = locationProfile2;

        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        UpdateLocationProfileCoroutine updateLocationProfileCoroutine0 = new UpdateLocationProfileCoroutine(
                extentPickerFragment0, null);

        return CoroutineLauncher.withContext(kotlinx.coroutines.Dispatchers.getMain(), updateLocationProfileCoroutine0,
                continuation0);
    }

    /**
     * Records viewpoint changes; the flag is evaluated on a 150 ms tick.
     */
    public static final class ViewpointDebouncer implements ViewpointChangedListener {

        /**
         * Set on every viewpoint change and cleared by ViewpointDebounceCollector on the next
         * tick.
         */
        public boolean viewpointMoved;

        public final Function0<Unit> onSettled;

        public ViewpointDebouncer(LifecycleCoroutineScope lifecycleCoroutineScopeImpl0,
                                  ViewpointSettledCallback viewpointSettledCallback0) {
            super();
            this.onSettled = viewpointSettledCallback0;
            // The ticker runs in the lifecycle scope it is given, so it keeps ticking between
            // views and stops when that scope is cancelled. For example, ten viewpoint changes
            // within one 150 ms tick give a single onSettled call on that tick.
            Flow ticks = app.ui.FlowKt.tickerFlow(150L, 150L);
            ViewpointDebounceCollector viewpointDebounceCollector0 =
                    new ViewpointDebounceCollector(this, null);

            Flow tickFlow = kotlinx.coroutines.flow.FlowKt.onEach(ticks, viewpointDebounceCollector0);
            CoroutineLauncher.launchIn(tickFlow, lifecycleCoroutineScopeImpl0);
        }

        @Override
        public final void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent0) {
            this.viewpointMoved = true;
        }
    }

    /**
     * Runs for each map value the view model's map LiveData emits.
     */
    class MapLoadedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object value;

        MapLoadedCollector(Continuation continuation0) {
            super(2, continuation0);
        }

        @Override
        public final Continuation<Unit> create(Object object0, Continuation continuation0) {
            // Each emission gets a fresh instance carrying the emitted value, which invokeSuspend
            // then reads.
            MapLoadedCollector mapLoadedCollector0 = new MapLoadedCollector(continuation0);
            mapLoadedCollector0.value = object0;
            return (Continuation<Unit>) (Continuation) mapLoadedCollector0;
        }

        @Override
        public final Object invoke(Object object0, Object object1) {
            return ((MapLoadedCollector) (Object) create((ArcGISMap) object0, (Continuation) object1))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object0) {
            CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(object0);
            ArcGISMap arcGISMap0 = (ArcGISMap) this.value;
            // A null map leaves the map view as it is.
            if (arcGISMap0 == null) {
                return Unit.INSTANCE;
            }

            // The done-loading listener is added before the map is set on the view, and when the
            // map finishes loading it launches InitialExtentCoroutine in the fragment's lifecycle
            // scope.
            arcGISMap0.addDoneLoadingListener(() -> CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(ExtentPickerFragment.this), null, null, (scope, continuation) -> InitialExtentCoroutineKt.InitialExtentCoroutine(ExtentPickerFragment.this, arcGISMap0, continuation), 3));

            int defaultMode = ExtentPickerFragment.DEFAULT_MODE;

            MapView mapView0 = ExtentPickerFragment.this.getMapView();
            mapView0.setMap(arcGISMap0);
            return Unit.INSTANCE;
        }
    }

    class VisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {

        public Object value;

        VisibilityCollector(Continuation continuation0) {
            super(2, continuation0);
        }

        @Override
        public final Continuation<Unit> create(Object object0, Continuation continuation0) {
            ExtentPickerFragment.VisibilityCollector visibilityCollector0 = new VisibilityCollector(continuation0);

            visibilityCollector0.value = object0;
            return (Continuation<Unit>) (Continuation) visibilityCollector0;
        }

        @Override
        public final Object invoke(Object object0, Object object1) {
            return ((ExtentPickerFragment.VisibilityCollector) (Object) create((Boolean) object0,
                    (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object0) {
            CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(object0);

            // A null value fails the not-null check and throws; false does nothing.
            Boolean boolean0 = (Boolean) this.value;
            Intrinsics.checkNotNullExpressionValue(boolean0, "isVisible");
            if (boolean0.booleanValue()) {
                int defaultMode = ExtentPickerFragment.DEFAULT_MODE;

                ExtentPickerFragment extentPickerFragment0 = ExtentPickerFragment.this;
                LifecycleCoroutineScope lifecycleCoroutineScopeImpl0 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(extentPickerFragment0);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                // The prompt runs on the main dispatcher in the fragment's lifecycle scope, not
                // the view's, so it is cancelled only when the fragment is destroyed.
                PromptProfileNameSuspend promptProfileNameSuspend0 = new PromptProfileNameSuspend(
                        extentPickerFragment0, null);
                CoroutineLauncher.launch(lifecycleCoroutineScopeImpl0, kotlinx.coroutines.Dispatchers.getMain(), null,
                        promptProfileNameSuspend0, 2);
            }

            return Unit.INSTANCE;
        }
    }

    class AutoPanModeCollector extends Lambda implements Function1 {

        AutoPanModeCollector() {
            super(1);
        }

        @Override
        public final Object invoke(Object object0) {
            LocationDisplay.AutoPanMode autoPanMode0 = (LocationDisplay.AutoPanMode) object0;
            // A null mode throws; otherwise the mode is applied whether or not the display has
            // started.
            Intrinsics.checkNotNullParameter(autoPanMode0, "it");

            LocationDisplay locationDisplay0 = ExtentPickerFragment.this.locationDisplay;
            if (locationDisplay0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                throw null;
            }
            locationDisplay0.setAutoPanMode(autoPanMode0);
            return Unit.INSTANCE;
        }
    }

    class EmptyMapCollector extends SuspendLambda implements Function2<Object, Object, Object> {

        public Object value;

        EmptyMapCollector(Continuation continuation0) {
            super(2, continuation0);
        }

        @Override
        public final Continuation<Unit> create(Object object0, Continuation continuation0) {
            EmptyMapCollector emptyMapCollector0 = new EmptyMapCollector(continuation0);
            emptyMapCollector0.value = object0;
            return (Continuation<Unit>) (Continuation) emptyMapCollector0;
        }

        @Override
        public final Object invoke(Object object0, Object object1) {
            return ((EmptyMapCollector) (Object) create((Boolean) object0, (Continuation) object1))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object0) {
            CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(object0);

            Boolean boolean0 = (Boolean) this.value;
            Intrinsics.checkNotNullExpressionValue(boolean0, "isEmptyMap");
            // True sets a new latitude-longitude grid, while false leaves any grid set earlier in
            // place.
            if (boolean0.booleanValue()) {
                MapView mapView0 = ExtentPickerFragment.this.getMapView();
                LatitudeLongitudeGrid latitudeLongitudeGrid0 = new LatitudeLongitudeGrid();
                mapView0.setGrid(latitudeLongitudeGrid0);
            }

            return Unit.INSTANCE;
        }
    }

    private class ViewpointDebouncerFactory extends Lambda implements Function0 {
        ViewpointDebouncerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ExtentPickerFragment extentPickerFragment = ExtentPickerFragment.this;
            // Uses the fragment's lifecycle scope, so the debouncer's ticker starts only when
            // DrawStatusListener first asks for the debouncer.
            LifecycleCoroutineScope lifecycleCoroutineScopeImpl0 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(extentPickerFragment);
            ViewpointSettledCallback viewpointSettledCallback0 =
                    new ViewpointSettledCallback(extentPickerFragment);
            return new ViewpointDebouncer(lifecycleCoroutineScopeImpl0, viewpointSettledCallback0);
        }
    }

    private class DrawStatusListenerFactory extends Lambda implements Function0 {
        DrawStatusListenerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new DrawStatusListener(ExtentPickerFragment.this);
        }
    }
    /**
     * Evaluates the debouncer's flag on each tick: a viewpoint that moved since the last tick is
     * reported once as settled, and the flag is cleared.
     */
    static final class ViewpointDebounceCollector implements Function2<Object, Object, Object> {
        public final ViewpointDebouncer debouncer;

        /**
         * The continuation is not kept, because invoke runs synchronously and never suspends.
         */
        ViewpointDebounceCollector(ViewpointDebouncer debouncer, Continuation continuation0) {
            this.debouncer = debouncer;
        }

        @Override
        public final Object invoke(Object tick, Object continuation0) {
            if (debouncer.viewpointMoved) {
                // The flag is cleared before the callback, so a change reported while onSettled
                // runs sets it again and is handled on the next tick.
                debouncer.viewpointMoved = false;
                debouncer.onSettled.invoke();
            }
            return Unit.INSTANCE;
        }
    }

    /** A settled viewpoint becomes the profile's extent (ViewpointChangedCoroutine). */
    static final class ViewpointSettledCallback extends Lambda implements Function0 {
        public final ExtentPickerFragment fragment;

        ViewpointSettledCallback(ExtentPickerFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            // Each settled viewpoint launches its own ViewpointChangedCoroutine in the fragment's
            // lifecycle scope, and earlier launches are not cancelled.
            CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                    (scope, continuation) -> ViewpointChangedCoroutineKt.ViewpointChangedCoroutine(fragment, continuation), 3);
            return Unit.INSTANCE;
        }
    }

    /**
     * Once the map view has drawn (the stored or initial extent is in place), the viewpoint
     * debouncer starts listening, so only the user's own pans and zooms change the extent.
     */
    static final class DrawStatusListener implements DrawStatusChangedListener {
        public final ExtentPickerFragment fragment;
        /**
         * Reset to false in onDestroyView, so the next map view gets the viewpoint listener after
         * its own first completed draw.
         */
        public boolean listening;

        DrawStatusListener(ExtentPickerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void drawStatusChanged(DrawStatusChangedEvent drawStatusChangedEvent) {
            // Draw statuses other than COMPLETED, and any draw after the first one, are ignored.
            if (!listening && drawStatusChangedEvent.getDrawStatus() == DrawStatus.COMPLETED) {
                listening = true;
                fragment.getMapView().addViewpointChangedListener(fragment.viewpointListener.getValue());
            }
        }
    }
}
