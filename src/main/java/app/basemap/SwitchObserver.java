/*
 * SwitchObserver is a LiveData observer whose onChanged runs one of 22 bodies (cases 0 to 20 plus
 * default), chosen by classId, against the two captured objects. Most bodies treat first as a
 * MediatorLiveData and second as its owning view model. They recompute a derived value from the
 * view model and push it with setValue. Other bodies drive fragments or managers: compass
 * navigation, action toolbar visibility, template sections, the edited-features list and auto
 * sync. Only cases 3, 5, 7, 12 and 13 read the delivered value; the rest re-read the state they
 * need from the captured objects. The classId must match the objects captured, because each branch
 * casts first and second to the types it expects.
 */
package app.basemap;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ListAdapter;

import app.basemaps.BasemapListItem;
import app.basemaps.BasemapsViewModel;
import kotlin.collections.CollectionsKt;
import app.compass.CompassEnableCoroutine;
import app.compass.CompassOverlayScope;
import app.compass.CompassViewModel;
import app.editing.CoroutineLauncher;
import app.popup.expression.PopupExpressionManager;
import app.velmeza.AttributePopupField;
import app.velmeza.AttributePopupViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import kotlin.Lazy;
import app.locationprofile.DatumTransformationViewModel;
import app.browse3.DownloadMapAreaViewModel;
import app.portal.ArcGISMapKtKt;
import app.popup2.MediaImageViewModel;
import app.popup2.PopupMediaViewModel;
import app.offline.AutoSyncManager;
import app.offline.BasemapInfo;
import app.popup.PopupContainerViewModel;
import app.popup.PopupSteps;
import app.popup.UpdateTitleJobKt;
import app.relatedrecords.LayerItemModel;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import app.browse2.TracksBrowseItem;
import app.extensions.FragmentNavigationKt;
import app.ui.ConsumableEvent;
import app.ui.PopupMenuViewModel;
import app.ui.TextFrameSequence;

import app.encoding.ViewModelScopeKt;

import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.LayerList;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.StartViewModel;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;
import com.esri.fieldmaps.editing.SetSectionsCoroutine;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.fieldmaps.sync.SyncFragment;
import com.esri.mapping.MapFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import popup.details.WebPageViewModel;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.Job;

// Shared observer; classId selects which body runs for the two captured objects.
public final class SwitchObserver implements Observer {
    /**
     * Branch selector for onChanged: values 0 through 20 pick their own case, and any other value
     * falls into the default branch.
     */
    public final int classId;
    /**
     * In most branches this is the MediatorLiveData being fed; in cases 3, 7, 10, 12, 13 and 16 it
     * is a fragment, adapter or flag holder instead.
     */
    public final Object first;
    /**
     * The object the branch reads state from: usually the view model, but also a fragment, a
     * compass tool, a Lazy delegate or a context.
     */
    public final Object second;

    /**
     * Stores both objects exactly as given, so callers must pass them in the order the chosen
     * branch casts them.
     */
    public SwitchObserver(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order differs from the other constructor: the live data goes into first and the
     * view model into second, matching branches that cast first to MediatorLiveData and second to
     * the view model.
     */
    public SwitchObserver(ViewModel viewModel, MediatorLiveData liveData, int classId) {
        this.classId = classId;
        second = viewModel;
        first = liveData;
    }

    /**
     * Called with each new value of the observed source; the branch for classId decides what to do
     * with it. Each branch returns directly, so no case falls through into the next.
     */
    @Override
    public final void onChanged(Object value) {
        int classId = this.classId;
        // Starts true. Case 3 clears it when compass navigation cannot start, and case 13 clears
        // it when the actions should be hidden.
        boolean result = true;
        // Zero serves as the fallback progress in case 0 and as "no match" in case 5; case 5 sets
        // it to 1 only when cache paths agree.
        int matched = 0;
        // Stays null unless case 5 finds a vector tile cache on the second basemap's layer. Case 5
        // also compares against it while it is still null.
        String otherVectorPath = null;
        Object second = this.second;
        Object first = this.first;
        switch (classId) {
            case 0:
                {
                    MutableLiveData liveData = (MediatorLiveData) first;
                    DownloadBasemapViewModel viewModel = (DownloadBasemapViewModel) second;
                    Integer newValue = (Integer) value;
                    // These Kotlin checks throw at once if a captured object is null, before any
                    // state is touched.
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Reads the current progress from the download info's live data, not the
                    // delivered value. A missing progress is published as 0.
                    Integer progress = (Integer) ((MutableLiveData) viewModel.getDownloadInfo().lock.liveData).getValue();
                    liveData.setValue(progress != null ? progress.intValue() : matched);
                    return;
                }
            case 1:
                {
                    MutableLiveData liveData = (MediatorLiveData) first;
                    TracksBrowseItem item = (TracksBrowseItem) second;
                    ConsumableEvent event = (ConsumableEvent) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(item, "this$0");
                    // Republishes whether sharing is active for the item, recomputed from the item
                    // on every change.
                    liveData.setValue(TracksBrowseItem.isSharingActive(item));
                    return;
                }
            case 2:
                {
                    MutableLiveData liveData = (MediatorLiveData) first;
                    DownloadMapAreaViewModel viewModel = (DownloadMapAreaViewModel) second;
                    Boolean newValue = (Boolean) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Download permission is recomputed in full by the view model whenever the
                    // observed flag changes.
                    liveData.setValue(viewModel.computeDownloadAllowed());
                    return;
                }
            case 3:
                {
                    // Turns compass navigation on or off to follow the observed enabled flag.
                    MainFragment fragment = (MainFragment) first;
                    CompassOverlayScope compassNavigationTool = (CompassOverlayScope) second;
                    Boolean enabled = (Boolean) value;
                    MainFragment.Companion companion = MainFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(compassNavigationTool, "$compassNavigationTool");
                    Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
                    boolean isEnabled = enabled;
                    LocationDisplay toolDisplay = compassNavigationTool.locationDisplay;
                    GraphicsOverlay overlay = compassNavigationTool.graphicsOverlay;
                    // Enabling requires a known location that lies inside the map; either failure
                    // shows a dialog naming the reason and clears result.
                    if (isEnabled) {
                        LocationDisplay locationDisplay = fragment.locationDisplay;
                        if (locationDisplay == null) {
                            // locationDisplay is a late-initialised property, so reading it before
                            // assignment throws instead of continuing with null.
                            Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                            throw null;
                        }
                        if (locationDisplay.getLocation() == null) {
                            fragment.showCompassUnavailableDialog(R.string.compass_location_unavailable);
                            result = false;
                        } else {
                            ArcGISMap map = fragment.getMapView().getMap();
                            Intrinsics.checkNotNullExpressionValue(map, "mapView.map");
                            LocationDisplay currentDisplay = fragment.locationDisplay;
                            if (currentDisplay == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                                throw null;
                            }
                            LocationDataSource.Location location = currentDisplay.getLocation();
                            // When the location has vanished between reads, a null point is passed
                            // to the extent check.
                            if (!ArcGISMapKtKt.isPointInMap(map, location != null ? location.getPosition() : null)) {
                                fragment.showCompassUnavailableDialog(R.string.compass_location_outside_map_extent);
                                result = false;
                            }
                        }
                        // On success the bottom sheet is collapsed and old compass graphics are
                        // cleared. The initial zoom scale is zeroed and autopan switches to
                        // compass navigation before the enabling coroutine is launched on the
                        // tool's scope.
                        if (result) {
                            BottomSheetFragment.SheetController sheetController = FragmentNavigationKt.findBottomSheetNavController(fragment);
                            sheetController.getBottomSheetFragment().collapseIfAllowed(false);
                            overlay.getGraphics().clear();
                            toolDisplay.setInitialZoomScale(0.0);
                            toolDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.COMPASS_NAVIGATION);
                            CoroutineLauncher.launch(compassNavigationTool, null, null, (scope, continuation) -> new CompassEnableCoroutine(compassNavigationTool).run(continuation), 3);
                        } else {
                            // On failure the stored setting is written back to false, so the
                            // enabled setting does not stay on while navigation never started.
                            fragment.getSettingsViewModel().getEnabled().setValue(Boolean.FALSE);
                        }
                    } else {
                        // Disabling clears the compass graphics and restores the zoom scale the
                        // tool kept as its initial value.
                        overlay.getGraphics().clear();
                        toolDisplay.setInitialZoomScale(compassNavigationTool.initialZoomScale);
                        // Autopan is moved to RECENTER only if it is still in compass mode, so a
                        // mode set elsewhere since enabling is left alone.
                        if (toolDisplay.getAutoPanMode() == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION) {
                            toolDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
                        }
                    }
                    return;
                }
            case 4:
                {
                    MutableLiveData liveData = (MediatorLiveData) first;
                    StartViewModel viewModel = (StartViewModel) second;
                    Boolean newValue = (Boolean) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Loading visibility is recomputed by the view model from all of its sources,
                    // not taken from the single changed flag.
                    liveData.setValue(viewModel.computeShowIsLoading());
                    return;
                }
            case 5:
                {
                    MutableLiveData liveData = (MediatorLiveData) first;
                    BasemapListItem listItem = (BasemapListItem) second;
                    // The current basemap; this branch publishes whether it is the one this list
                    // item represents.
                    Basemap basemap = (Basemap) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(listItem, "this$0");
                    Boolean selected;
                    // No current basemap means no item is selected.
                    if (basemap == null) {
                        selected = Boolean.FALSE;
                    } else {
                        BasemapInfo basemapItem = listItem.basemapItem;
                        // The same instance is selected without any further checks.
                        if (basemap == basemapItem.basemap) {
                            selected = Boolean.TRUE;
                        } else {
                            Item item = basemap.getItem();
                            String itemId = item != null ? item.getItemId() : null;
                            Basemap other = basemapItem.basemap;
                            // When both basemaps carry portal item ids, the ids alone decide the
                            // selection.
                            if (itemId != null && other != null) {
                                Item otherItem = other.getItem();
                                if ((otherItem != null ? otherItem.getItemId() : null) != null) {
                                    Item currentItem = basemap.getItem();
                                    // If the current item has gone since the earlier read, null is
                                    // compared with the other id, which gives false.
                                    selected = Intrinsics.areEqual(currentItem != null ? currentItem.getItemId() : otherVectorPath, other.getItem().getItemId());
                                    liveData.setValue(selected);
                                    return;
                                }
                            }
                            // Without item ids, compare the cache paths of single-layer basemaps
                            if (other != null) {
                                Collection baseLayers = basemap.getBaseLayers();
                                Intrinsics.checkNotNullExpressionValue(baseLayers, "basemap1.baseLayers");
                                // The path comparison applies only when each basemap has exactly
                                // one base layer; with zero or several layers, matched stays 0 and
                                // the item shows unselected.
                                if (baseLayers.size() == 1) {
                                    Collection otherBaseLayers = other.getBaseLayers();
                                    Intrinsics.checkNotNullExpressionValue(otherBaseLayers, "basemap2.baseLayers");
                                    if (otherBaseLayers.size() == 1) {
                                        LayerList layers = basemap.getBaseLayers();
                                        Intrinsics.checkNotNullExpressionValue(layers, "basemap1.baseLayers");
                                        Layer layer = CollectionsKt.firstOrNull(layers);
                                        if (layer != null) {
                                            LayerList otherLayers = other.getBaseLayers();
                                            Intrinsics.checkNotNullExpressionValue(otherLayers, "basemap2.baseLayers");
                                            Layer otherLayer = CollectionsKt.firstOrNull(otherLayers);
                                            if (otherLayer != null) {
                                                ArcGISTiledLayer tiledLayer;
                                                // A non-tiled layer yields a null tiled path, which
                                                // sends the comparison to the vector tile branch
                                                // below.
                                                if (layer instanceof ArcGISTiledLayer) {
                                                    tiledLayer = (ArcGISTiledLayer) layer;
                                                } else {
                                                    tiledLayer = null;
                                                }
                                                TileCache tileCache;
                                                String path;
                                                if (tiledLayer != null && (tileCache = tiledLayer.getTileCache()) != null) {
                                                    path = tileCache.getPath();
                                                } else {
                                                    path = null;
                                                }
                                                ArcGISTiledLayer otherTiledLayer;
                                                if (otherLayer instanceof ArcGISTiledLayer) {
                                                    otherTiledLayer = (ArcGISTiledLayer) otherLayer;
                                                } else {
                                                    otherTiledLayer = null;
                                                }
                                                TileCache otherTileCache;
                                                String otherPath;
                                                if (otherTiledLayer != null && (otherTileCache = otherTiledLayer.getTileCache()) != null) {
                                                    otherPath = otherTileCache.getPath();
                                                } else {
                                                    otherPath = null;
                                                }
                                                // Tiled cache paths are used when both exist. For
                                                // example, two item-less basemaps whose single tiled
                                                // layers read from the same cache file give matched
                                                // 1, so the item is selected.
                                                if (path != null && otherPath != null) {
                                                    matched = Intrinsics.areEqual(path, otherPath) ? 1 : 0;
                                                } else {
                                                    // Reached when either tiled path is missing, for
                                                    // example one tiled and one vector layer. Then the
                                                    // first layer has no vector path, matched stays 0,
                                                    // and the item is unselected.
                                                    ArcGISVectorTiledLayer vectorLayer;
                                                    if (layer instanceof ArcGISVectorTiledLayer) {
                                                        vectorLayer = (ArcGISVectorTiledLayer) layer;
                                                    } else {
                                                        vectorLayer = null;
                                                    }
                                                    VectorTileCache vectorTileCache;
                                                    String vectorPath;
                                                    if (vectorLayer != null
                                                            && (vectorTileCache = vectorLayer.getVectorTileCache()) != null) {
                                                        vectorPath = vectorTileCache.getPath();
                                                    } else {
                                                        vectorPath = null;
                                                    }
                                                    ArcGISVectorTiledLayer otherVectorLayer;
                                                    if (otherLayer instanceof ArcGISVectorTiledLayer) {
                                                        otherVectorLayer = (ArcGISVectorTiledLayer) otherLayer;
                                                    } else {
                                                        otherVectorLayer = null;
                                                    }
                                                    if (otherVectorLayer != null) {
                                                        VectorTileCache otherVectorTileCache = otherVectorLayer.getVectorTileCache();
                                                        if (otherVectorTileCache != null) {
                                                            otherVectorPath = otherVectorTileCache.getPath();
                                                        }
                                                    }
                                                    // Both vector cache paths must exist; otherwise
                                                    // matched stays 0.
                                                    if (vectorPath != null && otherVectorPath != null) {
                                                        matched = Intrinsics.areEqual(vectorPath, otherVectorPath) ? 1 : 0;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            selected = matched != 0;
                        }
                    }
                    liveData.setValue(selected);
                    return;
                }
            case 6:
                {
                    BasemapsViewModel viewModel = (BasemapsViewModel) second;
                    MediatorLiveData liveData = (MediatorLiveData) first;
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    // The view model rebuilds the merged basemap list into this live data; the
                    // delivered list itself is not used.
                    viewModel.mergeBasemapLists(liveData);
                    return;
                }
            case 7:
                {
                    FeatureTemplatePickerFragment.TemplatesAdapter templatesAdapter = (FeatureTemplatePickerFragment.TemplatesAdapter) first;
                    Fragment fragment = (FeatureTemplatePickerFragment) second;
                    List sections = (List) value;
                    Intrinsics.checkNotNullParameter(templatesAdapter, "$templatesAdapter");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(sections, "sections");
                    // Section setting runs as a coroutine in the fragment's view lifecycle scope,
                    // so it is cancelled when the fragment's view is destroyed.
                    CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, (scope, continuation) -> new SetSectionsCoroutine(templatesAdapter, sections).run(continuation), 3);
                    return;
                }
            case 8:
                {
                    MutableLiveData liveData = (MediatorLiveData) first;
                    AttributePopupField attributePopupField = (AttributePopupField) second;
                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                    // Wraps the field's placeholder text in a new SpannableString each time the
                    // observed text changes; the text itself is ignored.
                    liveData.setValue(new SpannableString(attributePopupField.placeholderText()));
                    return;
                }
            case 9:
                {
                    MediatorLiveData liveData = (MediatorLiveData) first;
                    AttributePopupViewModel viewModel = (AttributePopupViewModel) second;
                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The title is rebuilt by the view model into this live data, which does not
                    // depend on the delivered string.
                    AttributePopupViewModel.updateTitle(liveData, viewModel);
                    return;
                }
            case 10:
                {
                    FavoriteDetailsFragment fragment = (FavoriteDetailsFragment) first;
                    Context context = (Context) second;
                    Geometry geometry = (Geometry) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    // Any geometry change refreshes the favorite's title using the captured
                    // context.
                    fragment.refreshFavoriteTitle(context);
                    return;
                }
            case 11:
                {
                    MutableLiveData liveData = (MediatorLiveData) first;
                    DatumTransformationViewModel viewModel = (DatumTransformationViewModel) second;
                    Integer newValue = (Integer) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Percent progress is recomputed from the view model and not taken from the
                    // delivered integer.
                    liveData.setValue(DatumTransformationViewModel.computeProgressPercent(viewModel));
                    return;
                }
            case 12:
                {
                    SyncFragment fragment = (SyncFragment) first;
                    ListAdapter editedFeaturesAdapter = (SyncFragment.EditedFeaturesAdapter) second;
                    List features = (List) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(editedFeaturesAdapter, "$editedFeaturesAdapter");
                    // Reads the view model's own edited features to merge with the delivered list.
                    Collection editedFeatures = (Collection) (fragment.getSyncViewModel().editedFeatures).getValue();
                    Intrinsics.checkNotNullExpressionValue(features, "features");
                    // The union keeps the delivered features first, adds edited features not
                    // already present and drops duplicates. It is then copied to a List because
                    // submitList takes a list.
                    editedFeaturesAdapter.submitList(CollectionsKt.toList(CollectionsKt.union((Iterable) features, editedFeatures)));
                    return;
                }
            case 13:
                {
                    MapFragment fragment = (MapFragment) first;
                    Lazy actionToolbarViewModel = (Lazy) second;
                    Boolean show = (Boolean) value;
                    MapFragment.Companion companion = MapFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(actionToolbarViewModel, "$actionToolbarViewModel$delegate");
                    Intrinsics.checkNotNullExpressionValue(show, "show");
                    // Actions show only when show is true and loading is not explicitly false. For
                    // example, show true with loading null or true keeps result true, while show
                    // true with loading false or any show false hides them.
                    if (show) {
                        Boolean loading = ((PopupMenuViewModel) actionToolbarViewModel.getValue()).loading.getValue();
                        if (loading == null ? false : !loading.booleanValue()) {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                    fragment.setActionsVisible(result);
                    return;
                }
            case 14:
                {
                    CompassViewModel viewModel = (CompassViewModel) second;
                    MediatorLiveData liveData = (MediatorLiveData) first;
                    Boolean newValue = (Boolean) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    // The view model recomputes the nearest point into this live data on each
                    // change of the flag.
                    CompassViewModel.updateNearestPoint(viewModel, liveData);
                    return;
                }
            case 15:
                {
                    MediatorLiveData liveData = (MediatorLiveData) first;
                    LayerFilterValuePickerViewModel viewModel = (LayerFilterValuePickerViewModel) second;
                    String text = (String) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The picker title is recomputed by the view model itself; neither the live
                    // data nor the text is passed in.
                    viewModel.updateTitle();
                    return;
                }
            case 16:
                {
                    BooleanRef ignoreFirstObserve = (BooleanRef) first;
                    AutoSyncManager manager = (AutoSyncManager) second;
                    Boolean newValue = (Boolean) value;
                    Intrinsics.checkNotNullParameter(ignoreFirstObserve, "$ignoreFirstObserve");
                    Intrinsics.checkNotNullParameter(manager, "this$0");
                    // The first delivery is skipped and the flag is cleared, so only later changes
                    // of the observed value reset sync.
                    if (ignoreFirstObserve.element) {
                        ignoreFirstObserve.element = false;
                    } else {
                        // Each later change sets the sync interval to 15 minutes and then resets
                        // the sync state.
                        manager.setSyncIntervalMinutes(15);
                        manager.resetSyncState();
                    }
                    return;
                }
            case 17:
                {
                    PopupContainerViewModel viewModel = (PopupContainerViewModel) second;
                    MediatorLiveData liveData = (MediatorLiveData) first;
                    PopupExpressionManager changed = (PopupExpressionManager) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    // Reads the current popup data from the view model; when it is null the branch
                    // publishes nothing.
                    PopupExpressionManager popupData = viewModel.getPopupData().getValue();
                    if (popupData != null) {
                        boolean showTitle = popupData.shouldShowTitle();
                        MutableLiveData<TextFrameSequence> imageState = viewModel.getMutableImageState();
                        // A title that can be shown directly clears the image state and is
                        // published at once. An evaluation error publishes the companion's error
                        // dash HTML instead of the title.
                        if (showTitle) {
                            imageState.setValue(null);
                            Object title;
                            if (popupData.hasTitleError()) {
                                PopupExpressionManager.Companion.getClass();
                                title = PopupExpressionManager.Companion.getErrorDashHtml();
                            } else {
                                Resources resources = viewModel.getApplication().getResources();
                                Intrinsics.checkNotNullExpressionValue(resources, "getApplication<Application>().resources");
                                title = popupData.getPopupTitle(resources);
                            }
                            liveData.setValue(title);
                        } else {
                            // Otherwise the steps sequence is shown while the title is computed
                            // asynchronously.
                            imageState.setValue(PopupSteps.getSteps());
                            // Any earlier title job is cancelled first, so only the newest popup
                            // data can write the title.
                            Job popupJob = viewModel.getPopupJob();
                            if (popupJob != null) {
                                popupJob.cancel(null);
                            }
                            // The new job is stored so the next change can cancel it; it runs in
                            // the view model scope and ends when the view model is cleared.
                            viewModel.setPopupJob(CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> UpdateTitleJobKt.updateTitle(viewModel, popupData, liveData, continuation), 3));
                        }
                    }
                    return;
                }
            case 18:
                {
                    MutableLiveData liveData = (MediatorLiveData) first;
                    WebPageViewModel viewModel = (WebPageViewModel) second;
                    Boolean newValue = (Boolean) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // Content is rebuilt from the view model each time the flag changes.
                    liveData.setValue(WebPageViewModel.getContent(viewModel));
                    return;
                }
            case 19:
                {
                    MutableLiveData liveData = (MediatorLiveData) first;
                    LayerItemModel model = (LayerItemModel) second;
                    Long newValue = (Long) value;
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    Intrinsics.checkNotNullParameter(model, "this$0");
                    // The count label is derived from the model, not from the delivered count.
                    liveData.setValue(LayerItemModel.countLabel(model));
                    return;
                }
            case 20:
                {
                    MediaImageViewModel viewModel = (MediaImageViewModel) second;
                    MediatorLiveData liveData = (MediatorLiveData) first;
                    PopupMedia media = (PopupMedia) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    // The image source URL is recomputed from the view model into this live data
                    // whenever the media changes.
                    MediaImageViewModel.updateSourceUrl(viewModel, liveData);
                    return;
                }
            default:
                {
                    // Any classId not handled above lands here and is treated as a popup media
                    // caption update.
                    PopupMediaViewModel viewModel = (PopupMediaViewModel) second;
                    MediatorLiveData liveData = (MediatorLiveData) first;
                    PopupExpressionManager changed = (PopupExpressionManager) value;
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                    // The caption is recomputed from the view model into the live data; the
                    // delivered manager is not read.
                    PopupMediaViewModel.updateCaption(viewModel, liveData);
                    return;
                }
        }
    }
}
