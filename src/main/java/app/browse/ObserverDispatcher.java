/*
 * A single LiveData Observer whose kind field picks one of nine reactions, so several view models
 * and one fragment can share it as a change listener. Most branches ignore the emitted value,
 * recompute a derived value from the captured owner and application, and write it into the
 * captured MediatorLiveData. The dropped-pin branch formats the emitted geometry as a distance.
 * Three branches work with a filtering job held in a shared Ref.ObjectRef. What target, owner and
 * argument mean depends entirely on kind, so constructor arguments must match the branch that will
 * read them.
 */
package app.browse;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.compass.CompassViewModel;
import app.editing.CoroutineLauncher;
import app.editing.FeatureTemplatePickerViewModel;
import app.velmeza.AttributePopupField;
import app.velmeza.PopupValuePickerViewModel;
import app.velmeza.ReadOnlyListItem;
import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.ListItemsFilterCoroutine;
import app.locationprofile.ReceiverSpatialReferenceViewModel;
import app.profile.ProfileViewModel;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;

import fieldmaps.droppedpin.DroppedPinViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

import app.encoding.ViewModelScopeKt;

public final class ObserverDispatcher implements Observer {
    /**
     * Values 0 to 7 select the matching cases; any other value falls through to the filter-restart
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object argument;

    /**
     * In the general form the fields are stored as given and only cast in onChanged, so a wrong
     * type surfaces as a ClassCastException on the first emission, not at construction.
     */
    public ObserverDispatcher(int kind, Object target, Object owner, Object argument) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * This form is used for the filter branches (3, 4 and default): the job holder goes to owner,
     * the view model to argument and the result LiveData to target, matching how those branches
     * cast them.
     */
    public ObserverDispatcher(Ref.ObjectRef filterJob, androidx.lifecycle.AndroidViewModel viewModel, MediatorLiveData liveData, int kind) {
        this.kind = kind;
        this.owner = filterJob;
        this.argument = viewModel;
        this.target = liveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MutableLiveData connectionLiveData = (MediatorLiveData) this.target;
                BrowseListViewModel browseListViewModel = (BrowseListViewModel) this.owner;
                Application application = (Application) this.argument;
                Boolean isConnected = (Boolean) obj;
                // Each Intrinsics check throws if a captured value is null. The emitted Boolean is
                // unused, and the connection status is recomputed from the view model and
                // application.
                Intrinsics.checkNotNullParameter(connectionLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(browseListViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                connectionLiveData.setValue(BrowseListViewModel.connectionStatus(browseListViewModel, application));
                return;
            case 1:
                MutableLiveData gpsStatusLiveData = (MediatorLiveData) this.target;
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                Application mainApplication = (Application) this.argument;
                Boolean enabled = (Boolean) obj;
                MainViewModel.Companion mainViewModelCompanion = MainViewModel.Companion;
                Intrinsics.checkNotNullParameter(gpsStatusLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mainApplication, "$application");
                // As in case 0, the GPS status text is rebuilt from the application and main view
                // model whatever Boolean was emitted.
                gpsStatusLiveData.setValue(MainViewModel.getGpsStatusText(mainApplication, mainViewModel));
                return;
            case 2:
                DroppedPinFragment droppedPinFragment = (DroppedPinFragment) this.target;
                Context context = (Context) this.owner;
                Lazy compassNavigationViewModelDelegate = (Lazy) this.argument;
                Geometry geometry = (Geometry) obj;
                DroppedPinFragment.Companion droppedPinCompanion = DroppedPinFragment.Companion;
                Intrinsics.checkNotNullParameter(droppedPinFragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(compassNavigationViewModelDelegate, "$compassNavigationViewModel$delegate");
                DroppedPinViewModel droppedPinViewModel = droppedPinFragment.getViewModel();
                // The Lazy delegate yields the compass view model and initialises it on first
                // access. formatDistance turns the emitted geometry into text that is then
                // published as the dropped pin's distanceText.
                String formatDistance = ((CompassViewModel) compassNavigationViewModelDelegate.getValue()).formatDistance(context, geometry);
                Intrinsics.checkNotNullParameter(formatDistance, "distance");
                droppedPinViewModel.distanceText.setValue(formatDistance);
                return;
            case 3:
                Ref.ObjectRef templateFilterJob = (Ref.ObjectRef) this.owner;
                FeatureTemplatePickerViewModel featureTemplatePickerViewModel = (FeatureTemplatePickerViewModel) this.argument;
                MediatorLiveData templatesLiveData = (MediatorLiveData) this.target;
                List sections = (List) obj;
                Intrinsics.checkNotNullParameter(templateFilterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(featureTemplatePickerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(templatesLiveData, "$this_apply");
                // The emitted sections list is not passed on. The helper receives only the shared
                // job holder, the view model and the result LiveData.
                FeatureTemplatePickerViewModel.Companion.launchFilterSections(templateFilterJob, featureTemplatePickerViewModel, templatesLiveData);
                return;
            case 4:
                Ref.ObjectRef valueFilterJob = (Ref.ObjectRef) this.owner;
                PopupValuePickerViewModel popupValuePickerViewModel = (PopupValuePickerViewModel) this.argument;
                MediatorLiveData valuesLiveData = (MediatorLiveData) this.target;
                List items = (List) obj;
                Intrinsics.checkNotNullParameter(valueFilterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(popupValuePickerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(valuesLiveData, "$this_apply");
                // The emitted item list is ignored; launchFilter works from the shared job holder,
                // the view model and the values LiveData.
                PopupValuePickerViewModel.launchFilter(valueFilterJob, popupValuePickerViewModel, valuesLiveData);
                return;
            case 5:
                MediatorLiveData hintLiveData = (MediatorLiveData) this.target;
                ReadOnlyListItem readOnlyListItem = (ReadOnlyListItem) this.owner;
                AttributePopupField attributePopupField = (AttributePopupField) this.argument;
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(hintLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(readOnlyListItem, "this$0");
                Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                // The emitted text is not used. The helper is given the hint LiveData, the list
                // item and its attribute popup field.
                ReadOnlyListItem.Companion.resolveHint(hintLiveData, readOnlyListItem, attributePopupField);
                return;
            case 6:
                MutableLiveData subtitleLiveData = (MediatorLiveData) this.target;
                ProfileViewModel profileViewModel = (ProfileViewModel) this.owner;
                Application profileApplication = (Application) this.argument;
                Boolean connected = (Boolean) obj;
                Intrinsics.checkNotNullParameter(subtitleLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                Intrinsics.checkNotNullParameter(profileApplication, "$application");
                // On each emission the cellular data subtitle is recomputed from the profile view
                // model and application; the emitted Boolean itself is unused.
                subtitleLiveData.setValue(ProfileViewModel.Companion.cellularDataSubtitle(profileViewModel, profileApplication));
                return;
            case 7:
                MutableLiveData gpsIconLiveData = (MediatorLiveData) this.target;
                ExtentPickerViewModel extentPickerViewModel = (ExtentPickerViewModel) this.owner;
                Application extentApplication = (Application) this.argument;
                LocationDisplay.AutoPanMode mode = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(gpsIconLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(extentPickerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(extentApplication, "$application");
                // gpsIconFor receives only the view model and application, so the icon is derived
                // without the emitted AutoPanMode.
                gpsIconLiveData.setValue(ExtentPickerViewModel.Companion.gpsIconFor(extentPickerViewModel, extentApplication));
                return;
            default:
                Ref.ObjectRef filterJob = (Ref.ObjectRef) this.owner;
                ReceiverSpatialReferenceViewModel receiverSpatialReferenceViewModel = (ReceiverSpatialReferenceViewModel) this.argument;
                MediatorLiveData listItemsLiveData = (MediatorLiveData) this.target;
                String nextFilter = (String) obj;
                Intrinsics.checkNotNullParameter(filterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(receiverSpatialReferenceViewModel, "this$0");
                Intrinsics.checkNotNullParameter(listItemsLiveData, "$this_apply");
                // The previous filter job is cancelled before a new one starts, so the Ref holds
                // at most one live job and an older run cannot keep working alongside the newer
                // one.
                Job job = (Job) filterJob.element;
                // A null element means no filter has been launched through this holder yet, as on
                // the first emission.
                if (job != null) {
                    job.cancel(null);
                }
                // The new job is stored back into the shared holder so the next emission can
                // cancel it. It runs in the view model's scope, so clearing the view model also
                // cancels it. The emitted filter string is not passed to the coroutine.
                filterJob.element = CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(receiverSpatialReferenceViewModel), null, null, (s, completion) -> new ListItemsFilterCoroutine(listItemsLiveData, receiverSpatialReferenceViewModel).run(completion), 3);
                return;
        }
    }
}
