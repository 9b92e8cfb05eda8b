/*
 * Dispatches LiveData change notifications to one of fifteen behaviours, chosen by an integer kind
 * fixed at construction, so one Observer class serves many view models and fragments. Each
 * instance holds two captured objects: usually a view model or item as the owner, and a
 * MediatorLiveData as the target. Most kinds ignore the emitted value and recompute the target's
 * value from the owner. Kind 5 drives the main fragment's floor panel, kind 10 sets a layer's busy
 * flag and subtitle from a load error, and kind 12 refreshes a media pager.
 */
package app.browse;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;

import app.browse2.BrowseItem;
import app.browse2.TracksBrowseItem;
import app.browse3.DownloadMapAreaViewModel;
import app.favorites.FavoritesViewModel;
import app.velmeza.PopupValuePickerViewModel;
import app.melriria.PanelState;
import app.layers.LayerInfo;
import app.layers.LayerInfoItem;
import app.layers.LayerListItemViewModel;
import app.locationprofile.DatumTransformationViewModel;
import app.editing.EditFeatureViewModel;
import app.offline2.LocalMapItem;
import app.offline2.StatefulItemBase;
import app.popup.expression.PopupExpressionManager;
import app.popup2.PopupMediaViewModel;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.extensions.ErrorExtensionsKt;
import popup.details.PopupDetailsViewModel;
import popup.elements.PopupElementListAdapter;
import popupui.soldania.SoldaNiaResultsViewModel;
import veltevio.VelteVioPendingHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.ActivityCreationExtrasGetter;
import com.esri.fieldmaps.MainFragmentViewModelFactoryGetter;
import com.esri.fieldmaps.MainFragmentViewModelStoreAccessor;
import com.esri.fieldmaps.R;
import com.esri.mapping.tools.compass.MapViewCompassButton;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.popupui.details.PopupMediaFragment;

import java.util.List;

public final class LiveDataObserver implements Observer {
    /**
     * Selects the branch of onChanged. Values 0 through 13 have their own case, and every other
     * value takes the default branch.
     */
    public final int kind;

    /**
     * The object that is written to or acted on: a MediatorLiveData in most kinds, the
     * MainFragment in kind 5, the layer item view model in kind 10 and the list adapter in kind
     * 12.
     */
    public final Object target;

    /**
     * The object the new value is derived from or that supplies context, such as a view model,
     * browse item, layers fragment or one-shot flag. It is cast to the type its kind expects, so a
     * mismatch throws ClassCastException on the first change.
     */
    public final Object owner;

    /**
     * Takes the target before the owner. The second constructor takes them in the opposite order
     * and takes the kind last, so arguments must match the constructor used.
     */
    public LiveDataObserver(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.owner = obj2;
    }

    /**
     * Form used for the view-model kinds: it stores the view model as owner and the mediator as
     * target.
     */
    public LiveDataObserver(ViewModel viewModel, MediatorLiveData mediatorLiveData, int i) {
        this.kind = i;
        this.owner = viewModel;
        this.target = mediatorLiveData;
    }

    /**
     * Casts owner, target and the emitted value to the types the active kind expects, checks the
     * captured references are non-null, then performs that kind's update. LiveData calls observers
     * on the main thread, which setValue on the targets requires.
     */
    @Override
    public final void onChanged(Object obj) {
        Object obj2 = this.owner;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0 /*0*/: {
                MediatorLiveData mediatorLiveDataThis_apply = (MediatorLiveData) obj3;
                BrowseListViewModel browseViewModel2Var = (BrowseListViewModel) obj2;
                List resources = (List) obj;
                Intrinsics.checkNotNullParameter(mediatorLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(browseViewModel2Var, "this$0");

                // The emitted resource list is not read; the empty-view flag is recomputed from
                // the mediator and the view model together, so any source change triggers the same
                // recomputation.
                mediatorLiveDataThis_apply.setValue(BrowseListViewModel.shouldShowEmptyView(mediatorLiveDataThis_apply, browseViewModel2Var));
                return;
            }
            case 1 /*1*/: {
                MutableLiveData mutableLiveDataThis_apply = (MediatorLiveData) obj3;
                BrowseItem browseItemThis$0 = (BrowseItem) obj2;
                Boolean localDeletedByUser = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mutableLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(browseItemThis$0, "this$0");

                // The deleted-by-user Boolean only acts as a trigger; offline availability is read
                // back from the browse item.
                mutableLiveDataThis_apply.setValue(BrowseItem.isOfflineAvailable(browseItemThis$0));
                return;
            }
            case 2 /*2*/: {
                MutableLiveData mutableLiveDataThis_apply = (MediatorLiveData) obj3;
                LocalMapItem dataItem = (LocalMapItem) obj2;
                LocalMapItem.SyncState syncState = (LocalMapItem.SyncState) obj;
                Intrinsics.checkNotNullParameter(mutableLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(dataItem, "$dataItem");

                // True while the item's status is DOWNLOADING or the item reports it is syncing.
                // For example, a DOWNLOADING item gives true whatever sync state was emitted.
                mutableLiveDataThis_apply.setValue((dataItem.status.getValue() == StatefulItemBase.ItemStatus.DOWNLOADING) || dataItem.isSyncing());
                return;
            }
            case 3 /*3*/: {
                MutableLiveData<Boolean> mutableLiveDataThis_apply = (MediatorLiveData) obj3;
                TracksBrowseItem this$0 = (TracksBrowseItem) obj2;
                Boolean trackSize = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mutableLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The emitted Boolean is ignored, and the sharing flag is re-derived from the
                // tracks item.
                mutableLiveDataThis_apply.setValue(TracksBrowseItem.isSharingBlocked(this$0));
                return;
            }
            case 4 /*4*/: {
                MutableLiveData mutableLiveDataThis_apply = (MediatorLiveData) obj3;
                DownloadMapAreaViewModel downloadMapAreaViewModelaccess$this$0 = (DownloadMapAreaViewModel) obj2;
                Boolean bool = (Boolean) obj;

                Intrinsics.checkNotNullParameter(mutableLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(downloadMapAreaViewModelaccess$this$0, "this$0");
                // Whether download is allowed is recomputed from the whole view model each time
                // the watched Boolean changes.
                mutableLiveDataThis_apply.setValue(downloadMapAreaViewModelaccess$this$0.computeDownloadAllowed());
                return;
            }
            case 5 /*5*/: {
                MainFragment mainFragmentThis$0 = (MainFragment) obj3;
                Ref.BooleanRef ignoreFirstPickerStateValue = (Ref.BooleanRef) obj2;
                PanelState panelState = (PanelState) obj;
                MainFragment.Companion companion = MainFragment.Companion;

                Intrinsics.checkNotNullParameter(mainFragmentThis$0, "this$0");
                Intrinsics.checkNotNullParameter(ignoreFirstPickerStateValue, "$ignoreFirstPickerStateValue");

                // The compass rotation is refreshed on every panel state change, including the
                // first one that is skipped below. A missing compass button throws as an
                // uninitialised property.
                MapViewCompassButton mapViewCompassButton8 = mainFragmentThis$0.getCompassButton();
                if (mapViewCompassButton8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compassButton");
                    throw null;
                }
                mapViewCompassButton8.updateRotation();
                // The flag shared with the registering code swallows the first emission after
                // registration and is then cleared, so later states are handled.
                if (ignoreFirstPickerStateValue.element) {
                    ignoreFirstPickerStateValue.element = false;
                    return;
                }
                // For any state other than Expanded, the bottom sheet is hidden only when it
                // currently shows the floor details graph; any other sheet stays open.
                if (panelState != PanelState.Expanded) {
                    if (mainFragmentThis$0.getBottomSheetNavController().getTargetId() == R.navigation.floor_details_navigation) {
                        mainFragmentThis$0.getBottomSheetNavController().hideSheet();
                        return;
                    }
                    return;
                }
                // The pending-floor holder is resolved through a view model lazy built from the
                // main fragment's store, extras and factory accessors, so it is the same instance
                // wherever those providers resolve it.
                VelteVioPendingHolder velteVioPendingHolderaccess$getPendingFloorHolder = (VelteVioPendingHolder) FragmentViewModelLazyKt.createViewModelLazy(mainFragmentThis$0,
                        Reflection.getOrCreateKotlinClass(VelteVioPendingHolder.class),
                        (kotlin.jvm.functions.Function0) new MainFragmentViewModelStoreAccessor(mainFragmentThis$0),
                        new ActivityCreationExtrasGetter(mainFragmentThis$0),
                        new MainFragmentViewModelFactoryGetter(mainFragmentThis$0)
                ).getValue();

                // The pending floor is stored before the panel opens, so it is already set when
                // the floor details graph is opened on the next line. Scrolling to the current
                // level comes last.
                velteVioPendingHolderaccess$getPendingFloorHolder.pendingFloor = mainFragmentThis$0.getViewModel().getMelriRia();
                mainFragmentThis$0.openMapPanel(R.navigation.floor_details_navigation);
                mainFragmentThis$0.scrollMelriRiaToCurrentLevel();
                return;
            }
            case 6 /*6*/: {
                MutableLiveData mutableLiveDataThis_apply = (MediatorLiveData) obj3;
                EditFeatureViewModel editFeatureViewModelthis$0 = (EditFeatureViewModel) obj2;
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(mutableLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(editFeatureViewModelthis$0, "this$0");

                // The auto-pan mode is only a trigger; the status colour resource is recomputed
                // from the edit view model.
                mutableLiveDataThis_apply.setValue(editFeatureViewModelthis$0.getStatusColorRes());
                return;
            }
            case 7 /*7*/: {
                PopupValuePickerViewModel popupValuePickerViewModelthis$0 = (PopupValuePickerViewModel) obj2;
                MediatorLiveData mediatorLiveDataThis_apply = (MediatorLiveData) obj3;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(popupValuePickerViewModelthis$0, "this$0");
                Intrinsics.checkNotNullParameter(mediatorLiveDataThis_apply, "$this_apply");

                // This helper writes into the mediator itself instead of returning a value, so
                // nothing is set here.
                PopupValuePickerViewModel.updateEmptyStateSubtitle(mediatorLiveDataThis_apply, popupValuePickerViewModelthis$0);
                return;
            }
            case 8 /*8*/: {
                MutableLiveData mutableLiveDataThis_apply = (MediatorLiveData) obj3;
                FavoritesViewModel favoritesViewModelthis$0 = (FavoritesViewModel) obj2;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(mutableLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(favoritesViewModelthis$0, "this$0");

                // The favourites list is not read; emptiness is recomputed through the companion
                // helper.
                mutableLiveDataThis_apply.setValue(FavoritesViewModel.Companion.isShowingEmpty(favoritesViewModelthis$0));
                return;
            }
            case 9 /*9*/: {
                MutableLiveData mutableLiveDataThis_apply = (MediatorLiveData) obj3;
                DatumTransformationViewModel datumTransformationViewModelthis$0 = (DatumTransformationViewModel) obj2;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(mutableLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(datumTransformationViewModelthis$0, "this$0");

                // The emitted Integer is ignored, and the status text is rebuilt from the view
                // model.
                mutableLiveDataThis_apply.setValue(DatumTransformationViewModel.buildStatusText(datumTransformationViewModelthis$0));
                return;
            }
            case 10 /*10*/: {
                LayerListItemViewModel layerListItemViewModelitem = (LayerListItemViewModel) obj3;
                LayersFragment thisthis$0 = (LayersFragment) obj2;
                ArcGISRuntimeException throwable = (ArcGISRuntimeException) obj;
                Intrinsics.checkNotNullParameter(layerListItemViewModelitem, "$item");
                Intrinsics.checkNotNullParameter(thisthis$0, "this$0");
                // Errors are tested from most specific to least: certificate, then sign-in, then
                // unsupported type, then any other error. A null error falls to the final branch.
                // Each branch reads strings from the fragment's context, which throws if the
                // fragment is detached.
                if (throwable != null ? ErrorExtensionsKt.isCertificateError(throwable) : false) {
                    LayerInfo layerInfo = layerListItemViewModelitem.layerInfo;
                    layerInfo.getBusy().setValue(Boolean.FALSE);
                    layerInfo.getSubtitle().setValue(thisthis$0.requireContext().getString(R.string.layer_untrusted_certificate));
                    return;
                } else if (throwable != null ? ErrorExtensionsKt.isSignInRequired(throwable) : false) {
                    LayerInfo layerInfo = layerListItemViewModelitem.layerInfo;
                    // Unlike the other branches, a sign-in error leaves the layer marked busy.
                    layerInfo.getBusy().setValue(Boolean.TRUE);
                    layerInfo.getSubtitle().setValue(thisthis$0.requireContext().getString(R.string.layer_sign_in_required));
                    return;
                } else if (throwable != null ? ErrorExtensionsKt.isUnsupportedLayerType(throwable) : false) {
                    LayerInfo layerInfo = layerListItemViewModelitem.layerInfo;
                    layerInfo.getBusy().setValue(Boolean.FALSE);
                    layerInfo.getSubtitle().setValue(thisthis$0.requireContext().getString(R.string.layer_unsupported_type));
                    return;
                } else if (throwable != null) {
                    LayerInfo layerInfo = layerListItemViewModelitem.layerInfo;
                    layerInfo.getBusy().setValue(Boolean.FALSE);
                    layerInfo.getSubtitle().setValue(thisthis$0.requireContext().getString(R.string.layer_failed_to_load));
                    return;
                } else {
                    // With no error, the busy flag is cleared and the subtitle is chosen from the
                    // layer itself. A filterable layer gets the not-offline-enabled text first;
                    // otherwise a loadable in FAILED_TO_LOAD gets the failure text.
                    LayerInfo layerInfo = layerListItemViewModelitem.layerInfo;
                    layerInfo.getBusy().setValue(Boolean.FALSE);
                    if (layerInfo.canFilter()) {
                        layerInfo.getSubtitle().setValue(thisthis$0.requireContext().getString(R.string.layer_not_offline_enabled));
                        return;
                    }
                    Loadable loadable = layerInfo.getLoadable();
                    if ((loadable != null ? loadable.getLoadStatus() : null) == LoadStatus.FAILED_TO_LOAD) {
                        layerInfo.getSubtitle().setValue(thisthis$0.requireContext().getString(R.string.layer_failed_to_load));
                        return;
                    }
                    Loadable loadable1 = layerInfo.getLoadable();
                    // A LOADED layer has its subtitle set to an empty string only when it is not a
                    // LayerInfoItem or has no filter. With a filter, with any other load status,
                    // or with no loadable, the subtitle keeps its previous value.
                    if ((loadable1 != null ? loadable1.getLoadStatus() : null) == LoadStatus.LOADED) {
                        LayerInfoItem filterItem = layerInfo instanceof LayerInfoItem ? (LayerInfoItem) layerInfo : null;
                        if ((filterItem != null ? filterItem.getFilter() : null) == null) {
                            layerInfo.getSubtitle().setValue("");
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
            }
            case 11 /*11*/: {
                MutableLiveData mutableLiveDataThis_apply = (MediatorLiveData) obj3;
                PopupDetailsViewModel popupDetailsViewModelthis$0 = (PopupDetailsViewModel) obj2;
                List list = (List) obj;
                KProperty<Object>[] kPropertyArr = null;

                Intrinsics.checkNotNullParameter(mutableLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(popupDetailsViewModelthis$0, "this$0");
                // The item list is only a trigger; the combined items are rebuilt from the view
                // model.
                mutableLiveDataThis_apply.setValue(popupDetailsViewModelthis$0.combineItems());
                return;
            }
            case 12 /*12*/: {
                PopupElementListAdapter popupElementListAdapterAdapter = (PopupElementListAdapter) obj3;
                PopupMediaFragment popupMediaFragmentthis$0 = (PopupMediaFragment) obj2;
                List list = (List) obj;
                int i = PopupMediaFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(popupElementListAdapterAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(popupMediaFragmentthis$0, "this$0");
                // The new media list goes to the adapter first. The pager then jumps, without
                // animation, to the page index held by the view model; a missing pager throws as
                // an uninitialised property.
                popupElementListAdapterAdapter.submitList(list);
                ViewPager2 viewPager23 = popupMediaFragmentthis$0.viewPager;
                if (viewPager23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                }
                int i2 = popupMediaFragmentthis$0.getViewModel().currentPage;
                // throws IllegalStateException while the pager is being fake-dragged
                viewPager23.setCurrentItem(i2, false);
                return;
            }
            case 13 /*13*/: {
                MutableLiveData mutableLiveDataThis_apply = (MediatorLiveData) obj3;
                SoldaNiaResultsViewModel soldaNiaResultsViewModelthis$0 = (SoldaNiaResultsViewModel) obj2;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(mutableLiveDataThis_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(soldaNiaResultsViewModelthis$0, "this$0");

                // Selection state is recomputed from the results view model; the emitted list is
                // ignored.
                mutableLiveDataThis_apply.setValue(soldaNiaResultsViewModelthis$0.hasSelection());
                return;
            }
            default: {
                PopupMediaViewModel popupMediaViewModelthis$0 = (PopupMediaViewModel) obj2;
                MediatorLiveData mediatorLiveDataThis_apply = (MediatorLiveData) obj3;
                PopupExpressionManager popupExpressionManager = (PopupExpressionManager) obj;
                Intrinsics.checkNotNullParameter(popupMediaViewModelthis$0, "this$0");
                Intrinsics.checkNotNullParameter(mediatorLiveDataThis_apply, "$this_apply");

                // Reached for kind 14 or any other unlisted kind. The helper writes the title into
                // the mediator, and the emitted expression manager is not read.
                PopupMediaViewModel.updateTitle(popupMediaViewModelthis$0, mediatorLiveDataThis_apply);
                return;
            }
        }
    }
}
