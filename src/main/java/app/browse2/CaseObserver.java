/*
 * Routes LiveData changes to one of twenty-two reactions picked by kind, each casting first and
 * second to the types its branch expects, so the caller must pass matching objects in the right
 * slots or the cast fails. Most branches ignore the emitted value and use the change only as a
 * trigger to recompute state from the owner they were given, often into a MediatorLiveData. Other
 * branches drive a seek bar animation, restore a saved viewpoint, build a GPS device item, or
 * rebuild a popup details list with its sheet actions.
 */
package app.browse2;

import app.editing.CoroutineLauncher;
import app.editing.EditViewModel;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;


import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.browse.ondemand.DownloadMapAreaFragment;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.StartViewModel;
import com.esri.fieldmaps.editing.RecordAudioFragment;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.mapping.MapFragment;

import app.velmeza.RadioButtonsListItem;
import app.velmeza.PopupValuePickerViewModel;

import app.locationprofile.DatumTransformationViewModel;
import app.sync2.SyncViewModel;
import app.map.MapViewModel;
import app.compass.CompassViewModel;
import app.location2.PositionFix;
import app.layers.LayerInfoItem;
import app.layers.LayerFilter;
import app.filter.FilterEditorModel;
import app.filter.LayerFilterValuePickerViewModel;
import app.viewmodel.TrackItemViewModel;
import app.popup.PopupContainerViewModel;
import app.ui.actions.PictureMarkerGraphic;
import app.ui.ConsumableEvent;
import app.ui.PopupMenuViewModel;
import app.popup2.MediaImageViewModel;
import app.popup.expression.PopupExpressionManager;
import app.relatedrecords.LayerItemModel;
import app.profile.GpsDeviceItem;
import app.profile.ProviderListViewModel;
import app.profile.DeviceStateCollector;
import app.databinding2.PlaybackBinding;
import popup.details.PopupDetailsFragment;
import popup.details.ItemLayoutProvider;
import popup.details.DetailsActions;
import popup.details.PopupMenuLauncher;
import popup.details.ViewClickHandler;
import popup.details.PopupSectionItem;
import app.actions.ActionItem;
import app.actions.ActionVisibility;
import kotlin.Lazy;
import tracking2.TracksDisplayRange;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

// One observer class shared by many LiveData sources; kind selects the reaction.
public final class CaseObserver implements Observer {
    /**
     * Slot read by each branch; which type it holds depends on kind and on which constructor
     * filled it.
     */
    public final Object first;
    public final Object second;
    /**
     * Fixed per instance, so one observer always takes the same branch.
     */
    public final int kind;

    /**
     * Stores obj in first and obj2 in second; BrowseItemBase uses this form for kind 0, passing
     * the context first and the mediator second.
     */
    public CaseObserver(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fills the slots the other way round: obj goes to second and obj2 to first, so a caller must
     * pick the constructor whose order matches the casts in its branch.
     */
    public CaseObserver(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        // Defaults used by single branches: a null item for kind 9 when no device is active, true
        // for the kind 12 visibility until a condition clears it, and a zero start for the kind 20
        // index search.
        GpsDeviceItem gpsDeviceItem = null;
        boolean z = true;
        int i = 0;
        switch (this.kind) {
            // True only when the emitted tint is non-null and equals the medium-emphasis color
            // resolved without a theme; a tint of exactly that color gives true, and any other
            // color or null gives false.
            case 0:
                Context this_buttonTint = (Context) this.first;
                MediatorLiveData this_apply = (MediatorLiveData) this.second;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(this_buttonTint, "$context");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Resources resources = this_buttonTint.getResources();
                ThreadLocal<TypedValue> typedValues = null;
                int mediumEmphasis = androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.color_medium_emphasis, null);
                this_apply.setValue(num == null ? false : num.intValue() == mediumEmphasis);
                return;
            // The flag is unused; the mediator takes the tracks item's current sharing state, so a
            // change on any watched source refreshes it.
            case 1:
                MediatorLiveData this_apply1 = (MediatorLiveData) this.second;
                TracksBrowseItem tracksBrowseItem = (TracksBrowseItem) this.first;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply1, "$this_apply");
                Intrinsics.checkNotNullParameter(tracksBrowseItem, "this$0");
                this_apply1.setValue(TracksBrowseItem.isSharingActive(tracksBrowseItem));
                return;
            // Restores the fragment's viewpoint from the Bundle in first on every change; the
            // emitted value is unused.
            case 2:
                ((DownloadMapAreaFragment) this.second).restoreViewpoint((Bundle) this.first);
                return;
            // Kinds 3, 4, 10, 11 and 13 follow one pattern: the emitted value is discarded and the
            // mediator is set from a query on the owning view model, so the result depends only on
            // that model's state when the change arrives.
            case 3:
                MediatorLiveData this_apply2 = (MediatorLiveData) this.second;
                StartViewModel this$0 = (StartViewModel) this.first;
                User currentUser = (User) obj;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this_apply2.setValue(this$0.computeShowIsLoading());
                return;
            case 4:
                MediatorLiveData this_apply3 = (MediatorLiveData) this.second;
                EditViewModel this$02 = (EditViewModel) this.first;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this_apply3.setValue(EditViewModel.hasPopupFields(this$02));
                return;
            // Kinds 6, 7, 14 and 19 hand the mediator to a method of the owner, which writes its
            // value; the emitted value is only a trigger.
            case 5:
                RecordAudioFragment this$03 = (RecordAudioFragment) this.first;
                PlaybackBinding binding = (PlaybackBinding) this.second;
                Integer position = (Integer) obj;
                int i2 = RecordAudioFragment.$stable;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // The previous animation is ended before it is cancelled, and end moves the seek
                // bar to that animation's target, so the next animation starts from the last
                // requested position rather than from a midway value.
                Animator animator = this$03.progressAnimator;
                if (animator != null) {
                    animator.end();
                }
                Animator animator2 = this$03.progressAnimator;
                if (animator2 != null) {
                    animator2.cancel();
                }
                SeekBar seekBar = binding.seekBar;
                // Position 0 resets the bar at once without animating, and the stored animator
                // stays the one just ended.
                if (position != null && position.intValue() == 0) {
                    seekBar.clearAnimation();
                    seekBar.setProgress(0);
                    return;
                }
                // A null position fails this not-null check, because the zero test above lets null
                // through.
                Intrinsics.checkNotNullExpressionValue(position, "progress");
                // Animates the seek bar's progress property to the new position over 240 ms at
                // constant speed, for example from 30 to 45 in even steps, and keeps the animator
                // so the next change can stop it.
                ObjectAnimator ofInt = ObjectAnimator.ofInt(seekBar, "progress", position.intValue());
                ofInt.setDuration(240L);
                ofInt.setInterpolator(new LinearInterpolator());
                ofInt.start();
                this$03.progressAnimator = ofInt;
                return;
            case 6:
                MediatorLiveData this_apply5 = (MediatorLiveData) this.second;
                PopupValuePickerViewModel this$04 = (PopupValuePickerViewModel) this.first;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(this_apply5, "$this_apply");
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                PopupValuePickerViewModel.updateEmptyStateTitle(this_apply5, this$04);
                return;
            case 7:
                MediatorLiveData this_apply6 = (MediatorLiveData) this.second;
                RadioButtonsListItem this$05 = (RadioButtonsListItem) this.first;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply6, "$this_apply");
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                RadioButtonsListItem.updateDisplayText(this_apply6, this$05);
                return;
            case 8:
                // The fragment sits in second and the context in first here, the reverse of the
                // slots that kind 0 uses.
                FavoriteDetailsFragment this$06 = (FavoriteDetailsFragment) this.second;
                Context context = (Context) this.first;
                Boolean bool3 = (Boolean) obj;
                int i3 = 0;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // Copies the emitted flag, null included, into the favorite view model's enabled
                // value, then refreshes the title with the stored context.
                this$06.getFavoriteViewModel().getEnabled().setValue(bool3);
                this$06.refreshFavoriteTitle(context);
                return;
            case 9:
                MediatorLiveData this_apply7 = (MediatorLiveData) this.second;
                ProviderListViewModel this$07 = (ProviderListViewModel) this.first;
                List it2 = (List) obj;
                Intrinsics.checkNotNullParameter(this_apply7, "$this_apply");
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                // A null device list fails this check before the search starts.
                Intrinsics.checkNotNullExpressionValue(it2, "gpsDevices");
                // Takes the first device in list order whose isActive is true; an empty list, or
                // one with no active device, leaves obj null.
                Iterator it3 = it2.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it3.next();
                        if (((GpsDevice) obj).isActive()) {
                            break;
                        }
                    }
                }
                GpsDevice gpsDevice = (GpsDevice) obj;
                // With an active device, a new GpsDeviceItem is built in the view model scope and
                // its viewEventOutput is collected in that scope by a DeviceStateCollector for the
                // device; each change that finds an active device builds a new item and starts
                // another collection.
                if (gpsDevice != null) {
                    CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this$07);
                    Application application = this$07.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                    gpsDeviceItem = new GpsDeviceItem(scope, application, gpsDevice);
                    CoroutineLauncher.observeIn(gpsDeviceItem.viewEventOutput, androidx.lifecycle.ViewModelKt.getViewModelScope(this$07), new DeviceStateCollector(this$07, gpsDevice));
                }
                // Publishes the new item, or null when no device is active.
                this_apply7.setValue(gpsDeviceItem);
                return;
            case 10:
                MediatorLiveData this_apply8 = (MediatorLiveData) this.second;
                DatumTransformationViewModel this$08 = (DatumTransformationViewModel) this.first;
                Integer num2 = (Integer) obj;
                Intrinsics.checkNotNullParameter(this_apply8, "$this_apply");
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                this_apply8.setValue(DatumTransformationViewModel.computeProgressPercent(this$08));
                return;
            case 11:
                MediatorLiveData this_apply9 = (MediatorLiveData) this.second;
                SyncViewModel this$09 = (SyncViewModel) this.first;
                ArcGISMap arcGISMap = (ArcGISMap) obj;
                Intrinsics.checkNotNullParameter(this_apply9, "$this_apply");
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                this_apply9.setValue(SyncViewModel.isSyncAllowed(this$09));
                return;
            case 12:
                MapFragment this$010 = (MapFragment) this.first;
                Lazy actionToolbarViewModel$delegate = (Lazy) this.second;
                Boolean it4 = (Boolean) obj;
                MapFragment.Companion companion = MapFragment.Companion;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(actionToolbarViewModel$delegate, "$actionToolbarViewModel$delegate");
                // Reading the lazy delegate creates the toolbar view model on first use.
                PopupMenuViewModel popupMenuViewModel = (PopupMenuViewModel) actionToolbarViewModel$delegate.getValue();
                Boolean bool4 = (Boolean) popupMenuViewModel.visible.getValue();
                // Actions show only when the toolbar's visible value is true and the emitted
                // enabled flag is true, and a null visible counts as false; for example, visible
                // true with enabled false hides them, and the enabled flag is not read at all
                // while the toolbar is hidden.
                if (bool4 == null ? false : bool4.booleanValue()) {
                    Intrinsics.checkNotNullExpressionValue(it4, "enabled");
                    if (!it4.booleanValue()) {
                        z = false;
                    }
                } else {
                    z = false;
                }
                this$010.setActionsVisible(z);
                return;
            case 13:
                MediatorLiveData this_apply10 = (MediatorLiveData) this.second;
                MapViewModel this$011 = (MapViewModel) this.first;
                Double d = (Double) obj;
                MapViewModel.Companion companion2 = MapViewModel.Companion;
                Intrinsics.checkNotNullParameter(this_apply10, "$this_apply");
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                this_apply10.setValue(MapViewModel.isBelowMinScale(this$011));
                return;
            case 14:
                CompassViewModel this$012 = (CompassViewModel) this.first;
                MediatorLiveData this_apply11 = (MediatorLiveData) this.second;
                PositionFix locationFix2 = (PositionFix) obj;
                KProperty<Object>[] delegatedProperties = null;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                Intrinsics.checkNotNullParameter(this_apply11, "$this_apply");
                CompassViewModel.updateNearestPoint(this$012, this_apply11);
                return;
            case 15:
                LayerInfoItem this$013 = (LayerInfoItem) this.first;
                LayerFilter filter = (LayerFilter) this.second;
                ConsumableEvent it6 = (ConsumableEvent) obj;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                Intrinsics.checkNotNullParameter(filter, "$filter");
                // Each filter event, whatever it carries, re-reads the filter's modified state
                // into visibleData, and the event is not consumed here.
                this$013.visibleData.setValue(filter.isFilterModified());
                return;
            case 16:
                MediatorLiveData this_apply12 = (MediatorLiveData) this.second;
                FilterEditorModel this$014 = (FilterEditorModel) this.first;
                ConsumableEvent it7 = (ConsumableEvent) obj;
                Intrinsics.checkNotNullParameter(this_apply12, "$this_apply");
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                // The mediator follows the editor's modified state in the same way, whatever event
                // arrives.
                this_apply12.setValue(this$014.editor.isFilterModified());
                return;
            // The list only triggers the subtitle update; the mediator in second is checked for
            // null but not written in this branch.
            case 17:
                LayerFilterValuePickerViewModel this$015 = (LayerFilterValuePickerViewModel) this.first;
                MediatorLiveData this_apply13 = (MediatorLiveData) this.second;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                Intrinsics.checkNotNullParameter(this_apply13, "$this_apply");
                this$015.updateSubtitle();
                return;
            case 18:
                MediatorLiveData this_apply14 = (MediatorLiveData) this.second;
                TrackItemViewModel this$016 = (TrackItemViewModel) this.first;
                TracksDisplayRange tracksDisplayRange = (TracksDisplayRange) obj;
                Intrinsics.checkNotNullParameter(this_apply14, "$this_apply");
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                // True only when the emitted range is the same reference as tracksToDisplay, since
                // == compares identity; a null range gives false unless tracksToDisplay is also
                // null.
                this_apply14.setValue(Boolean.valueOf(tracksDisplayRange == this$016.tracksToDisplay));
                return;
            case 19:
                MediatorLiveData this_apply15 = (MediatorLiveData) this.second;
                PopupContainerViewModel this$017 = (PopupContainerViewModel) this.first;
                PictureMarkerGraphic pictureMarkerGraphic = (PictureMarkerGraphic) obj;
                Intrinsics.checkNotNullParameter(this_apply15, "$this_apply");
                Intrinsics.checkNotNullParameter(this$017, "this$0");
                this$017.updateSubtitle(this_apply15);
                return;
            // Rebuilds the details view from a new list of sections: it submits the list to the
            // adapter, derives the action sheet items and the highlighted position, then refreshes
            // the sheet state.
            case 20:
                PopupDetailsFragment.DetailsAdapter resultAdapter = (PopupDetailsFragment.DetailsAdapter) this.first;
                PopupDetailsFragment this$018 = (PopupDetailsFragment) this.second;
                List it8 = (List) obj;
                int i4 = PopupDetailsFragment.INDEX_NONE;
                Intrinsics.checkNotNullParameter(resultAdapter, "$resultAdapter");
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                // The adapter receives the full list before any filtering for the sheet actions. The list
                // changes only while the popup loads (its elements come above the rows laid out first,
                // related counts, associations) or refreshes, so a list whose top row still starts at its
                // top is shown from its first row again once the new list is in, as a refresh does; a
                // list the user scrolled down stays where it is.
                androidx.recyclerview.widget.RecyclerView detailsList = this$018.detailsRecyclerView;
                View topRow = detailsList.getLayoutManager().getChildAt(0);
                // For example, a top row at 0 with padding 0 is not above the padding, so the list
                // is shown from position 0 after the commit, while a top of -120 keeps the scroll;
                // with no row laid out the scroll to 0 also runs.
                resultAdapter.submitList(it8, topRow != null && topRow.getTop() < detailsList.getPaddingTop() ? null : () -> detailsList.scrollToPosition(0));
                Intrinsics.checkNotNullExpressionValue(it8, "items");
                Iterable iterable = (Iterable) it8;
                // Keeps only elements that can lay out an item; the rest take no part in the sheet
                // actions but still count toward the highlight index below.
                ArrayList destination$iv$iv = new ArrayList();
                Iterator iterator2 = iterable.iterator();
                while (iterator2.hasNext()) {
                    Object next = iterator2.next();
                    if (next instanceof ItemLayoutProvider) {
                        destination$iv$iv.add(next);
                    }
                }
                ArrayList arrayList = new ArrayList();
                Iterable<ItemLayoutProvider> iterable2 = (Iterable) destination$iv$iv;
                // LayerItemModel entries are the related records; any number of them adds one
                // leading related action that opens a menu over all of them.
                ArrayList destination$iv$iv2 = new ArrayList();
                for (ItemLayoutProvider itemLayoutProvider : iterable2) {
                    if (itemLayoutProvider instanceof LayerItemModel) {
                        destination$iv$iv2.add(itemLayoutProvider);
                    }
                }
                // Without a context the sheet actions are left unchanged, but the highlight is still updated.
                buildActions:
                {
                    // The context is read only when related entries exist, so with none the sheet
                    // items are still set while the fragment has no context.
                    if (kotlin.collections.CollectionsKt.any(destination$iv$iv2)) {
                        Context o2 = this$018.getContext();
                        if (o2 == null) {
                            break buildActions;
                        }
                        String string = o2.getString(R.string.related_title);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.related_title)");
                        Object contextLock = null;
                        arrayList.add(new ActionItem(string, androidx.core.content.ContextCompat.getDrawable(o2, R.drawable.ic_related), null, null, null, new PopupMenuLauncher(destination$iv$iv2, o2, this$018)));
                    }
                    // The remaining providers that implement DetailsActions become sheet actions
                    // in list order, after the related action when there is one.
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : iterable2) {
                        if (!(((ItemLayoutProvider) obj2) instanceof LayerItemModel)) {
                            arrayList2.add(obj2);
                        }
                    }
                    ArrayList arrayList3 = new ArrayList();
                    Iterator iterator3 = arrayList2.iterator();
                    while (true) {
                        if (!iterator3.hasNext()) {
                            break;
                        }
                        Object next2 = iterator3.next();
                        ItemLayoutProvider itemLayoutProvider2 = (ItemLayoutProvider) next2;
                        if ((itemLayoutProvider2 instanceof DetailsActions ? (DetailsActions) itemLayoutProvider2 : null) != null) {
                            arrayList3.add(next2);
                        }
                    }
                    Iterator iterator4 = arrayList3.iterator();
                    while (iterator4.hasNext()) {
                        DetailsActions action = (DetailsActions) iterator4.next();
                        String str = action.title;
                        Drawable drawable = action.icon;
                        ActionVisibility badge = action.visibility;
                        String str2 = action.group;
                        String description = action.getContentDescription();
                        LiveData<Boolean> liveData = action.enabled;
                        // Copies the title, icon, visibility, group and enabled source, and wraps
                        // the action in a ViewClickHandler for taps.
                        ActionItem actionItem2 = new ActionItem(str, drawable, badge, str2, liveData, new ViewClickHandler(action));
                        arrayList.add(actionItem2);
                    }
                    // The new list replaces the sheet's items in one step; for example, one
                    // related action and two detail actions give three items.
                    this$018.getSheetViewModel().items.setValue(arrayList);
                }
                // Finds the first DetailsActions in the full submitted list, so the index matches
                // the adapter position, and every element must be a PopupSectionItem for this
                // cast; for [header, field, action] the index is 2, and with no action it is -1
                // and the highlight becomes null.
                Iterator iterator5 = it8.iterator();
                while (true) {
                    if (!iterator5.hasNext()) {
                        i = -1;
                        break;
                    } else if (((PopupSectionItem) iterator5.next()) instanceof DetailsActions) {
                        break;
                    } else {
                        i++;
                    }
                }
                this$018.lastHighlightedPosition = i >= 0 ? Integer.valueOf(i) : null;
                // Sheet state is updated now and again from a task posted to the recycler view,
                // which runs only after the work already queued on the main thread.
                this$018.updateSheetState();
                View view = this$018.detailsRecyclerView;
                if (view != null) {
                    view.post(this$018::updateSheetState);
                    return;
                } else {
                    // An unset recycler view property throws here instead of posting.
                    Intrinsics.throwUninitializedPropertyAccessException("detailsRecyclerView");
                    throw null;
                }
            // Any kind not matched above lands here, and the emitted expression manager only
            // triggers the view model to write the source URL into the mediator.
            default:
                MediaImageViewModel this$019 = (MediaImageViewModel) this.first;
                MediatorLiveData this_apply16 = (MediatorLiveData) this.second;
                PopupExpressionManager popupExpressionManager = (PopupExpressionManager) obj;
                Intrinsics.checkNotNullParameter(this$019, "this$0");
                Intrinsics.checkNotNullParameter(this_apply16, "$this_apply");
                MediaImageViewModel.updateSourceUrl(this$019, this_apply16);
                return;
        }
    }
}
