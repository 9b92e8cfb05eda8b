/*
 * Routes LiveData changes to one of seventeen handlers chosen by an id fixed at construction:
 * cases 0 to 15 plus a default for every other id. The target field carries whatever that handler
 * acts on, such as a fragment, list adapter, mode watcher, mediator, search field, action state or
 * function. Each branch casts target to the type it expects, so pairing an id with the wrong
 * target throws ClassCastException on the first emission. Several branches only forward a list to
 * ListAdapter.submitList; others dismiss dialogs, relaunch coroutines, rebuild sectioned lists,
 * consume one-shot events or resize a bottom sheet.
 */
package com.esri.fieldmaps;

import android.content.Intent;
import android.content.res.Resources;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.quavefen.QuaveFenFragment;
import com.esri.fieldmaps.legend.LegendFragment;
import com.esri.fieldmaps.profile.GpsDevicesFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;
import com.esri.fieldmaps.profile.locationprofile.MapSpatialReferencePickerFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import callbacks.ListCommitCallback;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;
import app.editing.CoroutineLauncher;
import core.IdleMode;
import app.ui.actions.PictureMarkerGraphic;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.legend.LegendScaleUpdater;
import modes.ModeWatcher;
import androidx.lifecycle.LifecycleOwnerKt;
import app.search2.PlaceSearchViewModel;
import popup.details.GraphicCallback;
import popup.details.PopupDetailsFragment;
import popup.details.PopupDetailsViewModel;
import app.location2.PositionFix;
import app.locationprofile.PromptProfileNameCoroutine;
import popupui.soldania.SectionList;
import popupui.soldania.FeatureItemViewModel;
import popupui.soldania.SoldaNiaResultsViewModel;

public final class CallbackObserver implements Observer {
    public final int id;
    public final Object target;

    /**
     * Arguments arrive target first and id second; both stay fixed, so one instance always runs
     * the same branch.
     */
    public CallbackObserver(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Only case 2 reads this flag; it starts false, so a null or idle mode leaves the watcher
        // inactive.
        boolean z = false;
        switch (this.id) {
            case 0:
                StartFragment this$0 = (StartFragment) this.target;
                Boolean isLoading = (Boolean) obj;
                int i = StartFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                androidx.appcompat.app.AlertDialog dialog;
                // Loading turning false closes the held dialog if there is one; a true value, or
                // no dialog, changes nothing.
                if (!isLoading.booleanValue() && (dialog = this$0.loadingDialog) != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                EditFeatureFragment this$02 = (EditFeatureFragment) this.target;
                ConsumableEvent event = (ConsumableEvent) obj;
                int i2 = EditFeatureFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                androidx.activity.result.ActivityResultLauncher launcher = this$02.pickFileActivityLauncher;
                // The launcher must be set before this event fires; if the field was never set,
                // this throws instead of launching.
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chooseFileActivityLauncher");
                    throw null;
                }
                // Builds a system document picker limited to openable documents; the wildcard type
                // is narrowed by the MIME list below to PDF, Word, Excel, plain text and CSV, and
                // several files may be chosen at once.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain", "text/csv"});
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                // Any exception from launch is caught, and the event ends with no picker and no
                // error shown.
                try {
                    launcher.launch(intent);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                ModeWatcher this$03 = (ModeWatcher) this.target;
                MapMode mode = (MapMode) obj;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Active means a non-null mode that is not IdleMode; the flag is stored before
                // deactivate runs, and an active mode triggers no further call here.
                if (mode != null && !(mode instanceof IdleMode)) {
                    z = true;
                }
                this$03.active = z;
                if (!z) {
                    this$03.deactivate();
                    return;
                }
                return;
            case 3:
                // Hands the emitted list straight to the adapter, which diffs it against its
                // current list.
                ListAdapter detailsAdapter = (QuaveFenFragment.QuaveFenAdapter) this.target;
                List list = (List) obj;
                int i3 = 0;
                Intrinsics.checkNotNullParameter(detailsAdapter, "$detailsAdapter");
                detailsAdapter.submitList(list);
                return;
            case 4:
                LegendFragment this$04 = (LegendFragment) this.target;
                Double d = (Double) obj;
                int i4 = 0;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // The previous job is cancelled first so an earlier scale's update does not keep
                // running alongside the new one; mapJob then holds the new job so the next change
                // can cancel it.
                Job job = this$04.mapJob;
                if (job != null) {
                    job.cancel(null);
                }
                this$04.mapJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this$04), null, null, (scope, continuation) -> new LegendScaleUpdater(this$04, d).update(continuation), 3);
                return;
            case 5:
                // Same forwarding as case 3, here for the location provider adapter.
                ListAdapter devicesAdapter = (GpsDevicesFragment.LocationProviderAdapter) this.target;
                List list2 = (List) obj;
                int i5 = 0;
                Intrinsics.checkNotNullParameter(devicesAdapter, "$adapter");
                devicesAdapter.submitList(list2);
                return;
            case 6:
                // Forwards the predefined profile list to its adapter unchanged.
                ListAdapter profileAdapter = (LocationProfilesFragment.PredefinedLocationProfileAdapter) this.target;
                List list3 = (List) obj;
                int i6 = LocationProfilesFragment.$stable;
                Intrinsics.checkNotNullParameter(profileAdapter, "$predefinedLocationProfileAdapter");
                profileAdapter.submitList(list3);
                return;
            case 7:
                MapSpatialReferencePickerFragment this$05 = (MapSpatialReferencePickerFragment) this.target;
                Boolean bool = (Boolean) obj;
                int i7 = 0;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "isVisible");
                // Only a true visibility value launches PromptProfileNameCoroutine on the main
                // dispatcher, tied to the fragment's lifecycle scope; false does nothing.
                if (bool.booleanValue()) {
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this$05), MainDispatcherLoader.dispatcher, null, new PromptProfileNameCoroutine(this$05, null), 2);
                    return;
                }
                return;
            case 8:
                IdentifyResultListFragment this$06 = (IdentifyResultListFragment) this.target;
                List list4 = (List) obj;
                int i8 = IdentifyResultListFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                IdentifyResultListFragment.ResultAdapter adapter = this$06.resultAdapter;
                // An unset resultAdapter throws here rather than dropping the list.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(list4, "sections");
                // The adapter keeps the raw sections as well as the flattened list submitted
                // below.
                adapter.sections = list4;
                // Every header is first marked selected, then the first is set back to false; with
                // sections A, B and C the result is A false, B true, C true.
                Iterator it = list4.iterator();
                while (it.hasNext()) {
                    ((IdentifyResultListFragment.Section) it.next()).header.selected.setValue(Boolean.TRUE);
                }
                // An empty result submits an empty list and returns before get(0), which would
                // throw on an empty list.
                if (list4.size() == 0) {
                    adapter.submitList(EmptyList.INSTANCE);
                    return;
                }
                ((IdentifyResultListFragment.Section) list4.get(0)).header.selected.setValue(Boolean.FALSE);
                // Flattens the sections into one list: two sections holding items a, b and c yield
                // header1, a, b, header2, c.
                ArrayList arrayList = new ArrayList();
                for (IdentifyResultListFragment.Section section : (List<IdentifyResultListFragment.Section>) list4) {
                    // each section contributes its header followed by its items
                    kotlin.collections.CollectionsKt.addAll(arrayList, kotlin.collections.CollectionsKt.plus((Collection) kotlin.collections.CollectionsKt.listOf(section.header), (Iterable) section.items));
                }
                // The ListCommitCallback runs after the adapter commits this list, with the
                // fragment and adapter it was given.
                adapter.submitList(arrayList, new ListCommitCallback(11, this$06, adapter));
                return;
            case 9:
                MediatorLiveData this_apply = (MediatorLiveData) this.target;
                String str = (String) obj;
                KProperty[] properties = null;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // Any string emitted, even a repeat, resets the mediator's value to null; the
                // string itself is not read.
                this_apply.setValue(null);
                return;
            case 10:
                ListAdapter filterAdapter = (LayerFilterEditorFragment.FilterAdapter) this.target;
                List list5 = (List) obj;
                int i9 = 0;
                Intrinsics.checkNotNullParameter(filterAdapter, "$adapter");
                filterAdapter.submitList(list5);
                return;
            case 11:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                Boolean bool2 = (Boolean) obj;
                int i10 = 0;
                // The search field may be absent; when present, its enabled state follows the
                // emitted Boolean, and a null Boolean fails the not-null check.
                if (searchAutoComplete != null) {
                    Intrinsics.checkNotNullExpressionValue(bool2, "it");
                    searchAutoComplete.setEnabled(bool2.booleanValue());
                    return;
                }
                return;
            case 12:
                PopupDetailsFragment this$07 = (PopupDetailsFragment) this.target;
                PictureMarkerGraphic result = (PictureMarkerGraphic) obj;
                int i11 = PopupDetailsFragment.INDEX_NONE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // The new graphic result, possibly null, is stored on the feature view model
                // first.
                this$07.getFeatureViewModel().getGraphicData().setValue(result);
                PopupDetailsViewModel selectionViewModel = this$07.getPopupViewModel();
                // A null result gives the callback a null graphic instead of skipping it, so the
                // action provider is replaced on every emission.
                Graphic graphic = result != null ? result.graphic : null;
                GraphicCallback callback = new GraphicCallback(this$07, graphic);
                KProperty property = null;
                selectionViewModel.setActionProvider(callback);
                // Refresh comes last so it runs with the new provider already set.
                this$07.getPopupViewModel().refreshDetails();
                return;
            case 13:
                PopupDetailsFragment.ActionState this$08 = (PopupDetailsFragment.ActionState) this.target;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // If the menu item does not exist yet the change is dropped; otherwise its enabled
                // state mirrors the emitted flag.
                MenuItem menuItem = this$08.menuItem;
                if (menuItem != null) {
                    Intrinsics.checkNotNullExpressionValue(bool3, "it");
                    menuItem.setEnabled(bool3.booleanValue());
                    return;
                }
                return;
            case 14:
                SoldaNiaResultsFragment this$09 = (SoldaNiaResultsFragment) this.target;
                PositionFix format = (PositionFix) obj;
                int i12 = SoldaNiaResultsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                SoldaNiaResultsViewModel viewModel = this$09.getViewModel();
                // The unit system is read once before the loop; if null, it becomes IMPERIAL at
                // the first feature item, and later items reuse that value.
                UnitSystem d2 = this$09.getViewModel().getUnitSystem().getValue();
                List d3 = (List) viewModel.getDisplayedSections().getValue();
                // With no displayed sections nothing is updated, and the emitted position is not
                // kept for later.
                if (d3 != null) {
                    // Items of every section are gathered into one list, dropping section
                    // boundaries.
                    ArrayList arrayList2 = new ArrayList();
                    for (SectionList section : (List<SectionList>) d3) {
                        kotlin.collections.CollectionsKt.addAll(arrayList2, (Iterable) section.items);
                    }
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        ScopedListItem item = (ScopedListItem) it2.next();
                        // Items that are not FeatureItemViewModel are skipped; each feature item
                        // gets its name source replaced by a location string.
                        if (!(item instanceof FeatureItemViewModel)) {
                            item = null;
                        }
                        FeatureItemViewModel soldaNiaFeatureSectionTableItem = (FeatureItemViewModel) item;
                        if (soldaNiaFeatureSectionTableItem != null) {
                            Resources resources = viewModel.getApplication().getResources();
                            Intrinsics.checkNotNullExpressionValue(resources, "getApplication<Application>().resources");
                            MutableLiveData<String> m = soldaNiaFeatureSectionTableItem.getNameSource();
                            Geometry geometry = soldaNiaFeatureSectionTableItem.getFeature().getGeometry();
                            Envelope extent;
                            Point center;
                            // The reference point is the center of the feature's geometry extent;
                            // a missing geometry or extent passes a null point to formatLocation.
                            if (geometry != null && (extent = geometry.getExtent()) != null) {
                                center = extent.getCenter();
                            } else {
                                center = null;
                            }
                            if (d2 == null) {
                                d2 = UnitSystem.IMPERIAL;
                            }
                            // Example: sections holding two feature items and one other item set
                            // two name sources, each formatted from the same position fix and its
                            // own center.
                            m.setValue(app.map.LocationDistanceKt.formatLocation(resources, format, center, d2));
                        }
                    }
                    return;
                }
                return;
            case 15:
                Function1 onEventUnhandledContent = (Function1) this.target;
                ConsumableEvent event2 = (ConsumableEvent) obj;
                Intrinsics.checkNotNullParameter(onEventUnhandledContent, "$onEventUnhandledContent");
                // One-shot delivery: a null event or one already consumed does nothing; otherwise
                // the event is marked consumed before its value goes to the function, so a later
                // observer of the same event gets nothing.
                if (event2 != null) {
                    if (!event2.consumed) {
                        event2.consumed = true;
                        obj = event2.value;
                    } else {
                        obj = null;
                    }
                    // An event whose value is null is also dropped, so the function never receives
                    // null.
                    if (obj != null) {
                        onEventUnhandledContent.invoke(obj);
                        return;
                    }
                    return;
                }
                return;
            default:
                BottomSheetFragment this$010 = (BottomSheetFragment) this.target;
                Integer num = (Integer) obj;
                int i13 = 0;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                // The behavior must be set before this fires; a null field throws below instead of
                // ignoring the height.
                BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this$010.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    Intrinsics.checkNotNullExpressionValue(num, "peekHeight");
                    int intValue = num.intValue();
                    int topMargin;
                    // In full-screen mode the container's top margin is added to the emitted
                    // height, so 200 plus a 48 margin gives 248; outside full screen the height is
                    // used unchanged.
                    if (this$010.isFullScreen()) {
                        View view = this$010.bottomSheetContainerView;
                        if (view != null) {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            // Layout params without margins count as a zero margin; a null
                            // container view in full-screen mode throws.
                            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                                layoutParams = null;
                            }
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            if (marginLayoutParams != null) {
                                topMargin = marginLayoutParams.topMargin;
                            } else {
                                topMargin = 0;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetContainerView");
                            throw null;
                        }
                    } else {
                        topMargin = 0;
                    }
                    bottomSheetBehavior.setPeekHeight(topMargin + intValue);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                throw null;
        }
    }
}
