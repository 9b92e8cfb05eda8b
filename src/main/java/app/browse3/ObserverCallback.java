/*
 * Serves fourteen unrelated screens as one LiveData observer class. The id given at construction
 * picks the branch in onChanged, and that branch casts target and the emitted value to the types
 * it expects. A mismatched id and target therefore fails with a ClassCastException. Ids 0 through
 * 12 each have their own branch, and every other id falls into the bottom-sheet branch. Most
 * branches forward the emitted value to a view, adapter or view model. The legend branch builds
 * adapter rows, and the results branch computes an extent to zoom to.
 */
package app.browse3;

import app.ui.actions.PictureMarkerGraphic;
import app.auth.AuthSettings;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import app.encoding.ViewModelScopeKt;
import popup.details.PopupDetailsFragment;
import app.editing.CoroutineExtensionsKt;
import app.editing.VelmeZaAdapter;
import app.util2.ContextUtils;
import app.melriria.MelriRiaViewModel;
import app.legend.LegendContent;
import app.legend.LegendDetail;
import app.legend.LegendEntry;
import app.legend.LegendItemViewModel;
import app.legend.LegendEntryViewModel;
import app.legend.LegendSection;
import app.legend.LegendSymbolViewModel;
import auth.LoginMode;
import app.picker.SingleChoiceItemPromptInfo;
import app.profile.ProfileItemAction;
import app.profile.SignInTypeLambda;
import app.scanner.viewmodel.BarcodeScanViewModel;
import app.settings3.AppSettings;

import popupui.soldania.SoldaNiaResultsViewModel;
import popupui.soldania.ZoomToEnvelopeJob;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.legend.LegendFragment;
import com.esri.fieldmaps.profile.AddGpsDeviceFragment;
import com.esri.fieldmaps.profile.SignInSettingsFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;
import com.esri.utilities.barcodescanner.BarcodeScannerFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ObserverCallback implements Observer {
    // selects which observer body runs for the captured target
    public final int id;
    /**
     * Runtime type depends on id: a fragment, an adapter or a view model that the chosen branch
     * acts on.
     */
    public final Object target;

    /**
     * Neither argument is checked. An id outside 0 to 12 selects the default branch, which casts
     * target to BottomSheetFragment.
     */
    public ObserverCallback(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only the default branch uses this, to hold the host activity's window when both activity
        // and window exist.
        Window window = null;
        switch (this.id) {
            case 0: {
                DownloadMapAreaFragment fragment = (DownloadMapAreaFragment) this.target;
                LocationDisplay.AutoPanMode mode = (LocationDisplay.AutoPanMode) obj;
                int stable = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // locationDisplay must be initialized on the fragment before this observer first
                // fires, or an UninitializedPropertyAccessException is thrown.
                LocationDisplay locationDisplay = fragment.locationDisplay;
                if (locationDisplay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                    throw null;
                }
                // The emitted auto-pan mode is applied directly to the map's location display,
                // null included.
                locationDisplay.setAutoPanMode(mode);
                return;
            }
            case 1: {
                LevelOfDetailPickerFragment fragment = (LevelOfDetailPickerFragment) this.target;
                int stable = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The emitted value is never read: any emission navigates up from the
                // level-of-detail picker.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            case 2: {
                DroppedPinFragment fragment = (DroppedPinFragment) this.target;
                Graphic graphic = (Graphic) obj;
                DroppedPinFragment.Companion companion = DroppedPinFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The graphic shown for the previous emission is removed first, so this branch
                // never leaves more than one dropped pin in the overlay.
                Graphic previousGraphic = fragment.droppedPinGraphic;
                if (previousGraphic != null) {
                    fragment.getViewModel().mapViewModel.getGraphicsOverlay().getGraphics().remove(previousGraphic);
                }
                // Stored even when null, so the next emission removes only what this branch last
                // stored.
                fragment.droppedPinGraphic = graphic;
                // A new pin is added to the overlay only while selectedPosition is 1. For any
                // other position, or no position, it is only stored and appears nowhere.
                if (graphic != null) {
                    Integer state = (Integer) fragment.getViewModel().selectedPosition.getValue();
                    if (state != null && state.intValue() == 1) {
                        fragment.getViewModel().mapViewModel.getGraphicsOverlay().getGraphics().add(graphic);
                    }
                }
                return;
            }
            case 3: {
                VelmeZaAdapter attributesAdapter = (VelmeZaAdapter) this.target;
                List formItems = (List) obj;
                int stable = EditFeatureFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(attributesAdapter, "$attributesAdapter");
                // The emitted form items replace the adapter's list on every change.
                attributesAdapter.submitList(formItems);
                return;
            }
            case 4: {
                MelriRiaViewModel viewModel = (MelriRiaViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The emitted value is ignored. On every emission, the view model's state observer
                // is added as load-status listener to each feature layer that has floors, and then
                // reloadManager runs.
                for (FeatureLayer layer : viewModel.getFeatureLayersWithFloors()) {
                    layer.addLoadStatusChangedListener(viewModel.getStateObserver());
                }
                viewModel.reloadManager();
                return;
            }
            case 5: {
                LegendFragment.LegendAdapter legendAdapter = (LegendFragment.LegendAdapter) this.target;
                Collection collection = (Collection) obj;
                int stable = 0;
                Intrinsics.checkNotNullParameter(legendAdapter, "$legendAdapter");
                Intrinsics.checkNotNullExpressionValue(collection, "it");
                // Rows are rebuilt from scratch on every emission, and the new list replaces the
                // adapter's whole content.
                ArrayList items = new ArrayList<>();
                LegendFragment legendFragment = legendAdapter.fragment;
                Context activity = legendFragment.getActivity();
                // Without an attached activity there is no application context. The branch then
                // returns without touching the adapter or the empty flag.
                Context applicationContext = activity == null ? null : activity.getApplicationContext();
                if (applicationContext != null) {
                    Iterator iterator = collection.iterator();
                    int sectionIndex = 0;
                    while (iterator.hasNext()) {
                        int nextSectionIndex = sectionIndex + 1;
                        LegendSection section = (LegendSection) iterator.next();
                        LegendContent content = section.root;
                        // Only the first section's header gets hasPrevious false. Later headers
                        // get true even when every section before them was dropped for having no
                        // entries.
                        boolean hasPrevious = sectionIndex > 0;
                        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(legendFragment);
                        LegendItemViewModel header = new LegendItemViewModel(content, hasPrevious, lifecycleScope, applicationContext);
                        List entries = section.items;
                        // Pre-sized to the entry count when entries is a Collection, otherwise to
                        // 10.
                        ArrayList entryItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        int entryIndex = 0;
                        for (Object element : entries) {
                            int nextEntryIndex = entryIndex + 1;
                            // Guards the running index against int overflow, which would need more
                            // than Integer.MAX_VALUE entries.
                            if (entryIndex < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            LegendEntry legendEntry = (LegendEntry) element;
                            LegendEntryViewModel item;
                            if (legendEntry instanceof LegendContent) {
                                // A content entry is flagged when the entry directly before it in
                                // the same section is a LegendDetail. The first entry of a section
                                // never is.
                                boolean followsDetail = entryIndex > 0 && section.items.get(entryIndex - 1) instanceof LegendDetail;
                                item = new LegendItemViewModel((LegendContent) legendEntry, followsDetail, (LifecycleCoroutineScopeImpl) androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(legendFragment), applicationContext);
                            } else {
                                // Every entry that is not LegendContent, LegendDetail included,
                                // becomes a symbol row.
                                item = new LegendSymbolViewModel(legendEntry, (LifecycleCoroutineScopeImpl) androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(legendFragment), applicationContext);
                            }
                            entryItems.add(item);
                            entryIndex = nextEntryIndex;
                        }
                        // Sections with no entries are dropped, header included. For example,
                        // sections with 0, 2 and 1 entries yield header, 2 entries, header, 1
                        // entry, which is 5 rows, and the first header kept has hasPrevious true.
                        if (!entryItems.isEmpty()) {
                            items.add(header);
                            items.addAll(entryItems);
                        }
                        sectionIndex = nextSectionIndex;
                    }
                    // isLegendEmpty is true exactly when no section contributed rows. It is set
                    // before the new rows are submitted.
                    legendFragment.getLegendViewModel().isLegendEmpty.setValue(Boolean.valueOf(items.isEmpty()));
                    legendAdapter.submitList(items);
                }
                return;
            }
            case 6: {
                AddGpsDeviceFragment fragment = (AddGpsDeviceFragment) this.target;
                List deviceSource = (List) obj;
                int stable = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When the view model holds a device, the first list item whose name equals the
                // device's name gets its enabled state set to true. With no match or no device,
                // nothing is marked.
                GpsDevice gpsDevice = fragment.getDeviceViewModel().device;
                if (gpsDevice != null) {
                    Intrinsics.checkNotNullExpressionValue(deviceSource, "gpsDeviceListItem");
                    Iterator iterator = ((Iterable) deviceSource).iterator();
                    Object match;
                    while (true) {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        if (Intrinsics.areEqual(((ProfileItemAction) match).getName(), gpsDevice.getName())) {
                            break;
                        }
                    }
                    ProfileItemAction profileItemAction = (ProfileItemAction) match;
                    // An item without an enabled-state LiveData is skipped silently.
                    MutableLiveData<Boolean> enabledState = profileItemAction == null ? null : profileItemAction.getEnabledState();
                    if (enabledState != null) {
                        enabledState.setValue(Boolean.TRUE);
                    }
                }
                // The list is submitted whether or not a device matched. The adapter must already
                // be initialized, or an UninitializedPropertyAccessException naming adapter is
                // thrown.
                ListAdapter listAdapter = fragment.adapter;
                if (listAdapter != null) {
                    listAdapter.submitList(deviceSource);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            case 7: {
                SignInSettingsFragment fragment = (SignInSettingsFragment) this.target;
                Boolean show = (Boolean) obj;
                int stable = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(show, "show");
                // False emissions do nothing. True opens a single-choice prompt offering the three
                // login modes.
                if (show.booleanValue()) {
                    // modes and labels must keep the same order. The selected index is computed
                    // against modes but shown against labels.
                    List<LoginMode> modes = kotlin.collections.CollectionsKt.listOf(LoginMode.UNSPECIFIED, LoginMode.REDIRECT, LoginMode.IN_APP);
                    Context context = fragment.requireContext();
                    List<String> labels = kotlin.collections.CollectionsKt.listOf(context.getString(R.string.force_oauth_mode_unspecified), context.getString(R.string.force_oauth_mode_redirect), context.getString(R.string.force_oauth_mode_in_app));
                    SharedPreferences preferences = null;
                    // indexOf gives -1 when the stored login mode is not one of the three, and the
                    // prompt receives that -1 as its selected index.
                    int selectedIndex = modes.indexOf(AuthSettings.getLoginMode());
                    String title = fragment.getResources().getString(R.string.force_oauth_mode_title);
                    Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st\u2026g.force_oauth_mode_title)");
                    // The selection callback receives the same modes list that the labels line up
                    // with.
                    SignInTypeLambda onSelected = new SignInTypeLambda(fragment, modes);
                    CoroutineExtensionsKt.showSingleChoicePrompt(fragment, new SingleChoiceItemPromptInfo(title, null, selectedIndex, labels, onSelected));
                }
                return;
            }
            case 8: {
                LocationProfilesFragment.Adapter adapter = (LocationProfilesFragment.Adapter) this.target;
                List profileList = (List) obj;
                int stable = LocationProfilesFragment.$stable;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                // The emitted profile list is passed to the adapter as is.
                adapter.submitList(profileList);
                return;
            }
            case 9: {
                PopupContainerFragment fragment = (PopupContainerFragment) this.target;
                UnitSystem unitSystem = (UnitSystem) obj;
                int stable = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A unit-system change recomputes the compass text from the latest location value.
                // That value is null if location data has not emitted yet.
                fragment.getViewModel().updateCompassText(fragment.getViewModel().getLocationData().getValue(), unitSystem);
                return;
            }
            case 10: {
                PopupDetailsFragment fragment = (PopupDetailsFragment) this.target;
                PictureMarkerGraphic pictureMarkerGraphic = (PictureMarkerGraphic) obj;
                int indexNone = PopupDetailsFragment.INDEX_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The emitted marker graphic, null included, becomes the popup view model's
                // measure point.
                fragment.getPopupViewModel().getMeasurePoint().setValue(pictureMarkerGraphic);
                return;
            }
            case 11: {
                SoldaNiaResultsFragment fragment = (SoldaNiaResultsFragment) this.target;
                Boolean it = (Boolean) obj;
                int stable = SoldaNiaResultsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Runs only when the emitted flag is false. True leaves the map view unchanged.
                if (!it.booleanValue()) {
                    SoldaNiaResultsViewModel viewModel = fragment.getViewModel();
                    List<ArcGISFeature> features = viewModel.getSelectedFeatures().getValue();
                    List emptyList = EmptyList.INSTANCE;
                    List featureGeometries;
                    // Null selected features are treated as an empty list. Otherwise each selected
                    // feature contributes its geometry, which may be null.
                    if (features != null) {
                        ArrayList geometries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
                        featureGeometries = geometries;
                        for (ArcGISFeature feature : features) {
                            geometries.add(feature.getGeometry());
                        }
                    } else {
                        featureGeometries = emptyList;
                    }
                    // The current list held by the lazy flow state's LiveData may be null, and is
                    // then treated as empty.
                    List resultGeometries = (List) ((androidx.lifecycle.LiveData) viewModel.getLazyFlowState().getValue()).getValue();
                    List otherGeometries = resultGeometries != null ? resultGeometries : emptyList;
                    // The view model's own feature geometry goes into the starting list. The
                    // result geometries and the selected-feature geometries are then joined to it
                    // through CollectionUtils.plus.
                    List startingGeometries = kotlin.collections.CollectionsKt.listOf(viewModel.getFeature().getGeometry());
                    ArrayList combined = CollectionUtils.plus((Iterable) otherGeometries, (Collection) featureGeometries);
                    ArrayList allGeometries = CollectionUtils.plus((Iterable) startingGeometries, combined);
                    ArrayList nonNullGeometries = new ArrayList<>();
                    for (Geometry geometry : (ArrayList<Geometry>) allGeometries) {
                        // Null geometries are dropped here, so a feature without geometry does not
                        // stop the zoom.
                        if (geometry != null) {
                            nonNullGeometries.add(geometry);
                        }
                    }
                    Envelope envelope = null;
                    if (!nonNullGeometries.isEmpty()) {
                        // Every geometry is projected into the spatial reference of the first
                        // non-null geometry, so combineExtents works in a single coordinate
                        // system.
                        SpatialReference spatialReference = ((Geometry) CollectionUtils.first(nonNullGeometries)).getSpatialReference();
                        ArrayList<Geometry> projected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullGeometries, 10));
                        for (Geometry geometry : (ArrayList<Geometry>) nonNullGeometries) {
                            projected.add(GeometryEngine.project(geometry, spatialReference));
                        }
                        Envelope combineExtents = GeometryEngine.combineExtents(projected);
                        Intrinsics.checkNotNullExpressionValue(combineExtents, "combineExtents(allGeomet…rence)\n                })");
                        // The combined extent is passed through expandedBy with 0.1, and the
                        // result is the envelope the zoom job receives.
                        envelope = app.extensions.GeometryExtensionsKt.expandedBy(combineExtents, 0.1d);
                    }
                    // When no non-null geometry exists, envelope stays null and no zoom job is
                    // launched.
                    if (envelope != null) {
                        // The zoom job is handed the fragment's lifecycle scope, which ties it to
                        // that lifecycle.
                        app.editing.CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new ZoomToEnvelopeJob(fragment, envelope, null), 3);
                    }
                }
                return;
            }
            case 12: {
                BarcodeScannerFragment fragment = (BarcodeScannerFragment) this.target;
                Integer num = (Integer) obj;
                int stable = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BarcodeScanViewModel viewModel = fragment.getViewModel();
                // A null state becomes -1. Only state 1 sets mutableIsScanning to true, so 0, 2 or
                // null all set it to false.
                int intValue = num == null ? -1 : num.intValue();
                boolean active = false;
                if (intValue == 1) {
                    active = true;
                }
                viewModel.mutableIsScanning.setValue(Boolean.valueOf(active));
                return;
            }
            default: {
                BottomSheetFragment fragment = (BottomSheetFragment) this.target;
                Boolean isExpanded = (Boolean) obj;
                int stable = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // On tablet layouts, expansion changes nothing.
                if (!fragment.isTabletLayout()) {
                    Intrinsics.checkNotNullExpressionValue(isExpanded, "isExpanded");
                    // When expanded, the container and the status bar take the solid background
                    // color. The status bar is left unchanged if the context, activity or window
                    // is missing.
                    if (isExpanded.booleanValue()) {
                        View view = fragment.bottomSheetContainerView;
                        // bottomSheetContainerView must be initialized before this observer fires,
                        // or an UninitializedPropertyAccessException is thrown.
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetContainerView");
                            throw null;
                        }
                        view.setBackgroundResource(R.color.color_background);
                        Context context = fragment.getContext();
                        if (context != null) {
                            int color = context.getColor(R.color.color_background);
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                window = activity.getWindow();
                            }
                            if (window != null) {
                                window.setStatusBarColor(color);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    View view2 = fragment.bottomSheetContainerView;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetContainerView");
                        throw null;
                    }
                    // When collapsed, the container gets the content background drawable and the
                    // status bar color becomes 0, which is fully transparent. Here requireActivity
                    // throws if the fragment is detached.
                    view2.setBackgroundResource(R.drawable.bottom_sheet_content_background);
                    fragment.requireActivity().getWindow().setStatusBarColor(0);
                    return;
                }
                return;
            }
        }
    }
}
