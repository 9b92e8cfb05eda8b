/*
 * Routes LiveData change events to one of seventeen callbacks chosen by the kind given at
 * construction, using two stored references whose types depend on that kind. Most kinds treat
 * firstRef as a MediatorLiveData and secondRef as the view model or item that owns it, and
 * recompute the mediator from that owner while ignoring the delivered value. Kinds 3, 5 and 8
 * drive UI instead: switching dropped-pin tabs, refreshing an edit list and refreshing a
 * favorite's title. A reference that does not match its kind fails with a ClassCastException on
 * the first change.
 */
package app.browse;

import app.compass.CompassNavigationLine;
import app.compass.CompassViewModel;
import app.databinding2.TabsBinding;
import editing.BaseViewModel;
import app.editing.CoroutineLauncher;
import app.favorites.FavoritesViewModel;
import app.velmeza.PopupValuePickerViewModel;
import app.velmeza.RadioButtonsListItem;
import app.velmeza.TextBoxListItem;
import featureutils.ViewModelLazyFactory;
import app.filter.LayerFilterValuePickerViewModel;
import app.location2.PositionFix;
import app.locationprofile.DatumTransformationViewModel;
import app.map.MapViewModel;
import app.offline2.LocalMapItem;
import app.offline2.StatefulItemBase;
import app.popup.PopupContainerViewModel;
import app.popup2.PopupMediaViewModel;
import app.sync2.SyncViewModel;
import app.encoding.ViewModelScopeKt;
import droppedpin.DroppedPinFeatureViewModel;
import fieldmaps.droppedpin.DroppedPinViewModel;
import droppedpin.FeatureFactoryProducer;
import droppedpin.FeatureOwnerProducer;
import droppedpin.FeatureStoreProducer;
import fieldmaps.droppedpin.IdentifyCoroutine;
import droppedpin.IdentifyFactoryProducer;
import droppedpin.IdentifyOwnerProducer;
import droppedpin.IdentifyStoreProducer;
import droppedpin.PinContent;
import resultlist.IdentifySegue;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.StartViewModel;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Shared LiveData observer; {@code kind} selects which of the bundled callbacks runs.
 * Most callbacks recompute the value of the mediator they are attached to.
 */
public final class ObserverDispatcher2 implements androidx.lifecycle.Observer<Object> {

	/**
	 * Selects the callback in onChanged; 0 to 15 each pick a case, and every other value falls to
	 * the popup-media default.
	 */
	public final int kind;
	/**
	 * Usually the MediatorLiveData being updated; for kind 3 a TabsBinding, for kind 5 an adapter,
	 * for kind 8 a FavoriteDetailsFragment.
	 */
	public final Object firstRef;
	/**
	 * Usually the object the callback reads from; for kind 1 a LocalMapItem, for kinds 3 and 5 the
	 * fragment, for kind 8 a Context.
	 */
	public final Object secondRef;

	public ObserverDispatcher2(int kind, Object firstRef, Object secondRef) {
		this.kind = kind;
		this.firstRef = firstRef;
		this.secondRef = secondRef;
	}

	/**
	 * The mediator goes to firstRef and the view model to secondRef, matching how the
	 * mediator-based cases cast them.
	 */
	public ObserverDispatcher2(ViewModel viewModel, MediatorLiveData mediatorLiveData, int kind) {
		this.kind = kind;
		this.secondRef = viewModel;
		this.firstRef = mediatorLiveData;
	}

	/**
	 * Each case checks its captured references for null, which throws before any state changes,
	 * then runs a single callback and returns.
	 */
	@Override
	public final void onChanged(Object o) {
		boolean it;
		MediatorLiveData mutableLiveData;
		Object obj2 = this.secondRef;
		Object obj3 = this.firstRef;
		switch (this.kind) {
			case 0:
				mutableLiveData = (MediatorLiveData) obj3;
				BrowseViewModel browseViewModel = (BrowseViewModel) obj2;
				Boolean bool = (Boolean) o;
				Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
				Intrinsics.checkNotNullParameter(browseViewModel, "this$0");
				// The delivered Boolean is not used; the empty-view flag is rebuilt from the
				// mediator and view model, so whichever source fires, the result is consistent.
				mutableLiveData.setValue(BrowseViewModel.shouldShowEmptyView(mutableLiveData, browseViewModel));
				return;
			case 1:
				MediatorLiveData mutableLiveData2 = (MediatorLiveData) obj3;
				LocalMapItem localMapItem = (LocalMapItem) obj2;
				StatefulItemBase.ItemStatus itemStatus2 = (StatefulItemBase.ItemStatus) o;
				Intrinsics.checkNotNullParameter(mutableLiveData2, "$this_apply");
				Intrinsics.checkNotNullParameter(localMapItem, "$dataItem");
				// Reads the item's own status rather than the delivered one; e.g. status
				// DOWNLOADING gives true, and an item that is not downloading but is syncing also
				// gives true.
				if (localMapItem.status.getValue() == StatefulItemBase.ItemStatus.DOWNLOADING || localMapItem.isSyncing()) {
					it = true;
				} else {
					it = false;
				}
				mutableLiveData2.setValue(Boolean.valueOf(it));
				return;
			case 2:
				mutableLiveData = (MediatorLiveData) obj3;
				StartViewModel startViewModel = (StartViewModel) obj2;
				Boolean it2 = (Boolean) o;
				Intrinsics.checkNotNullParameter(mutableLiveData, "$this_apply");
				Intrinsics.checkNotNullParameter(startViewModel, "this$0");
				// Readiness is recomputed from the whole StartViewModel, so the delivered Boolean
				// only acts as a trigger.
				mutableLiveData.setValue(StartViewModel.isStartReady(startViewModel));
				return;
			case 3:
				TabsBinding tabsBinding = (TabsBinding) obj3;
				DroppedPinFragment droppedPinFragment = (DroppedPinFragment) obj2;
				Integer position = (Integer) o;
				DroppedPinFragment.Companion companion = DroppedPinFragment.Companion;
				Intrinsics.checkNotNullParameter(tabsBinding, "$binding");
				Intrinsics.checkNotNullParameter(droppedPinFragment, "this$0");
				Intrinsics.checkNotNullExpressionValue(position, "tabPosition");
				// getTabAt returns null for a position outside the tab layout; selection is then
				// skipped, but the content lookup below still runs.
				TabLayout.Tab tabAt = tabsBinding.tabLayout.getTabAt(position.intValue());
				if (tabAt != null) {
					tabAt.select();
				}
				int intValue = position.intValue();
				// Position 1 shows the pin graphic on the tracks overlay and may start an
				// identify; every other position, e.g. 0, removes the graphic.
				if (intValue == 1) {
					Graphic graphic = droppedPinFragment.pinGraphic;
					if (graphic != null) {
						droppedPinFragment.getViewModel().mapViewModel.tracksOverlay.getGraphics().add(graphic);
					}
					DroppedPinViewModel viewModel = droppedPinFragment.getViewModel();
					Point location = droppedPinFragment.getViewModel().location;
					MapView mapView2 = viewModel.mapViewModel.getMapView();
					// A missing map view leaves locationToScreen null, so no identify runs.
					android.graphics.Point locationToScreen = mapView2 == null ? null : mapView2.locationToScreen(location);
					// Identify starts only for a new location: identifiedLocation is set before
					// launching, so returning to tab 1 at the same point does not relaunch it.
					if (locationToScreen != null && !Intrinsics.areEqual(viewModel.identifiedLocation, location)) {
						viewModel.identifiedLocation = location;
						// Results are cleared and the busy flag raised before the coroutine
						// starts, so observers never see old results alongside the new request.
						viewModel.identifyResults.setValue(null);
						viewModel.isIdentifying.setValue(Boolean.TRUE);
						CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new IdentifyCoroutine(viewModel, locationToScreen, null), 3);
					}
				} else {
					Graphic graphic2 = droppedPinFragment.pinGraphic;
					if (graphic2 != null) {
						droppedPinFragment.getViewModel().mapViewModel.tracksOverlay.getGraphics().remove(graphic2);
					}
				}
				// pinContents must be set by now; a null list throws IllegalStateException, and a
				// position past its end throws IndexOutOfBoundsException.
				ArrayList<PinContent> arrayList = droppedPinFragment.getViewModel().pinContents;
				if (arrayList == null) {
					throw new IllegalStateException("Required value was null.".toString());
				}
				PinContent pinContent = arrayList.get(intValue);
				// Re-selecting the content already shown does nothing, so no second fragment is
				// created for the same tab.
				if (!Intrinsics.areEqual(droppedPinFragment.getViewModel().selectedContent.getValue(), pinContent)) {
					if (pinContent instanceof PinContent.Feature) {
						// ViewModelLazy caches its instance, so both getValue calls below
						// configure the same DroppedPinFeatureViewModel with the pin location and
						// map view model.
						ViewModelLazy m = ViewModelLazyFactory.createViewModelLazy(droppedPinFragment, Reflection.getOrCreateKotlinClass(DroppedPinFeatureViewModel.class), new FeatureOwnerProducer(droppedPinFragment), new FeatureStoreProducer(droppedPinFragment), new FeatureFactoryProducer(droppedPinFragment));
						((DroppedPinFeatureViewModel) m.getValue()).location = droppedPinFragment.getViewModel().location;
						((DroppedPinFeatureViewModel) m.getValue()).setMapViewModel(droppedPinFragment.getViewModel().mapViewModel);
					} else if (pinContent instanceof PinContent.Identify) {
						ViewModelLazy m2 = ViewModelLazyFactory.createViewModelLazy(droppedPinFragment, Reflection.getOrCreateKotlinClass(IdentifySegue.class), new IdentifyOwnerProducer(droppedPinFragment), new IdentifyStoreProducer(droppedPinFragment), new IdentifyFactoryProducer(droppedPinFragment));
						((IdentifySegue) m2.getValue()).location = droppedPinFragment.getViewModel().location;
						((IdentifySegue) m2.getValue()).setMapViewModel(droppedPinFragment.getViewModel().mapViewModel);
					}
					// Records the choice so that the equality check above skips it on the next
					// event for the same tab.
					DroppedPinViewModel viewModel2 = droppedPinFragment.getViewModel();
					Intrinsics.checkNotNullParameter(pinContent, "pinContent");
					viewModel2.mutableSelectedContent.setValue(pinContent);
					FragmentManager childFragmentManager = droppedPinFragment.getChildFragmentManager();
					Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
					// A new BackStackRecord on the child fragment manager receives the tab
					// container id and the fragment made by createFragment().
					BackStackRecord backStackRecord = new BackStackRecord(childFragmentManager);
					backStackRecord.d(R.id.tabFragmentContainerView, pinContent.createFragment());
					backStackRecord.f(true);
					return;
				}
				return;
			case 4:
				MediatorLiveData mutableLiveData3 = (MediatorLiveData) obj3;
				BaseViewModel baseViewModel = (BaseViewModel) obj2;
				TextBoxListItem it3 = (TextBoxListItem) o;
				Intrinsics.checkNotNullParameter(mutableLiveData3, "$this_apply");
				Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
				mutableLiveData3.setValue(BaseViewModel.hasPopupFields(baseViewModel));
				return;
			case 5:
				EditMultipleFragment.EditMultipleItemAdapter editMultipleItemAdapter = (EditMultipleFragment.EditMultipleItemAdapter) obj3;
				EditMultipleFragment editMultipleFragment = (EditMultipleFragment) obj2;
				List list = (List) o;
				int i = EditMultipleFragment.BASE_INDEX;
				Intrinsics.checkNotNullParameter(editMultipleItemAdapter, "$featureListAdapter");
				Intrinsics.checkNotNullParameter(editMultipleFragment, "this$0");
				// The adapter gets the delivered list as is; the options menu is rebuilt only
				// while the fragment is attached, since getActivity returns null otherwise.
				editMultipleItemAdapter.submitList(list);
				Activity activity = editMultipleFragment.getActivity();
				if (activity != null) {
					activity.invalidateOptionsMenu();
					return;
				}
				return;
			case 6:
				MediatorLiveData mutableLiveData4 = (MediatorLiveData) obj3;
				PopupValuePickerViewModel popupValuePickerViewModel = (PopupValuePickerViewModel) obj2;
				String it4 = (String) o;
				Intrinsics.checkNotNullParameter(mutableLiveData4, "$this_apply");
				Intrinsics.checkNotNullParameter(popupValuePickerViewModel, "this$0");
				// This helper takes the mediator as an argument instead of returning a value for
				// it; cases 7, 12, 13, 14, 15 and the default follow the same pattern.
				PopupValuePickerViewModel.updateEmptyStateTitle(mutableLiveData4, popupValuePickerViewModel);
				return;
			case 7:
				MediatorLiveData mutableLiveData5 = (MediatorLiveData) obj3;
				RadioButtonsListItem radioButtonsListItem = (RadioButtonsListItem) obj2;
				String it5 = (String) o;
				Intrinsics.checkNotNullParameter(mutableLiveData5, "$this_apply");
				Intrinsics.checkNotNullParameter(radioButtonsListItem, "this$0");
				RadioButtonsListItem.updateDisplayText(mutableLiveData5, radioButtonsListItem);
				return;
			case 8:
				// Here the references are a fragment and a Context rather than a mediator; the
				// delivered compass line is ignored and only the title is refreshed.
				FavoriteDetailsFragment favoriteDetailsFragment = (FavoriteDetailsFragment) obj3;
				Context context = (Context) obj2;
				CompassNavigationLine compassNavigationLine = (CompassNavigationLine) o;
				int i2 = FavoriteDetailsFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(favoriteDetailsFragment, "this$0");
				Intrinsics.checkNotNullParameter(context, "$context");
				favoriteDetailsFragment.refreshFavoriteTitle(context);
				return;
			case 9:
				MediatorLiveData mutableLiveData6 = (MediatorLiveData) obj3;
				FavoritesViewModel favoritesViewModel = (FavoritesViewModel) obj2;
				Boolean it6 = (Boolean) o;
				Intrinsics.checkNotNullParameter(mutableLiveData6, "$this_apply");
				Intrinsics.checkNotNullParameter(favoritesViewModel, "this$0");
				mutableLiveData6.setValue(FavoritesViewModel.isShowingEmpty(favoritesViewModel));
				return;
			case 10:
				MediatorLiveData mutableLiveData7 = (MediatorLiveData) obj3;
				DatumTransformationViewModel datumTransformationViewModel = (DatumTransformationViewModel) obj2;
				DatumTransformationViewModel.DatumTransformationStatus datumTransformationStatus = (DatumTransformationViewModel.DatumTransformationStatus) o;
				Intrinsics.checkNotNullParameter(mutableLiveData7, "$this_apply");
				Intrinsics.checkNotNullParameter(datumTransformationViewModel, "this$0");
				// The delivered status is not passed on; the text is rebuilt from the view model
				// as a whole.
				mutableLiveData7.setValue(DatumTransformationViewModel.buildStatusText(datumTransformationViewModel));
				return;
			case 11:
				MediatorLiveData mutableLiveData8 = (MediatorLiveData) obj3;
				SyncViewModel syncViewModel = (SyncViewModel) obj2;
				List list2 = (List) o;
				Intrinsics.checkNotNullParameter(mutableLiveData8, "$this_apply");
				Intrinsics.checkNotNullParameter(syncViewModel, "this$0");
				// The delivered list is not passed on; isSyncAllowed decides from the whole
				// SyncViewModel.
				mutableLiveData8.setValue(SyncViewModel.isSyncAllowed(syncViewModel));
				return;
			case 12:
				MediatorLiveData mutableLiveData9 = (MediatorLiveData) obj3;
				MapViewModel mapViewModel = (MapViewModel) obj2;
				PositionFix locationFix2 = (PositionFix) o;
				MapViewModel.Companion companion2 = MapViewModel.Companion;
				Intrinsics.checkNotNullParameter(mutableLiveData9, "$this_apply");
				Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
				MapViewModel.updateLocationReady(mutableLiveData9, mapViewModel);
				return;
			case 13:
				// Case 13 and the default pass the view model before the mediator, the reverse of
				// the other helper calls.
				CompassViewModel compassViewModel = (CompassViewModel) obj2;
				MediatorLiveData mutableLiveData10 = (MediatorLiveData) obj3;
				Geometry it7 = (Geometry) o;
				KProperty<Object>[] propertyArr = CompassViewModel.delegates;
				Intrinsics.checkNotNullParameter(compassViewModel, "this$0");
				Intrinsics.checkNotNullParameter(mutableLiveData10, "$this_apply");
				CompassViewModel.updateNearestPoint(compassViewModel, mutableLiveData10);
				return;
			case 14:
				LayerFilterValuePickerViewModel layerFilterValuePickerViewModel = (LayerFilterValuePickerViewModel) obj2;
				MediatorLiveData mutableLiveData11 = (MediatorLiveData) obj3;
				List list3 = (List) o;
				Intrinsics.checkNotNullParameter(layerFilterValuePickerViewModel, "this$0");
				Intrinsics.checkNotNullParameter(mutableLiveData11, "$this_apply");
				LayerFilterValuePickerViewModel.updateSubtitle(mutableLiveData11, layerFilterValuePickerViewModel);
				return;
			case 15:
				MediatorLiveData mutableLiveData12 = (MediatorLiveData) obj3;
				PopupContainerViewModel popupContainerViewModel = (PopupContainerViewModel) obj2;
				ArcGISFeature arcGISFeature = (ArcGISFeature) o;
				Intrinsics.checkNotNullParameter(mutableLiveData12, "$this_apply");
				Intrinsics.checkNotNullParameter(popupContainerViewModel, "this$0");
				PopupContainerViewModel.updateSubtitle(mutableLiveData12, popupContainerViewModel);
				return;
			// Any kind outside 0 to 15 lands here and expects a PopupMediaViewModel and a
			// MediatorLiveData.
			default:
				PopupMediaViewModel popupMediaViewModel = (PopupMediaViewModel) obj2;
				MediatorLiveData mutableLiveData13 = (MediatorLiveData) obj3;
				PopupMedia popupMedia = (PopupMedia) o;
				Intrinsics.checkNotNullParameter(popupMediaViewModel, "this$0");
				Intrinsics.checkNotNullParameter(mutableLiveData13, "$this_apply");
				PopupMediaViewModel.updateTitle(popupMediaViewModel, mutableLiveData13);
				return;
		}
	}
}
