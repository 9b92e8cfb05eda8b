/*
 * Routes callbacks from many Android, camera and ArcGIS listener interfaces into one handler
 * object whose behaviour depends on the type of owner it carries. Each callback casts owner to the
 * class that callback expects, so an instance must only be registered for callbacks that match its
 * owner; a mismatch fails with a ClassCastException. attachCompleter and onMenuItemClick are the
 * only methods whose behaviour changes with kind; the other callbacks ignore it. No state is kept
 * here beyond the two final fields: every effect lands on the owner, such as its view model
 * values, flags, lock-guarded fields or lifecycle-scoped coroutines.
 */
package app.camera;

import app.browse3.GpsSettingResultContinuation;
import app.callbacks.FutureSupport;
import kotlin.collections.CollectionsKt;
import app.core.CameraXShutdown;
import app.core.ProcessingImageReader;
import app.dialogs.DialogBuilder;
import app.editing.CoroutineLauncher;
import app.events.EventListener;
import kotlin.jvm.internal.Intrinsics;
import app.map.LayerUtils;
import app.map.MapViewModel;
import app.syncerror.SyncErrorTextMapper;
import app.syncerror.SyncErrorViewModel;
import app.ui.PopupMenuDefinition;
import app.util.MapUtils;
import app.util2.ContextUtils;
import popup.details.SaveImageCoroutine;
import popup.details.ShareImageCoroutine;
import popup.elements.ImagePopupElementItem;
import popup.elements.MediaPopupItem;
import tracking2.LinesFeatureLayer;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceCapabilities;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.browse.sync.SyncErrorFragment;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfileDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.offline.CollectionSettings;
import com.esri.offline.MapSettings;
import com.esri.popupui.details.PopupMediaFragment;

import java.util.List;

import welvavex.jssi.android.catalystfacade.CatalystFacade;
import welvavex.jssi.interfaces.gnss.rtk.ConnectionStatusUpdate;
import welvavex.jssi.interfaces.gnss.rtk.IConnectionStatusListener;

/**
 * Callback shared by several screens; {@code kind} selects which action runs for {@code owner}.
 */
public final class BrowseHandler
        implements FutureSupport.Resolver, CameraCallbacks.Listener, EventListener,
        androidx.activity.result.ActivityResultCallback, Toolbar.f,
        com.esri.arcgisruntime.mapping.view.LocationDisplay.LocationChangedListener,
        LayerViewStateChangedListener,
        androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
        IConnectionStatusListener {

    /**
     * Branch selector read only by switch statements. The values tested are 0 and 2 in
     * attachCompleter and 6, 8, 9 and 11 in onMenuItemClick; any other value takes the default
     * branch of each switch.
     */
    public final int kind;
    /**
     * Receiver of the callback's effect, cast per branch, for example to DownloadMapAreaFragment,
     * MapViewModel, CameraXShutdown or PopupMenuDefinition.
     */
    public final Object owner;

    public BrowseHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The switch has only a default branch, so every kind runs the download-fragment logic
        // below.
        switch (kind) {
            default:
                DownloadMapAreaFragment downloadMapAreaFragment = ((DownloadMapAreaFragment) owner);
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                int defaultMode = DownloadMapAreaFragment.DEFAULT_MODE;
                // Kotlin null check on the cast owner; a null owner throws here before anything is
                // touched.
                Intrinsics.checkNotNullParameter(downloadMapAreaFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // -1 is Activity.RESULT_OK, so only an accepted result recenters the map and
                // starts the continuation; a cancelled result does nothing.
                if (result.getResultCode() == -1) {
                    // Autopan is set to RECENTER before the coroutine is launched, so the map is
                    // already following location when the continuation runs.
                    downloadMapAreaFragment.getMapViewModel().autoPanMode.setValue(LocationDisplay.AutoPanMode.RECENTER);
                    // The coroutine runs in the fragment's lifecycle scope and is therefore
                    // cancelled along with that lifecycle.
                    CoroutineLauncher.launch(
                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(downloadMapAreaFragment),
                            null,
                            null,
                            new GpsSettingResultContinuation(downloadMapAreaFragment, null),
                            3);
                }
        }
    }

    @Override
    public final String attachCompleter(final FutureSupport.Completer completer) {
        // Each branch hands the completer to its owner and returns a tag string that describes the
        // future being built.
        switch (kind) {
            case 0:
                final AttachmentSyncDirection attachmentSyncDirection = ((AttachmentSyncDirection) this.owner);
                // getClass() is called only for its side effect: it throws a NullPointerException
                // if the owner is null, before the task is created.
                attachmentSyncDirection.getClass();
                CameraTask cameraTask = new CameraTask(0, attachmentSyncDirection, completer);
                // The completer travels inside the task, so the future resolves on the owner's
                // executor rather than on the calling thread.
                attachmentSyncDirection.executor.execute(cameraTask);
                return "triggerAePrecapture";
            case 2:
                final CameraXShutdown cameraXShutdown = ((CameraXShutdown) this.owner);
                // The listener is added while holding CameraXShutdown.LOCK, so the termination
                // future is read under the same lock that guards it elsewhere.
                synchronized (CameraXShutdown.LOCK) {
                    CameraXShutdown.terminationFuture.addListener(new PopupContainerViewModel(4, cameraXShutdown, completer),
                            ContextUtils.getDefaultInstance());
                }
                return "CameraX shutdown";
            default:
                final ProcessingImageReader processingImageReader = (ProcessingImageReader) this.owner;
                synchronized (processingImageReader.lock) {
                    // The completer is only stored here, under the reader's lock; this method
                    // never completes it.
                    processingImageReader.closeCompleter = completer;
                }
                return "ProcessingImageReader-close";
        }
    }

    @Override
    public final void layerViewStateChanged(LayerViewStateChangedEvent layerViewStateChangedEvent) {
        // Runs two independent scans for each layer view state event: one for a layer that can
        // accept new features and one for a layer that supports updates.
        final MapViewModel mapViewModel = ((MapViewModel) this.owner);
        final MapViewModel.Companion companion = MapViewModel.Companion;
        Intrinsics.checkNotNullParameter(mapViewModel, "this$0");

        // areEqual against Boolean.FALSE makes a null value count as "not false", so the
        // addable-layer scan runs only when the value is exactly FALSE.
        boolean cannotAddYet = Intrinsics.areEqual(mapViewModel.canAdd.d(), Boolean.FALSE);
        ArcGISFeatureTable table = null;
        boolean updatable = false;

        if (cannotAddYet) {
            Layer layer = layerViewStateChangedEvent.getLayer();
            Intrinsics.checkNotNullExpressionValue(layer, "layerViewStateChangedEvent.layer");
            // LinesFeatureLayer instances are excluded from both scans.
            if (!(layer instanceof LinesFeatureLayer)) {
                layer = layerViewStateChangedEvent.getLayer();
                Intrinsics.checkNotNullExpressionValue(layer, "layerViewStateChangedEvent.layer");
                int layerUtilsVersion = LayerUtils.VERSION;
                boolean z = false;
                // A layer counts as addable only if it is loaded, is a FeatureLayer, and its table
                // is an ArcGISFeatureTable that is both editable and reports canAdd.
                if (layer.getLoadStatus() == LoadStatus.LOADED) {
                    FeatureLayer featureLayer = (layer instanceof FeatureLayer) ? (FeatureLayer) layer : null;
                    if (featureLayer != null) {
                        FeatureTable featureTable = featureLayer.getFeatureTable();
                        FeatureTable addTable = (featureTable instanceof ArcGISFeatureTable) ? featureTable : null;
                        z = addTable != null && addTable.isEditable() && addTable.canAdd();
                    }
                }
                if (z) {
                    // The flag is only ever raised to TRUE here; no path in this method resets it
                    // to false.
                    mapViewModel.hasAddableLayer.setValue(Boolean.TRUE);
                }
            }
        }

        MapSettings mapSettings;
        mapSettings = mapViewModel.mapState.settings;
        CollectionSettings collectionSettings;
        boolean editMultiple;
        // If either the map settings or their collection settings are null, editMultiple defaults
        // to true and the update scan still runs.
        if (mapSettings != null && (collectionSettings = mapSettings.collection) != null) {
            editMultiple = collectionSettings.isEditMultipleEnabled;
        } else {
            editMultiple = true;
        }
        // updatableLayerFound acts as a latch. Once one updatable layer is found, later events
        // skip this scan, so the event fires at most once for each latch reset.
        if (editMultiple && !mapViewModel.updatableLayerFound) {
            Layer layer = layerViewStateChangedEvent.getLayer();
            Intrinsics.checkNotNullExpressionValue(layer, "layerViewStateChangedEvent.layer");
            if (!(layer instanceof LinesFeatureLayer)) {
                FeatureLayer featureLayer;
                layer = layerViewStateChangedEvent.getLayer();
                if (layer instanceof FeatureLayer) {
                    featureLayer = (FeatureLayer) layer;
                } else {
                    featureLayer = null;
                }
                if (featureLayer != null) {
                    int layerUtilsVersion = LayerUtils.VERSION;
                    FeatureTable featureTable = featureLayer.getFeatureTable();
                    if (featureTable instanceof ArcGISFeatureTable) {
                        table = (ArcGISFeatureTable) featureTable;
                    }
                    ArcGISFeatureLayerInfo layerInfo;
                    FeatureServiceCapabilities capabilities;
                    // Each link in the chain (table, layer info, capabilities) may be null; any
                    // null leaves updatable false, and the layer is treated as not updatable.
                    if (table != null && (layerInfo = table.getLayerInfo()) != null
                            && (capabilities = layerInfo.getCapabilities()) != null && capabilities.isSupportsUpdate()) {
                        updatable = true;
                    }
                }
                if (updatable) {
                    // The latch is set before the signal, so a re-entrant state event raised by
                    // the signal cannot fire it a second time.
                    mapViewModel.updatableLayerFound = true;
                    CoroutineLauncher.signal(mapViewModel.updatableLayerEvent);
                }
            }
        }
    }

    @Override
    public final void onConnectionaStatusChange(ConnectionStatusUpdate connectionStatusUpdate) {
        CatalystFacade.g((CatalystFacade) this.owner, connectionStatusUpdate);
    }

    @Override
    public final void onLocationChanged(LocationDisplay.LocationChangedEvent locationChangedEvent) {
        final ExtentPickerFragment extentPickerFragment = (ExtentPickerFragment) this.owner;
        final int defaultMode = ExtentPickerFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(extentPickerFragment, "this$0");
        // A null location on the event counts as location unavailable.
        boolean hasLocation = (locationChangedEvent.getLocation() != null);
        // The view model is written only when the new availability differs from the stored one, so
        // identical consecutive events cause no write.
        if (!Intrinsics.areEqual(extentPickerFragment.getViewModel()
                .locationAvailable.d(), Boolean.valueOf(hasLocation))) {
            extentPickerFragment.getViewModel().locationAvailable.setValue(hasLocation);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true when the click is handled and false so the menu can pass it on; each branch
        // checks its own item ids.
        switch (kind) {
            case 6:

                final SyncErrorFragment syncErrorFragment = (SyncErrorFragment) this.owner;
                final int initialStyle = SyncErrorFragment.INITIAL_STYLE;
                Intrinsics.checkNotNullParameter(syncErrorFragment, "this$0");
                if (menuItem.getItemId() == R.id.sync_error_share) {
                    // joinToString uses "\n\n" as the separator with an empty prefix and postfix.
                    // A limit of -1 means no limit, so the "..." truncation marker never appears.
                    // Each item is turned into text by SyncErrorTextMapper.
                    final String errorItems = CollectionsKt.joinToString(((SyncErrorViewModel) syncErrorFragment.viewModel.getValue())
                            .items, "\n\n", "", "", -1, "...", SyncErrorTextMapper.INSTANCE);

                    final String errorType = syncErrorFragment.getArgs().errorType;
                    final String errorMsg = syncErrorFragment.getArgs().errorMessage;

                    // For example, the items "A" and "B" with type "T" and message "M" produce
                    // "A\n\nB\n\nT\n\nM".
                    final String errorFull = errorItems + "\n\n" + errorType + "\n\n" + errorMsg;

                    // Plain-text ACTION_SEND is opened through a chooser, so the user picks the
                    // target app every time.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, errorFull);
                    // The subject is formatted from the fragment arguments' title and subtitle.
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                            syncErrorFragment.b0().getString(R.string.sync_error_share_subject_format, syncErrorFragment
                                    .getArgs().title, syncErrorFragment.getArgs().subtitle));
                    sendIntent.setType("text/plain");
                    syncErrorFragment.a0().startActivity(Intent
                            .createChooser(sendIntent, syncErrorFragment.b0().getString(R.string.sync_error_share_title)));
                    return true;
                }
                return false;
            case 8:
                final LocationProfileDetailFragment locationProfileDetailFragment = (LocationProfileDetailFragment) this.owner;
                final int initialState = LocationProfileDetailFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(locationProfileDetailFragment, "this$0");
                // Only the remove item is handled. It opens a confirmation dialog and returns true
                // as soon as the dialog is shown; what happens after that is left to the dialog's
                // button listeners.
                if (menuItem.getItemId() == R.id.remove) {
                    DialogBuilder dialogBuilder = new DialogBuilder(locationProfileDetailFragment.b0(), R.style.MaterialAlertDialogStyle);
                    String title = locationProfileDetailFragment.t(R.string.location_profile_remove_profile_dialog_title);
                    AlertController.b_2 params = dialogBuilder.params;
                    params.d = title;
                    Resources resources = locationProfileDetailFragment.s();
                    Object[] formatArgs = new Object[1];
                    LocationProfile profile = locationProfileDetailFragment.getProfile();
                    Resources resources1 = locationProfileDetailFragment.s();
                    Intrinsics.checkNotNullExpressionValue(resources1, "resources");
                    // The profile's display name fills the single format argument of the dialog
                    // message.
                    formatArgs[0] = MapUtils.getDisplayName(profile, resources1);
                    params.f = resources.getString(R.string.location_profile_remove_profile_dialog_message, formatArgs);
                    dialogBuilder.setPositiveButton(R.string.remove,
                            new com.esri.arcgisruntime.internal.security.r_2(locationProfileDetailFragment, 2));
                    dialogBuilder.setNegativeButton(R.string.cancel,
                            new com.esri.fieldmaps.LocationProfileDetailClickListener(1));
                    dialogBuilder.show();
                    return true;
                }
                return false;
            case 9:
                final TransformationPickerFragment transformationPickerFragment = (TransformationPickerFragment) this.owner;
                final int stackFrom = TransformationPickerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(transformationPickerFragment, "this$0");
                // The done item only raises isDone to TRUE; reacting to it is left to observers of
                // the view model.
                if (menuItem.getItemId() == R.id.done) {
                    transformationPickerFragment.getViewModel().isDone.setValue(Boolean.TRUE);
                    return true;
                }
                return false;
            case 11:
                final PopupMediaFragment popupMediaFragment = (PopupMediaFragment) this.owner;
                final int pendingOnPause = PopupMediaFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(popupMediaFragment, "this$0");
                final ViewPager2 viewPager2 = popupMediaFragment.viewPager;
                // viewPager is a late-initialized property, so using this menu before the pager is
                // set up throws UninitializedPropertyAccessException.
                if (viewPager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                final int getCurrentItem = viewPager2.getCurrentItem();
                final List<MediaPopupItem> dataset = popupMediaFragment.getViewModel().mediaItems.getValue();
                MediaPopupItem mediaPopupItem = null;
                if (dataset != null) {
                    // getOrNull returns null for an index outside the list, so a stale page index
                    // yields no item instead of throwing.
                    mediaPopupItem = CollectionsKt.getOrNull(dataset, getCurrentItem);
                }
                ImagePopupElementItem imageItem;
                if (mediaPopupItem instanceof ImagePopupElementItem) {
                    imageItem = (ImagePopupElementItem) mediaPopupItem;
                } else {
                    imageItem = null;
                }
                // A missing list, an out-of-range page or a non-image item all leave imageItem
                // null; the click is then unhandled for every menu id.
                if (imageItem == null) {
                    return false;
                }
                final int itemId = menuItem.getItemId();
                if (itemId == R.id.open_link_menu_item) {
                    String url = (String) imageItem.url.getValue();
                    // A null URL, or a parse that returns null, skips opening the link, but the
                    // branch still falls through to return true.
                    if (url != null) {
                        Uri uri = Uri.parse(url);
                        if (uri != null) {
                            popupMediaFragment.f0(new Intent("android.intent.action.VIEW", uri));
                        }
                    }
                } else if (itemId == R.id.save_menu_item) {
                    // Save and share run as lifecycle-scoped coroutines that receive both the
                    // fragment and the current image item.
                    CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(popupMediaFragment), null, null,
                            new SaveImageCoroutine(popupMediaFragment, imageItem, null), 3);
                } else if (itemId == R.id.share_menu_item) {
                    CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(popupMediaFragment), null, null,
                            new ShareImageCoroutine(popupMediaFragment, imageItem, null), 3);
                } else {
                    // Menu ids other than open, save and share are unhandled even when an image is
                    // shown.
                    return false;
                }
                return true;

            default:
                final PopupMenuDefinition menuDefinition = (PopupMenuDefinition) this.owner;
                Intrinsics.checkNotNullParameter(menuDefinition, "$menuDefinition");
                // The clicked item's id is the lookup key into the definition's items. The
                // matching action runs, and the click is always reported as handled.
                menuDefinition.items.get(menuItem.getItemId()).action.invoke();
                return true;
        }
    }


}
