/*
 * Routes LiveData change notifications for several unrelated screens through one Observer class.
 * The lambdaId chosen at construction selects the branch of onChanged that runs, and the three
 * capture fields hold the objects that branch needs. The constructors only fill those fields, each
 * placing its arguments in the slots its branches later cast them from, so an id paired with the
 * wrong constructor fails with a ClassCastException on the first change. No branch reads the
 * emitted value beyond casting it. Each branch either recomputes a derived value (an icon
 * drawable, a distance string, a GPS icon) and pushes it into a MediatorLiveData, or hands a
 * shared job holder to a filtering helper.
 */
package app.browse2;

import app.compass.CompassNavigationLine;
import app.compass.CompassViewModel;
import fieldmaps.droppedpin.DroppedPinViewModel;
import app.editing.FeatureTemplatePickerViewModel;
import app.velmeza.PopupValuePickerViewModel;
import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.ExtentPickerViewModel.Companion;
import app.locationprofile.TransformationPickerViewModel;
import app.map.GpsIconLiveDataFactory;
import app.map.MapViewModel;
import app.offline2.StatefulItemBase;
import app.profile.ProfileViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.core.content.res.ResourcesCompat;

public final class BrowseObserver implements Observer {
    /**
     * Selects the branch of onChanged: 0 map-area icon, 1 dropped-pin distance text, 2
     * feature-template filter, 3 popup value filter, 4 profile GPS icon, 5 extent GPS icon, 6
     * transformation refilter, and any other value map GPS icon.
     */
    public final int lambdaId;
    /**
     * The captures are typed as Object so one class can serve every branch, and each branch casts
     * them back. Which argument went into which slot therefore has to match the cast for that id.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Used for id 0 and the icon-producing branches. The LiveData goes into firstCapture, the
     * owning item or view model into secondCapture, and the Context or Application into
     * thirdCapture.
     */
    public BrowseObserver(MediatorLiveData liveData, Object owner, Context context, int lambdaId) {
        this.lambdaId = lambdaId;
        this.firstCapture = liveData;
        this.secondCapture = owner;
        this.thirdCapture = context;
    }

    /**
     * Used for the filter-job branches. The job holder goes into secondCapture and the view model
     * into thirdCapture, which is the opposite slot layout from the other constructor's owner and
     * context.
     */
    public BrowseObserver(Ref.ObjectRef filterJob, AndroidViewModel viewModel, MediatorLiveData liveData, int lambdaId) {
        this.lambdaId = lambdaId;
        this.secondCapture = filterJob;
        this.thirdCapture = viewModel;
        this.firstCapture = liveData;
    }

    /**
     * Fixes lambdaId to 1. The lazy delegate is kept in secondCapture, so the compass view model
     * is resolved only when a change actually arrives.
     */
    public BrowseObserver(DroppedPinFragment fragment, Context context, ViewModelLazy compassNavigationViewModelDelegate) {
        this.lambdaId = 1;
        this.firstCapture = fragment;
        this.thirdCapture = context;
        this.secondCapture = compassNavigationViewModelDelegate;
    }

    @Override
    public final void onChanged(Object obj) {
        // Reads each field into a local once. The switch below then casts the locals according to
        // the id.
        int id = this.lambdaId;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (id) {
            case 0:
                MediatorLiveData liveData = (MediatorLiveData) first;
                MapAreaBrowseItem item = (MapAreaBrowseItem) second;
                Context context = (Context) third;
                StatefulItemBase.ItemStatus itemStatus = (StatefulItemBase.ItemStatus) obj;
                Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                Intrinsics.checkNotNullParameter(item, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // Only the item's current icon choice is used; the new status is not read. A null
                // resource id produces a null drawable, which clears the icon instead of throwing.
                Integer iconResId = item.getIconResId();
                liveData.setValue(iconResId != null ? ResourcesCompat.getDrawable(context.getResources(), iconResId.intValue(), null) : null);
                return;
            case 1:
                DroppedPinFragment fragment = (DroppedPinFragment) first;
                Context fragmentContext = (Context) third;
                Lazy compassNavigationViewModelDelegate = (Lazy) second;
                CompassNavigationLine compassNavigationLine = (CompassNavigationLine) obj;
                DroppedPinFragment.Companion companion = DroppedPinFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(fragmentContext, "$context");
                Intrinsics.checkNotNullParameter(compassNavigationViewModelDelegate, "$compassNavigationViewModel$delegate");
                DroppedPinViewModel viewModel = fragment.getViewModel();
                // The lazy delegate is resolved twice: once for the formatter and once for its
                // current geometry value. The emitted navigation line is not used, so the text
                // reflects whatever geometry the compass view model holds when the change fires.
                String formatDistance = ((CompassViewModel) compassNavigationViewModelDelegate.getValue()).formatDistance(fragmentContext, ((CompassViewModel) compassNavigationViewModelDelegate.getValue()).getGeometry().getValue());
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(formatDistance, "distance");
                // Writes the formatted distance straight into the dropped-pin view model's
                // distanceText LiveData, where its observers pick it up.
                viewModel.distanceText.setValue(formatDistance);
                return;
            case 2:
                Ref.ObjectRef templateFilterJob = (Ref.ObjectRef) second;
                FeatureTemplatePickerViewModel templatePickerViewModel = (FeatureTemplatePickerViewModel) third;
                MediatorLiveData templateLiveData = (MediatorLiveData) first;
                String templateFilter = (String) obj;
                Intrinsics.checkNotNullParameter(templateFilterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(templatePickerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(templateLiveData, "$this_apply");
                // Any change to the filter string re-runs section filtering. The job holder is
                // passed by reference, so whatever the helper stores in it is still visible on the
                // next change.
                FeatureTemplatePickerViewModel.Companion.launchFilterSections(templateFilterJob, templatePickerViewModel, templateLiveData);
                return;
            case 3:
                Ref.ObjectRef valueFilterJob = (Ref.ObjectRef) second;
                PopupValuePickerViewModel valuePickerViewModel = (PopupValuePickerViewModel) third;
                MediatorLiveData valueLiveData = (MediatorLiveData) first;
                String valueFilter = (String) obj;
                Intrinsics.checkNotNullParameter(valueFilterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(valuePickerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(valueLiveData, "$this_apply");
                // Same pattern as the template branch, but for the popup value picker and its own
                // job holder.
                PopupValuePickerViewModel.launchFilter(valueFilterJob, valuePickerViewModel, valueLiveData);
                return;
            case 4:
                MediatorLiveData profileLiveData = (MediatorLiveData) first;
                ProfileViewModel profileViewModel = (ProfileViewModel) second;
                Application profileApplication = (Application) third;
                Boolean profileFlag = (Boolean) obj;
                Intrinsics.checkNotNullParameter(profileLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                Intrinsics.checkNotNullParameter(profileApplication, "$application");
                // The boolean is not read. On every change the GPS icon is recomputed from the
                // view model and the Application, then set on the mediator.
                profileLiveData.setValue(ProfileViewModel.getGpsIcon(profileViewModel, profileApplication));
                return;
            case 5:
                MediatorLiveData extentLiveData = (MediatorLiveData) first;
                ExtentPickerViewModel extentViewModel = (ExtentPickerViewModel) second;
                Application extentApplication = (Application) third;
                Boolean extentFlag = (Boolean) obj;
                Intrinsics.checkNotNullParameter(extentLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(extentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(extentApplication, "$application");
                // Uses the same approach as branch 4, with the extent picker's own icon helper.
                extentLiveData.setValue(ExtentPickerViewModel.Companion.gpsIconFor(extentViewModel, extentApplication));
                return;
            case 6:
                Ref.ObjectRef transformationFilterJob = (Ref.ObjectRef) second;
                TransformationPickerViewModel transformationViewModel = (TransformationPickerViewModel) third;
                MediatorLiveData transformationLiveData = (MediatorLiveData) first;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(transformationFilterJob, "$filterJob");
                Intrinsics.checkNotNullParameter(transformationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(transformationLiveData, "$this_apply");
                // A new list triggers a refilter. It shares the job holder the same way the
                // filter-string branches do.
                TransformationPickerViewModel.refilterItems(transformationFilterJob, transformationViewModel, transformationLiveData);
                return;
            default:
                MediatorLiveData mapLiveData = (MediatorLiveData) first;
                MapViewModel mapViewModel = (MapViewModel) second;
                Application mapApplication = (Application) third;
                LocationDisplay.AutoPanMode autoPanMode = (LocationDisplay.AutoPanMode) obj;
                Intrinsics.checkNotNullParameter(mapLiveData, "$this_apply");
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                Intrinsics.checkNotNullParameter(mapApplication, "$application");
                // Reached for id 7 and for any id not matched above. A change in auto-pan mode
                // recomputes the map GPS icon.
                mapLiveData.setValue(GpsIconLiveDataFactory.gpsIconFor(mapApplication, mapViewModel));
                return;
        }
    }
}
