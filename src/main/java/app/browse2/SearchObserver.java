/*
 * Another shared Observer, whose integer id selects one of ten branches in onChanged. Each branch
 * uses the three captured objects to refresh a LiveData, start filtering work, or launch a
 * coroutine. The constructors differ only in which argument lands in which capture slot, and each
 * slot must match the casts of the branch it serves. Branch 0 is the sync-state partner of
 * BrowseObserver branch 0 for map-area icons. Branch 6 cancels the job held from the previous
 * change before launching a new one, so its job holder tracks only the latest launch.
 */
package app.browse2;

import app.browse3.DownloadMapAreaViewModel;
import app.editing.CoroutineLauncher;
import app.editing.FeatureTemplatePickerViewModel;
import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.ExtentPickerViewModel.Companion;
import app.locationprofile.LaunchFilterListItemsKt;
import app.locationprofile.SpatialReferencePickerViewModelImpl;
import app.locationprofile.TransformationPickerViewModel;
import app.map.GpsIconLiveDataFactory;
import app.map.MapViewModel;
import app.offline2.LocalMapItem;
import app.profile.LocationDetailsViewModel;


import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.fieldmaps.search.SetSectionsCoroutineKt;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

import androidx.core.content.res.ResourcesCompat;

import app.encoding.ViewModelScopeKt;

public final class SearchObserver implements Observer {
    /**
     * Picks the branch: 0 map-area icon, 1 track sharing text, 2 download label, 3 template
     * sections, 4 location accuracy, 5 extent GPS icon, 6 spatial-reference filter, 7
     * transformation refilter, 8 place-search sections, and any other value map GPS icon.
     */
    public final int lambdaId;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Stores the arguments in the order given. MapAreaBrowseItem passes the LiveData, itself and
     * its context for id 0 this way.
     */
    public SearchObserver(int lambdaId, Object first, Object second, Object third) {
        this.lambdaId = lambdaId;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    /**
     * For job-based branches, the job holder goes into secondCapture, the view model into
     * thirdCapture, and the LiveData into firstCapture.
     */
    public SearchObserver(Ref.ObjectRef job, AndroidViewModel viewModel, MediatorLiveData liveData, int lambdaId) {
        this.lambdaId = lambdaId;
        this.secondCapture = job;
        this.thirdCapture = viewModel;
        this.firstCapture = liveData;
    }

    /**
     * Fixed to id 4. The view model goes into secondCapture to match the cast in that branch.
     */
    public SearchObserver(LocationDetailsViewModel viewModel, MediatorLiveData liveData, Application application) {
        this.lambdaId = 4;
        this.secondCapture = viewModel;
        this.firstCapture = liveData;
        this.thirdCapture = application;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays null unless branch 0 resolves an icon, so a null resource id clears the icon.
        Drawable drawable = null;
        int id = this.lambdaId;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (id) {
            case 0:
                MediatorLiveData itemLiveData = (MediatorLiveData) first;
                MapAreaBrowseItem item = (MapAreaBrowseItem) second;
                Context context = (Context) third;
                LocalMapItem.SyncState syncState = (LocalMapItem.SyncState) obj;
                Intrinsics.checkNotNullParameter(itemLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(item, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // While the state is SYNCING, getIconResId returns null and the icon clears. Other
                // states restore the superclass's icon.
                Integer num = item.getIconResId();
                if (num != null) {
                    Resources resources = context.getResources();
                    ThreadLocal<TypedValue> threadLocal = null;
                    drawable = ResourcesCompat.getDrawable(resources, num.intValue(), null);
                }
                itemLiveData.setValue(drawable);
                return;
            case 1:
                MediatorLiveData tracksLiveData = (MediatorLiveData) first;
                TracksBrowseItem tracksItem = (TracksBrowseItem) second;
                Context tracksContext = (Context) third;
                Calendar calendar = (Calendar) obj;
                Intrinsics.checkNotNullParameter(tracksLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(tracksItem, "this$0");
                Intrinsics.checkNotNullParameter(tracksContext, "$context");
                // The calendar value is not read. The sharing status text is rebuilt from the item
                // and the context on each change.
                tracksLiveData.setValue(TracksBrowseItem.Companion.getSharingStatusText(tracksItem, tracksContext));
                return;
            case 2:
                MediatorLiveData downloadLiveData = (MediatorLiveData) first;
                Context application = (Application) second;
                MapViewModel downloadViewModel = (DownloadMapAreaViewModel) third;
                Boolean error = (Boolean) obj;
                int zeroCode = 0;
                Intrinsics.checkNotNullParameter(downloadLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(application, "$application");
                Intrinsics.checkNotNullParameter(downloadViewModel, "this$0");
                Resources res = application.getResources();
                String string;
                // Comparing with TRUE treats both a null and a false loading value as not loading.
                // The download label therefore shows until loading is explicitly true, and the
                // emitted error flag is not read.
                if (Intrinsics.areEqual(downloadViewModel.isLoading().getValue(), Boolean.TRUE)) {
                    string = res.getString(R.string.loading_map_label);
                    Intrinsics.checkNotNullExpressionValue(string, "{\n                resour\u2026_map_label)\n            }");
                } else {
                    string = res.getString(R.string.download_area_label);
                    Intrinsics.checkNotNullExpressionValue(string, "{\n                resour\u2026area_label)\n            }");
                }
                downloadLiveData.setValue(string);
                return;
            case 3:
                Ref.ObjectRef findSectionsJob = (Ref.ObjectRef) second;
                FeatureTemplatePickerViewModel templatePickerViewModel = (FeatureTemplatePickerViewModel) third;
                MediatorLiveData templateLiveData = (MediatorLiveData) first;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(findSectionsJob, "$findSectionsJob");
                Intrinsics.checkNotNullParameter(templatePickerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(templateLiveData, "$this_apply");
                // A new list starts a section search through the companion helper, which receives
                // the shared job holder by reference.
                FeatureTemplatePickerViewModel.Companion.launchFindSections(findSectionsJob, templatePickerViewModel, templateLiveData);
                return;
            case 4:
                LocationDetailsViewModel locationDetailsViewModel = (LocationDetailsViewModel) second;
                MediatorLiveData accuracyLiveData = (MediatorLiveData) first;
                Application detailsApplication = (Application) third;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(locationDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(accuracyLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(detailsApplication, "$application");
                // The emitted boolean is not read. Accuracy is recomputed from the view model and
                // the Application and written into the mediator.
                LocationDetailsViewModel.updateAccuracy(accuracyLiveData, locationDetailsViewModel, detailsApplication);
                return;
            case 5:
                MediatorLiveData extentLiveData = (MediatorLiveData) first;
                ExtentPickerViewModel extentViewModel = (ExtentPickerViewModel) second;
                Application extentApplication = (Application) third;
                Boolean usingDynamicGPS = (Boolean) obj;
                Intrinsics.checkNotNullParameter(extentLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(extentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(extentApplication, "$application");
                // Matches BrowseObserver branch 5, but is triggered by a different source.
                extentLiveData.setValue(ExtentPickerViewModel.Companion.gpsIconFor(extentViewModel, extentApplication));
                return;
            case 6:
                Ref.ObjectRef filterJob = (Ref.ObjectRef) second;
                SpatialReferencePickerViewModelImpl spatialReferenceViewModel = (SpatialReferencePickerViewModelImpl) third;
                MediatorLiveData spatialReferenceLiveData = (MediatorLiveData) first;
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(filterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(spatialReferenceViewModel, "this$0");
                Intrinsics.checkNotNullParameter(spatialReferenceLiveData, "$this_apply");
                // Cancel the running filter before starting a new one.
                Job previousJob = (Job) filterJob.element;
                // The job is null on the first change, when nothing has been stored yet.
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                // Launches in the view model's scope, which is cancelled when the view model is
                // cleared. The returned Job is stored so the next text change can cancel it.
                filterJob.element = CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(spatialReferenceViewModel), null, null, (scope, continuation) -> LaunchFilterListItemsKt.launchFilterListItems(spatialReferenceLiveData, spatialReferenceViewModel, (kotlin.coroutines.Continuation) continuation), 3);
                return;
            case 7:
                Ref.ObjectRef transformationFilterJob = (Ref.ObjectRef) second;
                TransformationPickerViewModel transformationViewModel = (TransformationPickerViewModel) third;
                MediatorLiveData transformationLiveData = (MediatorLiveData) first;
                String transformationFilter = (String) obj;
                Intrinsics.checkNotNullParameter(transformationFilterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(transformationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(transformationLiveData, "$this_apply");
                // Same call as BrowseObserver branch 6, but triggered by filter text instead of a
                // new list.
                TransformationPickerViewModel.refilterItems(transformationFilterJob, transformationViewModel, transformationLiveData);
                return;
            case 8:
                PlaceSearchFragment.SearchResultAdapter placeSearchAdapter = (PlaceSearchFragment.SearchResultAdapter) first;
                RecyclerView placeSearchRecyclerView = (RecyclerView) second;
                Fragment searchFragment = (PlaceSearchFragment) third;
                List sections = (List) obj;
                PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
                Intrinsics.checkNotNullParameter(placeSearchAdapter, "$placeSearchAdapter");
                Intrinsics.checkNotNullParameter(placeSearchRecyclerView, "$placeSearchRecyclerView");
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                // Throws if the emitted section list is null, before any coroutine starts.
                Intrinsics.checkNotNullExpressionValue(sections, "sections");
                // Runs in the fragment's view lifecycle scope, so the work is tied to the
                // fragment's view rather than the fragment itself. Unlike branch 6, the returned
                // Job is not kept.
                CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(searchFragment.getViewLifecycleOwner()), null, null, (scope, continuation) -> SetSectionsCoroutineKt.SetSectionsCoroutine(placeSearchAdapter, sections, (PlaceSearchFragment) searchFragment, placeSearchRecyclerView, (kotlin.coroutines.Continuation) continuation), 3);
                return;
            default:
                MediatorLiveData mapLiveData = (MediatorLiveData) first;
                MapViewModel mapViewModel = (MapViewModel) second;
                Application mapApplication = (Application) third;
                Boolean enabled = (Boolean) obj;
                Intrinsics.checkNotNullParameter(mapLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mapApplication, "$application");
                // Reached for any id not matched above. A change in the boolean recomputes the map
                // GPS icon.
                mapLiveData.setValue(GpsIconLiveDataFactory.gpsIconFor(mapApplication, mapViewModel));
                return;
        }
    }
}
