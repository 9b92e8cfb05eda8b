/*
 * Shared LiveData observer whose kind chooses one of eight reactions, each using up to three
 * captured objects in arg1 to arg3 whose types depend on the kind. Kind 0 flattens browse sections
 * into the adapter's list; kinds 1, 2, 3, 5 and 6 recompute a text or icon and write it into a
 * mediator; kind 4 and the default start section finding or filtering through a shared job holder.
 * Except in kind 0, the value passed to onChanged is only cast, never read, so it acts purely as a
 * trigger.
 */
package app.browse;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import app.browse2.TracksBrowseItem;
import app.databinding.AbstractOfflineListBinding;
import app.editing.EditFeatureViewModel;
import app.editing.FeatureTemplatePickerViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import app.quavefen.TrackMyLocationViewModel;
import app.map.GpsIconLiveDataFactory;
import app.map.MapViewModel;
import app.util.DoneLoadingListener;
import kotlin.jvm.internal.Intrinsics;
import com.esri.offline.MapSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public final class MultiActionObserver implements Observer
{
    // Selects which observer body runs; the meaning of the arguments depends on it.
    public final int kind;
    /**
     * Stored as plain Object; each branch casts them, so a wrong type shows up only as a
     * ClassCastException when the observer first fires, not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    
    /**
     * Callers must pass arguments in the order the chosen kind reads them; for example kind 4 and
     * the default expect the job holder first and the mediator third, while kinds 1, 2, 3, 5 and 6
     * expect the mediator first.
     */
    public MultiActionObserver(final int kind, final Object arg1, final Object arg2, final Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /** Kind 0: the browse list's sections observer (BrowseFragment's constructor call). */
    public MultiActionObserver(final BrowseAdapter browseAdapter, final BrowseFragment browseFragment, final AbstractOfflineListBinding binding) {
        this(0, browseAdapter, browseFragment, binding);
    }
    
    @Override
    public final void onChanged(final Object value) {
        // Kinds 0 to 6 have their own branches; 7 or any other value falls to the default filter
        // branch.
        switch (this.kind) {
            case 0: {
                // Kind 0 reads arg1 as the adapter, arg2 as the fragment and arg3 as the list
                // binding, and the value must be a List of BrowseSection.
                final ListAdapter browseAdapter = (BrowseAdapter)this.arg1;
                final BrowseFragment browseFragment = (BrowseFragment)this.arg2;
                final AbstractOfflineListBinding abstractOfflineListBinding = (AbstractOfflineListBinding)this.arg3;
                final List list = (List)value;
                final int default_INDEX = 0;
                Intrinsics.checkNotNullParameter(browseAdapter, "$browseAdapter");
                Intrinsics.checkNotNullParameter(browseFragment, "this$0");
                Intrinsics.checkNotNullParameter(abstractOfflineListBinding, "$binding");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                final Iterable iterable = (Iterable)list;
                // Flattens each section into its header followed by its items.
                final ArrayList items = new ArrayList<>();
                // Example: sections (H1, [a, b]) and (H2, []) become [H1, a, b, H2], so a section
                // with no items still shows its header.
                for (final BrowseSection browseSection : (Iterable<BrowseSection>)iterable) {
                    // The header goes first by wrapping it in a one-element list and appending the
                    // section's items with plus.
                    final Collection headerList = (Collection)kotlin.collections.CollectionsKt.listOf(browseSection.header);
                    kotlin.collections.CollectionsKt.addAll(items, kotlin.collections.CollectionsKt.plus(headerList, (Iterable)browseSection.items));
                }
                // The whole flattened list is submitted each time, and ListAdapter diffs it
                // against the list it currently shows.
                browseAdapter.submitList(items);
                if (browseFragment.queryPending) {
                    // Only when a query is pending is a DoneLoadingListener posted on the recycler
                    // view's handler, and postDelayed makes it run at least 100 ms after the list
                    // was submitted.
                    abstractOfflineListBinding.recyclerView.getHandler().postDelayed(new DoneLoadingListener(browseFragment, 6), 100L);
                }
                return;
            }
            case 1: {
                final MutableLiveData target = (MediatorLiveData)this.arg1;
                final BrowseListViewModel browseViewModel = (BrowseListViewModel)this.arg2;
                final Application application = (Application)this.arg3;
                final Boolean changed = (Boolean)value;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(browseViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                // The value written is whatever getEmptyTitleLive holds at this moment; the
                // application argument is null-checked but not used.
                target.setValue(browseViewModel.getEmptyTitleLive().getValue());
                return;
            }
            case 2: {
                final MutableLiveData target = (MediatorLiveData)this.arg1;
                final TracksBrowseItem tracksBrowseItem = (TracksBrowseItem)this.arg2;
                final Context context = (Context)this.arg3;
                final Calendar calendar = (Calendar)value;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(tracksBrowseItem, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // The new Calendar value is not read; the sharing status text is rebuilt from the
                // tracks item and the context.
                target.setValue(TracksBrowseItem.Companion.getSharingStatusText(tracksBrowseItem, context));
                return;
            }
            case 3: {
                final MutableLiveData target = (MediatorLiveData)this.arg1;
                final EditFeatureViewModel editFeatureViewModel = (EditFeatureViewModel)this.arg2;
                final Application application = (Application)this.arg3;
                final Boolean changed = (Boolean)value;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(editFeatureViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                // The status text is recomputed from the edit view model with the application
                // passed as context.
                target.setValue(editFeatureViewModel.getStatusMessage(application));
                return;
            }
            case 4: {
                // The ObjectRef is one mutable holder shared by every call of this observer, so
                // each call hands launchFindSections the same holder rather than a copy of the
                // job.
                final kotlin.jvm.internal.Ref.ObjectRef findSectionsJob = (kotlin.jvm.internal.Ref.ObjectRef)this.arg1;
                final FeatureTemplatePickerViewModel featureTemplatePickerViewModel = (FeatureTemplatePickerViewModel)this.arg2;
                final MediatorLiveData target = (MediatorLiveData)this.arg3;
                final Boolean changed = (Boolean)value;
                Intrinsics.checkNotNullParameter(findSectionsJob, "$findSectionsJob");
                Intrinsics.checkNotNullParameter(featureTemplatePickerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                FeatureTemplatePickerViewModel.Companion.launchFindSections(findSectionsJob, featureTemplatePickerViewModel, target);
                return;
            }
            case 5: {
                final MutableLiveData target = (MediatorLiveData)this.arg1;
                final TrackMyLocationViewModel trackMyLocationViewModel = (TrackMyLocationViewModel)this.arg2;
                final MapSettings mapSettings = (MapSettings)this.arg3;
                final Boolean changed = (Boolean)value;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(trackMyLocationViewModel, "this$0");
                // Only target and the view model are null-checked; mapSettings goes to
                // sharingSummaryText as captured.
                target.setValue(TrackMyLocationViewModel.sharingSummaryText(trackMyLocationViewModel, mapSettings));
                return;
            }
            case 6: {
                final MutableLiveData target = (MediatorLiveData)this.arg1;
                final MapViewModel mapViewModel = (MapViewModel)this.arg2;
                final Application application = (Application)this.arg3;
                final Boolean changed = (Boolean)value;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                // The GPS icon is derived from the application and the map view model, not from
                // the incoming Boolean.
                target.setValue(GpsIconLiveDataFactory.gpsIconFor(application, mapViewModel));
                return;
            }
            default: {
                // As in kind 4, the job holder is shared across calls; the incoming List is cast
                // but not read, and applyFilter writes into the mediator itself.
                final kotlin.jvm.internal.Ref.ObjectRef filterJob = (kotlin.jvm.internal.Ref.ObjectRef)this.arg1;
                final LayerFilterValuePickerViewModel layerFilterValuePickerViewModel = (LayerFilterValuePickerViewModel)this.arg2;
                final MediatorLiveData target = (MediatorLiveData)this.arg3;
                final List list = (List)value;
                Intrinsics.checkNotNullParameter(filterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(layerFilterValuePickerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                LayerFilterValuePickerViewModel.applyFilter(filterJob, layerFilterValuePickerViewModel, target);
                return;
            }
        }
    }
}
