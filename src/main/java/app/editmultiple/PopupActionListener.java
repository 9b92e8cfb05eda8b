/*
 * Answers popup container callbacks for the multi-edit screen on behalf of EditMultipleViewModel.
 * Refresh, hide and related-item binding are passed on to the popup handler of the owning
 * MainViewModel. They do nothing when the view model's host is not a MainViewModel or when that
 * handler is null. Element selection becomes a zoom request on the map host, and descriptions come
 * from the MainViewModel when there is one. The remaining callbacks only check their non-null
 * arguments or return fixed values such as null, an empty list or false.
 */
package app.editmultiple;

import android.graphics.drawable.BitmapDrawable;

import androidx.lifecycle.LiveData;

import app.actions.ActionItem;
import app.map.MapNavigationMode;
import app.map.MapViewModel;
import app.popup.PopupContainerViewModel;
import app.popup.PopupHistory;
import app.portal.CopyOptionsRelationshipInfo;
import app.relatedrecords.RelatedRecordLoader;
import app.soldania.FeatureQuery;
import app.soldania.SoldaNiaTraceOperation;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.MainViewModel;
import com.esri.utilities.attachments.QuickLookItem;

import kotlinx.coroutines.flow.MutableStateFlow;

import popup.details.PopupDetailsCallback;
import popupui.soldania.SoldaNiaResultsViewModel;
import popup.details.RelatedItemsState;
import popup.elements.PopupMediaArgs;

import kotlin.collections.EmptyList;

import java.util.List;

public final class PopupActionListener implements PopupContainerViewModel.PopupCallbacks {
   /**
    * The view model's fragment field is fixed at construction, so whether forwarding is possible
    * is settled once. The popup handler, by contrast, is read anew on every call.
    */
   public final EditMultipleViewModel viewModel;

   public PopupActionListener(EditMultipleViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onPopupShown(Popup popup, PopupHistory popupHistory) {
   }

   /**
    * Passes the refresh to the main handler unchanged; with no main view model or handler, the
    * refresh is dropped.
    */
   @Override
   public final void onPopupRefresh(Popup popup, PopupHistory popupHistory) {
      MainViewModel mainViewModel = this.viewModel.fragment;
      if (mainViewModel != null) {
         PopupContainerViewModel.PopupCallbacks popupHandler = mainViewModel.popupHandler;
         if (popupHandler != null) {
            popupHandler.onPopupRefresh(popup, popupHistory);
         }
      }
   }

   /**
    * Hiding is forwarded the same way as refresh, with the same silent drop when either link is
    * missing.
    */
   @Override
   public final void onPopupHidden(Popup popup, PopupHistory popupHistory) {
      MainViewModel mainViewModel = this.viewModel.fragment;
      if (mainViewModel != null) {
         PopupContainerViewModel.PopupCallbacks popupHandler = mainViewModel.popupHandler;
         if (popupHandler != null) {
            popupHandler.onPopupHidden(popup, popupHistory);
         }
      }
   }

   /**
    * Only checks arguments and binds nothing. The popup and callback may be null, while the four
    * checked parameters throw when null.
    */
   @Override
   public final void bindPopup(Popup popup, FeatureQuery soldaNiaOperation, MapViewModel map, LiveData distanceProvider, LiveData unitSystemProvider, PopupHistory popupHistory, PopupDetailsCallback callback) {
      Intrinsics.checkNotNullParameter(soldaNiaOperation, "soldaNiaOperation");
      Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
      Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
      Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
   }

   /**
    * Like bindPopup, it only validates its non-null parameters; the popup and callback are not
    * checked.
    */
   @Override
   public final void bindGraphicPopup(Popup popup, SoldaNiaTraceOperation traceOperation, LiveData distanceProvider, LiveData unitSystemProvider, PopupHistory popupHistory, SoldaNiaResultsViewModel.PopupListener callback) {
      Intrinsics.checkNotNullParameter(traceOperation, "traceOperation");
      Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
      Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
      Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
   }

   /**
    * No icon is supplied for any element.
    */
   @Override
   public final BitmapDrawable getPopupIcon(GeoElement geoElement) {
      return null;
   }

   /**
    * Only the element is checked; the location may be null. The result is null when there is no
    * main view model.
    */
   @Override
   public final String getDescription(GeoElement element, Point location) {
      Intrinsics.checkNotNullParameter(element, "element");
      MainViewModel mainViewModel = this.viewModel.fragment;
      return mainViewModel != null ? mainViewModel.describeElement(element, location) : null;
   }

   @Override
   public final MutableStateFlow<Boolean> observeBusy() {
      return null;
   }

   @Override
   public final void dismiss() {
   }

   /**
    * Delegates straight to the map host's zoom request. Only zoomType is null-checked here, and
    * false is passed as the third argument on every call.
    */
   @Override
   public final void selectElement(GeoElement elementToSelect, MapNavigationMode zoomType) {
      Intrinsics.checkNotNullParameter(zoomType, "zoomType");
      this.viewModel.mapHost.requestZoom(elementToSelect, zoomType, false);
   }

   @Override
   public final void showAttachments(List<QuickLookItem> items) {
      // Only the list itself is checked; no attachment view is opened from here.
      Intrinsics.checkNotNullParameter(items, "items");
   }

   @Override
   public final void showRelated(PopupMediaArgs args) {
      Intrinsics.checkNotNullParameter(args, "args");
   }

   /**
    * Forwards all arguments unchanged. popupHistory and callback are not checked here and may
    * reach the handler as null.
    */
   @Override
   public final void bindRelatedItems(RelatedRecordLoader relationship, boolean forceReload, LiveData distanceProvider, LiveData unitSystemProvider, PopupHistory popupHistory, RelatedItemsState callback) {
      Intrinsics.checkNotNullParameter(relationship, "relationship");
      Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
      Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
      MainViewModel mainViewModel = this.viewModel.fragment;
      if (mainViewModel != null) {
         PopupContainerViewModel.PopupCallbacks popupHandler = mainViewModel.popupHandler;
         if (popupHandler != null) {
            popupHandler.bindRelatedItems(relationship, forceReload, distanceProvider, unitSystemProvider, popupHistory, callback);
         }
      }
   }

   @Override
   public final void loadRelatedFeatures(ArcGISFeature feature, RelationshipInfo relationshipInfo, boolean forceReload, PopupHistory popupHistory) {
      // Checks both required arguments and loads nothing itself.
      Intrinsics.checkNotNullParameter(feature, "feature");
      Intrinsics.checkNotNullParameter(relationshipInfo, "relationshipInfo");
   }

   /**
    * Returns the shared empty list on every call, whatever relationships are given.
    */
   @Override
   public final List<ActionItem> buildRelatedItems(PopupHistory popupHistory, Graphic graphic, List<CopyOptionsRelationshipInfo> relationships) {
      Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
      Intrinsics.checkNotNullParameter(relationships, "relationships");
      return (List) EmptyList.INSTANCE;
   }

   /**
    * Reports the map as not ready on every call.
    */
   @Override
   public final boolean isMapReady() {
      return false;
   }
}
