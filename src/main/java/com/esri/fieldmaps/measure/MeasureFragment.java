/*
 * Hosts the measuring bottom sheet over the map. The constructor sets up a MeasureViewModel that
 * is created on first access. Its store and creation extras come from this fragment, and its
 * factory is built from the application plus a SelectionHolder view model. onCreate puts a
 * MeasureSheetContent into the host's mode LiveData unless one is already there, then builds a
 * BottomSheetHelper with the measure peek height. onCreateView binds the layout, asks the sheet to
 * collapse, subscribes to the view model's event streams for the view's lifetime, and attaches a
 * viewpoint listener to the map view, which onDestroyView removes.
 */
package com.esri.fieldmaps.measure;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.fieldmaps.MainViewModel;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.snackbar.Snackbar;


import app.databinding2.ActionPanelBinding;

import app.editing.CoroutineLauncher;

import app.extensions.FragmentNavigationKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.map.MapViewModel;

import app.measure.DefaultFactoryLookup;
import app.measure.MeasureSheetContent;
import app.measure.MeasureViewModel;
import app.measure.MeasureViewModelFactory;
import app.measure.ParentViewModelStoreLookup;
import app.measure.ViewModelStoreLookup;


import selection.SelectionHolder;




import androidx.fragment.app.FragmentViewModelLazyKt;
import app.ui.observers.ObserverDispatcher;

public final class MeasureFragment extends Fragment {
    public static final int CLASS_INIT;

    /**
     * Resolves the MeasureViewModel on the first getValue call, not at construction. The store,
     * extras and factory suppliers passed in the constructor only run at that point, so the
     * factory's need for an attached activity is checked then.
     */
    public final ViewModelLazy viewModel;

    /**
     * Null until onCreate assigns it. onCreateView null-checks it before reaching its sheet
     * controller.
     */
    public BottomSheetHelper bottomSheetHelper;

    /**
     * Held in a field so the exact instance added to the map view in onCreateView can be removed
     * in onDestroyView. Each viewpoint change is forwarded to the view model with no event data.
     */
    public final ViewpointChangedListener viewpointChangedListener;

    static {
        CLASS_INIT = 0;
    }

    public MeasureFragment() {
        // Invoked only when the view model is first created, not here, so it runs once the
        // fragment is attached.
        MeasureViewModelFactoryProvider factoryProvider = new MeasureViewModelFactoryProvider();
        MeasureFragmentSupplier fragmentSupplier = new MeasureFragmentSupplier(this);
        // One owner lazy is shared by the store and creation extras producers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MeasureStoreOwnerSupplier(fragmentSupplier));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MeasureViewModel.class),
                new MeasureViewModelStoreSupplier(ownerLazy),
                new MeasureCreationExtrasSupplier(ownerLazy),
                factoryProvider
        );
        // The lambda calls getMeasureViewModel only when an event fires, so building it here does
        // not create the view model during construction.
        viewpointChangedListener = event -> getMeasureViewModel().onViewpointChanged();
    }

    /**
     * The first call makes the lazy create or fetch the view model from this fragment's store.
     * Later calls return the same cached instance.
     */
    public final MeasureViewModel getMeasureViewModel() {
        return (MeasureViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        MutableLiveData<EditToolbarCallbacks> modeLiveData = null;
        LiveData currentMode;
        EditToolbarCallbacks uiModel;
        super.onCreate(savedInstanceState);
        // The host is typed as MapViewModel. The mode LiveData is only reachable when the host is
        // actually a MainViewModel, so any other host leaves mainViewModel null.
        MapViewModel host = getMeasureViewModel().host;
        MainViewModel mainViewModel = null;
        if (host instanceof MainViewModel) {
            mainViewModel = (MainViewModel) host;
        }
        // uiModel ends up null when the host is not a MainViewModel, when its mode LiveData is
        // null, or when the LiveData holds no value yet.
        if (mainViewModel != null && (currentMode = mainViewModel.modeLiveData) != null) {
            uiModel = (EditToolbarCallbacks) currentMode.getValue();
        } else {
            uiModel = null;
        }
        // Replaces the mode only if it is not already a MeasureSheetContent, so existing measure
        // content is kept. A null current value fails the instanceof test and does get replaced.
        if (!(uiModel instanceof MeasureSheetContent)) {
            if (mainViewModel != null) {
                modeLiveData = mainViewModel.modeLiveData;
            }
            // Without a MainViewModel host this stays null and the mode is left untouched.
            if (modeLiveData != null) {
                MeasureViewModel measureViewModel = getMeasureViewModel();
                MapViewModel mapHost = getMeasureViewModel().host;
                // setValue delivers synchronously and must be called on the main thread, which
                // holds in onCreate.
                modeLiveData.setValue(new MeasureSheetContent(measureViewModel, mapHost));
            }
        }
        LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        BottomSheetFragment.SheetController sheetControl = FragmentNavigationKt.findBottomSheetNavController(this);
        // The peek height dimension is a float in pixels and is truncated by the int cast, so
        // 120.7 becomes 120. The helper is tied to the fragment lifecycle and to the sheet
        // controller found through navigation.
        this.bottomSheetHelper = new BottomSheetHelper(lifecycle, sheetControl, Integer.valueOf((int) getResources().getDimension(com.esri.fieldmaps.R.dimen.measure_peek_height)), null, null, Boolean.FALSE, null, 216);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads that force class initialization.
        int classInit = ActionPanelBinding.NONE;
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToParent is false, so the container only supplies layout params and the fragment
        // manager adds the returned root itself.
        ActionPanelBinding actionBinding = (ActionPanelBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.esri.fieldmaps.R.layout.measure_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(actionBinding, "inflate(inflater, container, false)");
        // Gives LiveData-bound expressions the view lifecycle, so they stop updating once the view
        // is destroyed, even if the fragment lives on.
        actionBinding.setLifecycleOwner(getViewLifecycleOwner());
        actionBinding.setViewModel(getMeasureViewModel());
        // Both the helper and its sheet controller are null-checked. If either is missing, the
        // sheet's state is left as it is.
        BottomSheetHelper bottomSheetHelper2 = this.bottomSheetHelper;
        if (bottomSheetHelper2 != null) {
            BottomSheetFragment.SheetController sheetController = bottomSheetHelper2.sheetController;
            if (sheetController != null) {
                sheetController.getBottomSheetFragment().collapseIfAllowed(false);
            }
        }
        // Each event on measurementLive is passed to LoadingStateObserver, which starts a
        // coroutine in the fragment's lifecycle scope.
        CoroutineLauncher.observeEvent(getMeasureViewModel().measurementLive, getViewLifecycleOwner(), new LoadingStateObserver());
        // Marks measuring as active on the shared host view model each time a view is created.
        getMeasureViewModel().host.measureActive.setValue(Boolean.TRUE);
        // Observing with the view lifecycle owner means the observer is removed automatically when
        // the view is destroyed.
        getMeasureViewModel().measurement.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 9));
        // Copy events are passed to ClipboardCopyHandler, which puts the data on the clipboard and
        // confirms with a snackbar.
        CoroutineLauncher.observeEvent(getMeasureViewModel().unusedLive, getViewLifecycleOwner(), new ClipboardCopyHandler());
        GeoView geoView = getMeasureViewModel().host.getMapView();
        // The map view can be null. In that case no listener is added, and onDestroyView also
        // skips removal if it is still null.
        if (geoView != null) {
            geoView.addViewpointChangedListener(viewpointChangedListener);
        }
        return actionBinding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Removes the same listener instance added in onCreateView before the view goes away, so
        // the map view stops calling into a destroyed view.
        GeoView geoView = getMeasureViewModel().host.getMapView();
        if (geoView != null) {
            geoView.removeViewpointChangedListener(viewpointChangedListener);
        }
        super.onDestroyView();
    }

    /**
     * Builds the MeasureViewModelFactory when the measure view model is first needed. The
     * SelectionHolder lazy is resolved only after the application check passes.
     */
    private final class MeasureViewModelFactoryProvider extends Lambda implements Function0 {
        public MeasureViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            KClass selectionClass = Reflection.getOrCreateKotlinClass(SelectionHolder.class);
            MeasureFragment fragment = MeasureFragment.this;
            ViewModelLazy selectionLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, selectionClass, new ViewModelStoreLookup(fragment), new ParentViewModelStoreLookup(fragment), new DefaultFactoryLookup(fragment));
            Activity activity = fragment.getActivity();
            Application application;
            if (activity != null) {
                application = activity.getApplication();
            } else {
                application = null;
            }
            // With no attached activity there is no application, so this throws
            // IllegalStateException and the measure view model cannot be created.
            if (application == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            SelectionHolder selectionHolder = (SelectionHolder) selectionLazy.getValue();
            return new MeasureViewModelFactory(application, selectionHolder);
        }
    }

    /**
     * Handles one copy event. Every step depends on a context, so a detached fragment does nothing
     * for that event.
     */
    private final class ClipboardCopyHandler extends Lambda<Unit> implements Function1<MeasureViewModel.CopyData, Unit> {
        public ClipboardCopyHandler() {
            super(1);
        }

        @Override
        public Unit invoke(MeasureViewModel.CopyData copyData) {
            String format;
            MeasureViewModel.CopyData copyData2 = copyData;
            Intrinsics.checkNotNullParameter(copyData2, "it");
            // Static read that forces class initialization.
            int classInit = MeasureFragment.CLASS_INIT;
            Context context = MeasureFragment.this.getContext();
            if (context != null) {
                ClipboardManager clipboardManager = androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class);
                ClipData newPlainText = ClipData.newPlainText(copyData2.title, copyData2.data);
                // If the clipboard service is unavailable, nothing is copied, but the confirmation
                // snackbar below is still shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                MeasureFragment fragment = MeasureFragment.this;
                String messageFormat = fragment.getString(com.esri.fieldmaps.R.string.measure_copy_snackbar_message_format);
                Intrinsics.checkNotNullExpressionValue(messageFormat, "getString(R.string.measu…_snackbar_message_format)");
                // The title fills the format string. A format of "%s copied" with title "Area"
                // would give "Area copied".
                format = String.format(messageFormat, copyData2.title);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    View rootView = CoroutineLauncher.findRootView(activity);
                    // The snackbar is shown only when both the activity and its root view are
                    // found. Otherwise the copy happens with no confirmation.
                    if (rootView != null) {
                        Snackbar.make(rootView, format, Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    private final class LoadingStateObserver extends Lambda<Unit> implements Function1<Unit, Unit> {
        public LoadingStateObserver() {
            super(1);
        }

        @Override
        public Unit invoke(Unit unit) {
            Intrinsics.checkNotNullParameter(unit, "it");
            MeasureFragment fragment = MeasureFragment.this;
            // Each event launches a new MeasureEventBlock in the fragment's lifecycle scope, so
            // the work is cancelled when the fragment is destroyed.
            CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new MeasureEventBlock(fragment, null), 3);
            return Unit.INSTANCE;
        }
    }

    public static final class MeasureFragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
        public final Fragment $fragment;

        public MeasureFragmentSupplier(Fragment fragment) {
            super(0);
            $fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return $fragment;
        }
    }

    /**
     * Casts the supplied fragment to ViewModelStoreOwner, which every Fragment implements, so the
     * cast holds here.
     */
    public static final class MeasureStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
        public final Function0 $supplier;

        public MeasureStoreOwnerSupplier(MeasureFragmentSupplier supplier) {
            super(0);
            $supplier = supplier;
        }

        @Override
        public final ViewModelStoreOwner invoke() {
            return (ViewModelStoreOwner) $supplier.invoke();
        }
    }

    public static final class MeasureViewModelStoreSupplier extends Lambda implements Function0 {
        public final Lazy $ownerLazy;

        public MeasureViewModelStoreSupplier(Lazy lazy) {
            super(0);
            $ownerLazy = lazy;
        }

        @Override
        public final Object invoke() {
            // Returns this fragment's own store, so the measure view model lives as long as the
            // fragment and not the activity.
            return ((androidx.lifecycle.ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
        }
    }

    public static final class MeasureCreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        public final Lazy $ownerLazy;

        public MeasureCreationExtrasSupplier(Lazy lazy) {
            super(0);
            $ownerLazy = lazy;
        }

        @Override
        public final CreationExtras invoke() {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerLazy.getValue();
            // Fragment implements HasDefaultViewModelProviderFactory, so the fragment's default
            // extras are used. The Empty fallback only applies to an owner that lacks them or
            // returns null.
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            return extras != null ? extras : CreationExtras.Empty.INSTANCE;
        }
    }
}
