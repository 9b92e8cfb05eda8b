/*
 * Holds the multi-feature editing selection as a live list of per-popup item models, and keeps the
 * map selection, the title and the caption in step with it. Every new list value is collected in
 * the view model scope by FeaturesCollector. After the first value it re-selects the listed
 * features on the map, and when the list becomes empty it clears the current layer so that dimmed
 * layers get their opacity back. toListItem wraps a popup into an item and wires the item's
 * results back here: a zoom result posts the popup as the selected popup, and an update result
 * removes the item from the list. setCurrentLayer and onCleared share the pendingSync scaler, and
 * each restores the old scaler before replacing or dropping it.
 */
package app.editmultiple;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.featureutils.ResultKt;

import app.editing.LayerOpacityScaler;
import app.editing.CoroutineLauncher;
import androidx.lifecycle.ViewModelKt;
import app.auth.AuthSettings;
import app.location2.GnssServices;
import app.location2.PositionFix;
import app.map.MapViewModel;
import app.ui.ConsumableEvent;
import app.util.LifecycleWaiter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class EditMultipleViewModel extends AndroidViewModel {
   /**
    * Source of the map, the map view, the selection and the zoom requests used throughout.
    */
   public final MapViewModel mapHost;
   /**
    * Non-null only when the host is a MainViewModel; the popup callbacks forward through it and do
    * nothing when it is null.
    */
   public final MainViewModel fragment;
   /**
    * Backing list of selected items. It starts empty, and FeaturesCollector observes every value
    * set here.
    */
   public final MutableLiveData<List<FeaturePopupViewModel>> selectedItems;
   /**
    * Same instance as selectedItems; the title and caption are derived from it.
    */
   public final MutableLiveData items;
   public final MediatorLiveData title;
   public final MediatorLiveData caption;
   public final MutableLiveData<ConsumableEvent<Map<LayerContent, List<Popup>>>> popupsByLayer;
   public final MutableLiveData popupsByLayerLive;
   public final MutableLiveData<ConsumableEvent<Popup>> selectedPopup;
   public final MutableLiveData selectedPopupLive;
   public final MutableLiveData<ConsumableEvent<List<ArcGISFeature>>> selectedFeatures;
   public final MutableLiveData selectedFeaturesLive;
   public final PopupActionListener popupListener;
   /**
    * Scaler that currently dims the layers other than currentLayer, or null when none is applied;
    * its opacity change is restored before the field is replaced or cleared.
    */
   public LayerOpacityScaler pendingSync;
   /**
    * Reset to false by FeaturesCollector after each list value.
    */
   public boolean featuresUpdating;
   /**
    * Layer whose features are being edited; setCurrentLayer compares it by equality.
    */
   public LayerContent currentLayer;
   public static final Companion Companion = new Companion();

   public EditMultipleViewModel(Application application, MapViewModel host) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.mapHost = host;
      this.fragment = host instanceof MainViewModel ? (MainViewModel) host : null;
      // The initial value is an empty list rather than null, so the mappers and the collector that
      // call isEmpty on it always get a list.
      MutableLiveData features = new MutableLiveData<>(EmptyList.INSTANCE);
      // Flag for the first emission. Every collector copy shares this one reference, so the
      // first-value skip happens only once per view model.
      BooleanRef firstUpdate = new BooleanRef();
      firstUpdate.element = true;
      LifecycleWaiter.observeInScope(features, ViewModelKt.getViewModelScope(this), new FeaturesCollector(firstUpdate, this, null));
      this.selectedItems = features;
      this.items = this.selectedItems;
      // Title and caption are MediatorLiveData derived from the item list through the selection
      // mappers.
      this.title = AuthSettings.map(this.items, new SelectionTitleMapper<>(application));
      this.caption = AuthSettings.map(this.items, new SelectionCaptionMapper<>(application));
      this.popupsByLayer = new MutableLiveData<>();
      this.popupsByLayerLive = this.popupsByLayer;
      new MutableLiveData<>();
      this.selectedPopup = new MutableLiveData<>();
      this.selectedPopupLive = this.selectedPopup;
      this.selectedFeatures = new MutableLiveData<>();
      this.selectedFeaturesLive = this.selectedFeatures;
      this.popupListener = new PopupActionListener(this);
   }

   @Override
   public final void onCleared() {
      // Restores the other layers' opacity before the view model goes away, so the map is not left
      // dimmed.
      LayerOpacityScaler scaler = this.pendingSync;
      if (scaler != null) {
         scaler.restoreOpacityScale();
      }

      this.pendingSync = null;
      EmptyList empty = EmptyList.INSTANCE;
      // An empty list followed by a reselect leaves the map with no selection, because
      // selectFeaturesOnMap clears first and then has nothing to add.
      this.selectedItems.setValue((List) empty);
      this.selectFeaturesOnMap();
   }

   public final void setCurrentLayer(LayerContent layer) {
      LayerContent previousLayer = this.currentLayer;
      // The same layer, including null followed by null, changes nothing, so repeated calls do not
      // dim again.
      if (Intrinsics.areEqual(previousLayer, layer)) {
         return;
      }

      this.currentLayer = layer;
      if (layer != null) {
         // Any earlier dimming is undone first, so the new scaler starts from restored opacities.
         LayerOpacityScaler previousScaler = this.pendingSync;
         if (previousScaler != null) {
            previousScaler.restoreOpacityScale();
            this.pendingSync = null;
         }

         // With no map loaded yet, the layer is recorded but nothing is dimmed.
         ArcGISMap map = this.mapHost.map.getValue();
         if (map != null) {
            ArrayList layers = LifecycleWaiter.layerContents(map);
            ArrayList otherLayers = new ArrayList<>();
            // Example: with layers A, B and C and B selected, otherLayers is [A, C], each scaled
            // by 0.25. Switching to C restores A and C, then scales A and B.
            for (Object content : layers) {
               if (!Intrinsics.areEqual((LayerContent) content, this.currentLayer)) {
                  otherLayers.add(content);
               }
            }

            (this.pendingSync = new LayerOpacityScaler(otherLayers, 0.25F)).applyOpacityScale();
         }
      } else if (previousLayer != null) {
         // Clearing the layer only undoes the dimming; no new scaler is created.
         LayerOpacityScaler scaler = this.pendingSync;
         if (scaler != null) {
            scaler.restoreOpacityScale();
         }

         this.pendingSync = null;
      }
   }

   /**
    * Builds the list item for one popup from the latest GNSS fix and the map view's spatial
    * reference, which is null while there is no map view.
    */
   public final FeaturePopupViewModel toListItem(Popup popup) {
      Application application = getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
      CoroutineScope scope = ViewModelKt.getViewModelScope(this);
      PositionFix location = GnssServices.locationStateAlias.getValue();
      MapView mapView = this.mapHost.getMapView();
      SpatialReference spatialReference = mapView != null ? mapView.getSpatialReference() : null;
      FeaturePopupViewModel item = new FeaturePopupViewModel(application, scope, popup, location, spatialReference);

      // Runs for each zoom result of this item and posts this item's popup into selectedPopup as a
      // new event.
      @DebugMetadata(c = "com.esri.fieldmaps.editing.editmultiple.EditMultipleViewModel$toListItem$1$1", f = "EditMultipleViewModel.kt", l = {}, m = "invokeSuspend")
      final class ZoomEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
         ZoomEventCollector(Continuation<? super ZoomEventCollector> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Object invoke(Object event, Object completion) {
            return ((ZoomEventCollector) (Object) create((ConsumableEvent) event, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ZoomEventCollector((Continuation) completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            CoroutineLauncher.postEvent(EditMultipleViewModel.this.selectedPopup, popup);
            return Unit.INSTANCE;
         }
      }
      // Both observers are tied to the view model scope rather than to any view lifecycle.
      LifecycleWaiter.observeInScope(item.zoomResultLive, ViewModelKt.getViewModelScope(this), new ZoomEventCollector(null));

      // Runs for each update result of this item and drops the item from the selection.
      @DebugMetadata(c = "com.esri.fieldmaps.editing.editmultiple.EditMultipleViewModel$toListItem$1$2", f = "EditMultipleViewModel.kt", l = {}, m = "invokeSuspend")
      final class UpdateEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
         UpdateEventCollector(Continuation<? super UpdateEventCollector> completion) {
            super(2, (Continuation) completion);
         }

         @Override
         public final Object invoke(Object event, Object completion) {
            return ((UpdateEventCollector) (Object) create((ConsumableEvent) event, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new UpdateEventCollector((Continuation) completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            MutableLiveData<List<FeaturePopupViewModel>> liveItems = EditMultipleViewModel.this.selectedItems;
            List<FeaturePopupViewModel> list = liveItems.getValue();
            // A null list means nothing is selected, so there is nothing to remove.
            if (list != null) {
               // The item is removed from a copy and the copy is set, so the LiveData receives a
               // new list. FeaturesCollector then reselects the map, and if this was the last item
               // it clears the current layer.
               ArrayList remaining = new ArrayList(list);
               remaining.remove(item);
               liveItems.setValue(remaining);
            }

            return Unit.INSTANCE;
         }
      }
      LifecycleWaiter.observeInScope(item.updateResultLive, ViewModelKt.getViewModelScope(this), new UpdateEventCollector(null));
      return item;
   }

   /**
    * Filters identify results down to the popups whose feature the given layer's table reports as
    * updatable, keeping the identify order.
    */
   public static final ArrayList<Popup> findEditablePopups(EditMultipleViewModel viewModel, IdentifyLayerResult result, FeatureLayer layer) {
      List<Popup> popups = result.getPopups();
      Intrinsics.checkNotNullExpressionValue(popups, "popups");
      ArrayList<Popup> editablePopups = new ArrayList<>();
      for (Popup popup : popups) {
         // The table comes from the layer argument, not from each feature, so every popup is
         // checked against the same table.
         FeatureTable featureTable = layer.getFeatureTable();
         GeoElement geoElement = popup.getGeoElement();
         Feature feature;
         if (geoElement instanceof Feature) {
            feature = (Feature) geoElement;
         } else {
            feature = null;
         }

         // A single popup without a Feature geo element aborts the whole filter with
         // IllegalStateException; it is not skipped.
         if (feature == null) {
            throw new IllegalStateException("Required value was null.");
         }

         if (featureTable.canUpdate(feature)) {
            editablePopups.add(popup);
         }
      }

      return editablePopups;
   }

   /**
    * Rebuilds the map selection from scratch: it clears the selection, then selects each listed
    * feature on the feature layer that owns its table.
    */
   public final void selectFeaturesOnMap() {
      this.mapHost.clearSelection();

      List<FeaturePopupViewModel> list = this.selectedItems.getValue();
      // A null list leaves the map with its selection cleared.
      if (list != null) {
         for (FeaturePopupViewModel item : list) {
            Feature feature = item.feature;
            Intrinsics.checkNotNullParameter(feature, "<this>");
            Layer layer = feature.getFeatureTable().getLayer();
            FeatureLayer featureLayer;
            // Features whose table's layer is not a FeatureLayer stay unselected.
            if (layer instanceof FeatureLayer) {
               featureLayer = (FeatureLayer) layer;
            } else {
               featureLayer = null;
            }

            if (featureLayer != null) {
               featureLayer.selectFeature(feature);
               Unit unit = Unit.INSTANCE;
            }
         }
      }
   }

   public static final class Companion {
   }
}
