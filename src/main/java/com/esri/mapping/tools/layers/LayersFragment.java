/*
 * Runs the layer list inside a bottom sheet. The constructor sets up a LayersViewModel kept in
 * this fragment's own store, with a factory built from a LayerFilterState and the Application.
 * onCreateView binds the list and buttons and turns one-shot view model events into actions:
 * zooming to an extent, sharing error reports through a send intent, prompting for credentials,
 * and moving the sheet to display options or the filter editor. bottomSheetHelper is set in
 * onCreate only when a sheet controller is found, and each handler that drives the sheet checks it
 * first. The adapter picks each row's layout from the item's type and cache flag.
 */
package com.esri.mapping.tools.layers;

import app.editing.CoroutineLauncher;

import androidx.lifecycle.LifecycleOwnerKt;

import app.featureutils.ResultKt;

import androidx.navigation.ActionOnlyNavDirections;

import app.extensions.FragmentNavigationKt;

import app.analytics2.ToolUseEvent;


import app.extensions.ErrorExtensionsKt;
import callbacks.FeatureFormManager;
import com.esri.fieldmaps.FragmentObserverDispatcher;

import app.account.UserService;

import app.offline2.DataItem;


import app.layers.ActivityFactorySupplier;
import app.layers.ActivityFactorySupplierAlt;
import app.layers.ActivityOwnerStoreSupplier;
import app.layers.ActivityOwnerStoreSupplierAlt;
import app.layers.ActivityStoreSupplier;
import app.layers.ActivityStoreSupplierAlt;
import app.layers.LayerInfoItem;
import app.layers.LayerFilter;
import app.layers.LayerFilterState;
import app.layers.LayerInfo;
import app.layers.LayerListItemViewModel;
import app.layers.LayersViewModel;

import app.filter.FilterEditorViewModel;

import app.ui.DataBindingListAdapter;
import app.ui.ItemDiffCallback;
import app.ui.TitledToggleItem;

import app.ui.binding.BaseLayersSheetBinding;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.esri.account.User;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import java.security.InvalidParameterException;

import resultlist.IdentifyViewModelFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import com.esri.arcgisruntime.internal.security.ViewClickDispatcher;

/**
 * Manages the layer list sheet content. The layerListAdapter shows header items and layer detail
 * items.
 */
public final class LayersFragment extends Fragment {

    public static final int defaultIndex = 0;
    /**
     * Stays null when onCreate finds no sheet controller; every sheet action below checks it and
     * does nothing while it is null.
     */
    public BottomSheetHelper bottomSheetHelper;
    /**
     * Holds the LayersViewModel lazily; read it through getViewModel.
     */
    public final ViewModelLazy viewModelLazy;

    public LayersFragment() {
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Gets LayerFilterState through its own view model lazy; getValue creates it on
                // first use or returns the instance already stored.
                KClass kClass = Reflection.getOrCreateKotlinClass(LayerFilterState.class);
                LayersFragment fragment = LayersFragment.this;
                ViewModelLazy selectedLayer = ResultKt.createViewModelLazy(fragment, kClass, new ActivityStoreSupplierAlt(fragment), new ActivityOwnerStoreSupplierAlt(fragment), new ActivityFactorySupplierAlt(fragment));
                LayerFilterState layerFilterState = (LayerFilterState) selectedLayer.getValue();
                // requireActivity throws IllegalStateException while the fragment is detached, so
                // this factory can only be built once the fragment is attached.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                return new IdentifyViewModelFactory(layerFilterState, application);
            }
        }
        // The factory is built only when this producer is invoked, from the filter state and
        // application available at that moment.
        FactoryProducer viewModelFactory = new FactoryProducer();
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        // NONE means no locking: the owner is resolved once, on the first read, and the lazy
        // assumes reads come from a single thread.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerViewModelStoreProvider(ownerProducer));
        // The store and the creation extras both come from the same owner lazy, which yields this
        // fragment, so the view model lives in this fragment's store; FactoryProducer supplies the
        // factory.
        this.viewModelLazy = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LayersViewModel.class), new ViewModelStoreProvider(owner$delegate), new ViewModelFactoryProvider(owner$delegate), viewModelFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a sheet controller the fragment runs without a bottom sheet helper.
        BottomSheetFragment.SheetController sheetController = null;
        try
        {
            // Any exception thrown while finding the controller is swallowed and handled the same
            // way as a missing controller.
            sheetController = FragmentNavigationKt.findBottomSheetNavController(this);
        } catch (Exception e) {
        }
        // Returning here leaves bottomSheetHelper null, and nothing else in this class assigns it
        // later.
        if (sheetController == null) return;

        Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The helper uses the fragment lifecycle, not the view's, and is kept in a field, so it
        // lasts across view recreation; onCreateView gives it the current RecyclerView each time.
        this.bottomSheetHelper = new BottomSheetHelper(lifecycle, sheetController, null, null, null, null, null, 252);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        androidx.databinding.DataBindingComponent mapper = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Inflated without a parent and without attaching; the returned root becomes the
        // fragment's view.
        BaseLayersSheetBinding binding = (BaseLayersSheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                R.layout.layers_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // This may be the first read of the lazy, which then creates the view model.
        binding.setState(getViewModel());
        RecyclerView layersRecyclerView = binding.layersRecyclerView;
        Intrinsics.checkNotNullExpressionValue(layersRecyclerView, "binding.layersRecyclerView");
        BottomSheetHelper bottomSheetHelper = this.bottomSheetHelper;
        if (bottomSheetHelper != null) {
            // The helper is handed the newly built list each time the view is created; this step
            // is skipped when there is no helper.
            bottomSheetHelper.recyclerView = layersRecyclerView;
        }
        final LayerListAdapter layerListAdapter = new LayerListAdapter();
        layersRecyclerView.setAdapter(layerListAdapter);
        ViewClickDispatcher closeListener = new ViewClickDispatcher(this, 19);
        binding.closeButton.setOnClickListener(closeListener);
        // The lambda captures the helper as it is at this point; a tap on the root asks the sheet
        // controller to handle back, and does nothing when there is no helper.
        View.OnClickListener actionListener = v -> {
            if (bottomSheetHelper != null) {
                bottomSheetHelper.sheetController.onBackPressed(false);
            }
        };
        binding.root.setOnClickListener(actionListener);
        // Layer item updates go to a dispatcher that holds the adapter, and only while the view's
        // lifecycle is active.
        getViewModel().getLayerItems().observe(getViewLifecycleOwner(), new FragmentObserverDispatcher(layerListAdapter, 12));

        // Zooms to the layer extent; on phones an expanded sheet is collapsed first.
        final class ExtentHandler extends Lambda implements Function1 {
            public ExtentHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object argument) {
                Envelope envelope = (Envelope) argument;
                Intrinsics.checkNotNullParameter(envelope, "extent");
                LayersFragment fragment = LayersFragment.this;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                // With no helper or no controller the handler does nothing at all: no collapse, no
                // zoom and no tracking event.
                if (helper != null) {
                    BottomSheetFragment.SheetController sheetController = helper.sheetController;
                    if (sheetController != null) {
                        // The state is read before any change, so only the sheet's state at the
                        // time of the event decides whether it collapses.
                        int state = sheetController.getState();
                        Resources resources = fragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                        // Only phones collapse, and only from EXPANDED; for example a tablet, or a
                        // phone sheet that is already COLLAPSED, goes straight to the zoom.
                        if (!resources.getBoolean(R.bool.isTablet) && state == BottomSheetBehavior.STATE_EXPANDED) {
                            sheetController.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                        // The zoom is launched in the view lifecycle scope, so it is cancelled if
                        // the view is destroyed.
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null,
                                (scope, continuation) -> new ZoomToEnvelopeCoroutine(fragment, envelope).invoke((kotlin.coroutines.Continuation) continuation), 3);
                        ToolUseEvent.LayerZoom.track();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().getExtent(), getViewLifecycleOwner(), new ExtentHandler());

        // Shares the details of a layer that failed to load.
        final class ShareMapErrorHandler extends Lambda implements Function1 {
            public ShareMapErrorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object argument) {
                LayerInfo layerInfo = (LayerInfo) argument;
                Intrinsics.checkNotNullParameter(layerInfo, "layerInfo");
                int index = LayersFragment.defaultIndex;
                // Six template arguments, in order: map title, layer name, error domain, error
                // code, error message and layer URI.
                Object[] formatArgs = new Object[6];
                LayersFragment fragment = LayersFragment.this;
                formatArgs[0] = fragment.getViewModel().getMapViewModel().currentMapItem().getTitleFlow().getValue();
                formatArgs[1] = layerInfo.getDisplayName();
                // The layer's load error is read again for each field; when the layer has no load
                // error, domain, code and message all fall back to "--".
                ArcGISRuntimeException domainError = layerInfo.getLoadErrorLiveData().getValue();
                String fallbackMessage = null;
                Object errorDomain;
                if (domainError != null) {
                    errorDomain = domainError.getErrorDomain();
                } else {
                    errorDomain = null;
                }
                String message = "--";
                formatArgs[2] = errorDomain == null ? "--" : errorDomain;
                ArcGISRuntimeException codeError = layerInfo.getLoadErrorLiveData().getValue();
                String errorCode;
                // The code is an int turned into text, so "--" appears only when there is no
                // error; for example, error code 500 becomes "500".
                if (codeError == null || (errorCode = Integer.valueOf(codeError.getErrorCode()).toString()) == null) {
                    errorCode = "--";
                }
                formatArgs[3] = errorCode;
                ArcGISRuntimeException causeError = layerInfo.getLoadErrorLiveData().getValue();
                Throwable cause;
                String localizedMessage;
                // Prefers the cause's localized message, then the error's own message, then "--";
                // for example, an error with no cause and the message "Timeout" yields "Timeout".
                if (causeError != null && (cause = causeError.getCause()) != null
                        && (localizedMessage = cause.getLocalizedMessage()) != null) {
                    message = localizedMessage;
                } else {
                    Throwable error = layerInfo.getLoadErrorLiveData().getValue();
                    if (error != null) {
                        fallbackMessage = error.getLocalizedMessage();
                    }
                    if (fallbackMessage != null) {
                        message = fallbackMessage;
                    }
                }
                formatArgs[4] = message;
                formatArgs[5] = layerInfo.getUri();
                String text = fragment.getString(R.string.layer_share_map_error_message, formatArgs);
                Intrinsics.checkNotNullExpressionValue(text, "getString(\n            R\u2026Info.serviceUrl\n        )");
                // The text is sent as plain text through a system chooser, with the error title as
                // the subject.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", text);
                intent.putExtra("android.intent.extra.SUBJECT",
                        fragment.getString(R.string.layer_share_map_error_title));
                intent.setType("text/plain");
                fragment.requireActivity().startActivity(Intent.createChooser(intent, "Share"));
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().getLayer(), getViewLifecycleOwner(), new ShareMapErrorHandler());

        // Shares the details of a layer that cannot be synced, with a link to the map's offline settings.
        final class ShareNonSyncableHandler extends Lambda implements Function1 {
            public ShareNonSyncableHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object argument) {
                LayerInfo layerInfo = (LayerInfo) argument;
                Intrinsics.checkNotNullParameter(layerInfo, "params");
                int index = LayersFragment.defaultIndex;
                LayersFragment fragment = LayersFragment.this;
                fragment.getClass();
                // This message, not a load error's text, fills the message slot of the shared
                // template below.
                String message = fragment.getString(R.string.layer_share_non_syncable_message, layerInfo.getDisplayName());
                Intrinsics.checkNotNullExpressionValue(message, "getString(\n            R\u2026layerInfo.title\n        )");
                DataItem mapItem = fragment.getViewModel().getMapViewModel().currentMapItem();
                User user = UserService.getCurrentUser();
                Object errorDomain = null;
                String portalUrl;
                if (user != null) {
                    portalUrl = user.portalUrl;
                } else {
                    portalUrl = null;
                }
                // A missing user or a null portal URL throws IllegalArgumentException, so this
                // share only works with a signed-in user who has a portal.
                if (portalUrl == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                // The settings link is the portal URL followed by a path that names the map item
                // id and its offline page; it fills the URI slot.
                String settingsUrl =
                        portalUrl + "/apps/fieldmaps/index.html#/maps/" + mapItem.itemId + "/offline";
                Object[] formatArgs = new Object[6];
                formatArgs[0] = fragment.getViewModel().getMapViewModel().currentMapItem().getTitleFlow().getValue();
                formatArgs[1] = layerInfo.getDisplayName();
                ArcGISRuntimeException domainError = layerInfo.getLoadErrorLiveData().getValue();
                if (domainError != null) {
                    errorDomain = domainError.getErrorDomain();
                }
                String errorCode = "--";
                formatArgs[2] = errorDomain == null ? "--" : errorDomain;
                ArcGISRuntimeException codeError = layerInfo.getLoadErrorLiveData().getValue();
                if (codeError != null) {
                    String code = Integer.valueOf(codeError.getErrorCode()).toString();
                    if (code != null) {
                        errorCode = code;
                    }
                }
                formatArgs[3] = errorCode;
                formatArgs[4] = message;
                formatArgs[5] = settingsUrl;
                // Reuses the six-slot load-error template, so domain and code still fall back to
                // "--" when the layer has no load error.
                String text = fragment.getString(R.string.layer_share_map_error_message, formatArgs);
                Intrinsics.checkNotNullExpressionValue(text, "getString(\n            R\u2026    settingsURL\n        )");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", text);
                intent.putExtra("android.intent.extra.SUBJECT",
                        fragment.getString(R.string.layer_share_non_syncable_title));
                intent.setType("text/plain");
                fragment.requireActivity().startActivity(Intent.createChooser(intent, "Share"));
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().getRemoveRequest(), getViewLifecycleOwner(), new ShareNonSyncableHandler());
        // Each layer menu event is passed as a ChallengePromptInfo to a password prompt bound to
        // this fragment.
        CoroutineLauncher.observeEvent(getViewModel().getLayerMenu(), getViewLifecycleOwner(), new PromptChallengeReference(this));
        // A second observer on the same layer items, separate from the adapter's dispatcher above.
        getViewModel().getLayerItems().observe(getViewLifecycleOwner(), new FeatureFormManager(this, 15));

        // Opens the tracks display options from the sheet.
        final class DisplayOptionsHandler extends Lambda implements Function1 {
            public DisplayOptionsHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object argument) {
                Intrinsics.checkNotNullParameter((Unit) argument, "it");
                BottomSheetHelper helper = LayersFragment.this.bottomSheetHelper;
                // Navigates to the tracks display options only when a sheet controller exists;
                // otherwise the event is dropped.
                if (helper != null) {
                    BottomSheetFragment.SheetController sheetController = helper.sheetController;
                    if (sheetController != null) {
                        sheetController.navigateTo(new ActionOnlyNavDirections(R.id.action_layersFragment_to_tracksDisplayOptionsFragment),
                                false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().getShowDetails(), getViewLifecycleOwner(), new DisplayOptionsHandler());

        // Hands the layer's filter to the shared filter editor view model and opens the editor.
        final class FilterEditorHandler extends Lambda implements Function1 {
            public FilterEditorHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object argument) {
                LayerInfo layerInfo = (LayerInfo) argument;
                Intrinsics.checkNotNullParameter(layerInfo, "it");
                int index = LayersFragment.defaultIndex;
                LayersFragment fragment = LayersFragment.this;
                fragment.getClass();
                LayerInfoItem filterableLayer;
                // Only a LayerInfoItem with a non-null filter opens the editor; any other layer
                // info is ignored.
                if (layerInfo instanceof LayerInfoItem) {
                    filterableLayer = (LayerInfoItem) layerInfo;
                } else {
                    filterableLayer = null;
                }
                if (filterableLayer != null) {
                    LayerFilter layerFilter = filterableLayer.getFilter();
                    if (layerFilter != null) {
                        // The editor view model comes from its own lazy built with the non-Alt
                        // suppliers; getValue returns the stored instance or creates a new one.
                        FilterEditorViewModel editorViewModel = (FilterEditorViewModel) ResultKt.createViewModelLazy(fragment,
                                Reflection.getOrCreateKotlinClass(FilterEditorViewModel.class), new ActivityStoreSupplier(fragment),
                                new ActivityOwnerStoreSupplier(fragment), new ActivityFactorySupplier(fragment)).getValue();
                        editorViewModel.getClass();
                        // The filter is set before navigating, so it is already in place when the
                        // editor destination opens.
                        editorViewModel.editor = layerFilter;
                        BottomSheetHelper helper = fragment.bottomSheetHelper;
                        if (helper != null) {
                            BottomSheetFragment.SheetController sheetController = helper.sheetController;
                            if (sheetController != null) {
                                sheetController.navigateTo(new ActionOnlyNavDirections(R.id.action_layersFragment_to_layerFilterEditorFragment),
                                        false);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().getLayerInfo(), getViewLifecycleOwner(), new FilterEditorHandler());

        // On each loaded event, asks the map view model to refresh its layer errors.
        final class SyncHandler extends Lambda implements Function1 {
            public SyncHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object argument) {
                Intrinsics.checkNotNullParameter((Unit) argument, "it");
                int index = LayersFragment.defaultIndex;
                LayersFragment.this.getViewModel().getMapViewModel().refreshLayerErrors();
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().getLoaded(), getViewLifecycleOwner(), new SyncHandler());
        // Only an explicit TRUE triggers the signal; a null or FALSE value skips it.
        if (Intrinsics.areEqual(getViewModel().getMapViewModel().getHasLayerErrors().getValue(), Boolean.TRUE)) {
            getViewModel().signalLoadedLayers();
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * A row's subtitle after its layer's load: the error's kind, or nothing for a loaded layer
     * without a filter; only a layer waiting for sign-in stays busy.
     */
    public void showLoadError(LayerListItemViewModel item, ArcGISRuntimeException throwable) {
        LayerInfo layerInfo = item.layerInfo;
        // The checks run in this order, so a throwable matching several kinds gets the first
        // message: certificate, then sign-in, then unsupported type, then a generic failure.
        if (throwable != null && ErrorExtensionsKt.isCertificateError(throwable)) {
            layerInfo.getBusy().setValue(Boolean.FALSE);
            layerInfo.getSubtitle().setValue(requireContext().getString(R.string.layer_untrusted_certificate));
        } else if (throwable != null && ErrorExtensionsKt.isSignInRequired(throwable)) {
            layerInfo.getBusy().setValue(Boolean.TRUE);
            layerInfo.getSubtitle().setValue(requireContext().getString(R.string.layer_sign_in_required));
        } else if (throwable != null && ErrorExtensionsKt.isUnsupportedLayerType(throwable)) {
            // Unsupported types and other failures both end the busy state; only the subtitle text
            // differs.
            layerInfo.getBusy().setValue(Boolean.FALSE);
            layerInfo.getSubtitle().setValue(requireContext().getString(R.string.layer_unsupported_type));
        } else if (throwable != null) {
            layerInfo.getBusy().setValue(Boolean.FALSE);
            layerInfo.getSubtitle().setValue(requireContext().getString(R.string.layer_failed_to_load));
        } else {
            // With no throwable the row is never busy; a layer that can filter shows the
            // not-offline-enabled text and returns before the load-status checks.
            layerInfo.getBusy().setValue(Boolean.FALSE);
            if (layerInfo.canFilter()) {
                layerInfo.getSubtitle().setValue(requireContext().getString(R.string.layer_not_offline_enabled));
                return;
            }
            Loadable loadable = layerInfo.getLoadable();
            // No loadable matches neither FAILED_TO_LOAD nor LOADED, so the subtitle stays.
            if ((loadable != null ? loadable.getLoadStatus() : null) == LoadStatus.FAILED_TO_LOAD) {
                // A FAILED_TO_LOAD status still shows the generic failure text even when no
                // throwable was passed in.
                layerInfo.getSubtitle().setValue(requireContext().getString(R.string.layer_failed_to_load));
            } else if ((loadable != null ? loadable.getLoadStatus() : null) == LoadStatus.LOADED) {
                LayerInfoItem filterItem = layerInfo instanceof LayerInfoItem ? (LayerInfoItem) layerInfo : null;
                // A loaded layer gets an empty subtitle only when there is no filter; with a
                // filter, the filter's subtitle is kept.
                if ((filterItem != null ? filterItem.getFilter() : null) == null) {
                    layerInfo.getSubtitle().setValue("");
                }
            }
        }
    }

    /**
     * The first read creates the view model through the suppliers set up in the constructor; later
     * reads return the same instance.
     */
    public final LayersViewModel getViewModel() {
        return (LayersViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Binds rows through data binding on the view lifecycle; its view types are layout ids.
     */
    public final class LayerListAdapter extends DataBindingListAdapter<Object> {

        public LayerListAdapter() {
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
            // the adapter can only be created while a view exists, as in onCreateView.
            super(LayersFragment.this.getViewLifecycleOwner(), 2, new ItemDiffCallback());
        }

        @Override
        public final int getItemViewType(int position) {
            // The view type is the layout id itself: cached layers use the static detail layout,
            // other layers the dynamic one, and toggle items the header layout.
            Object item = getItem(position);

            int layoutId;
            if (item instanceof LayerListItemViewModel) {
                layoutId = ((LayerListItemViewModel) item).layerInfo.getFromCache()
                        ? R.layout.layers_item_detail_static : R.layout.layers_item_detail_dynamic;
            } else if (item instanceof TitledToggleItem) {
                layoutId = R.layout.layers_item_header;
            } else {
                // Any other item type is rejected with InvalidParameterException instead of
                // getting a default layout.
                throw new InvalidParameterException("Unknown item type");
            }
            return layoutId;
        }

    }

}
