/*
 * ViewModelFactory builds one of three view models, picked by the classId each constructor fixes.
 * Type 0 builds a basemap download model from a DownloadBasemapSegue, type 1 a value picker from
 * an AttributePopupField, and type 2 a location profile detail model. The requested modelClass is
 * not consulted. The segue branches move the segue's values into the new view model and then null
 * them, so a second create with the same segue throws.
 */
package app.basemap;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.velmeza.AttributePopupField;
import app.velmeza.PopupValuePickerViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.locationprofile.LocationProfileDetailSegue;
import app.locationprofile.LocationProfileDetailViewModel;
import app.offline2.PortalItemWithExtension;
import kotlin.jvm.internal.Intrinsics;

import com.esri.agsutilities.locationsettings.LocationProfile;

// Shared factory; classId selects which view model is built from source.
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Set only by the constructors: 0 for download segue, 1 for attribute field, 2 for location
     * profile segue.
     */
    public final int classId;
    public final Application application;
    /**
     * The object the chosen view model is built from; its type must agree with classId.
     */
    public final Object source;

    public ViewModelFactory(Application application, DownloadBasemapSegue segue) {
        super();
        classId = 0;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.source = segue;
    }

    public ViewModelFactory(Application application, LocationProfileDetailSegue locationProfileDetailSegue) {
        super();
        classId = 2;
        Intrinsics.checkNotNullParameter(locationProfileDetailSegue, "locationProfileDetailSegue");
        this.application = application;
        this.source = locationProfileDetailSegue;
    }

    public ViewModelFactory(AttributePopupField field, Application application) {
        super();
        classId = 1;
        this.source = field;
        this.application = application;
    }

    /**
     * Returns a new view model on each call, built from source; modelClass is ignored.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        Application application = this.application;
        int classId = this.classId;
        Object source = this.source;
        switch (classId) {
            case 0:
                {
                    DownloadBasemapSegue segue = (DownloadBasemapSegue) source;
                    PortalItemWithExtension portalItem = segue.portalItem;
                    // The portal item, connectivity check and connection callback are required,
                    // and a missing one throws IllegalStateException.
                    if (portalItem == null) {
                        String message = "Required value was null.".toString();
                        throw new IllegalStateException(message);
                    }
                    Function0<Boolean> isConnected = segue.isConnected;
                    if (isConnected == null) {
                        String message = "Required value was null.".toString();
                        throw new IllegalStateException(message);
                    }
                    Function1 onConnectionChanged = segue.onConnectionChanged;
                    if (onConnectionChanged == null) {
                        String message = "Required value was null.".toString();
                        throw new IllegalStateException(message);
                    }
                    // onFinished is passed through even when null.
                    Function0<Unit> onFinished = segue.onFinished;
                    DownloadBasemapViewModel viewModel = new DownloadBasemapViewModel(application, portalItem, isConnected, onConnectionChanged, onFinished);
                    // Clearing the segue after the handoff means that calling create again with
                    // this factory fails the null checks above.
                    segue.portalItem = null;
                    segue.isConnected = null;
                    segue.onConnectionChanged = null;
                    segue.onFinished = null;
                    return viewModel;
                }
            case 1:
                {
                    AttributePopupField field = (AttributePopupField) source;
                    return new PopupValuePickerViewModel(field, application);
                }
            default:
                {
                    LocationProfileDetailSegue segue = (LocationProfileDetailSegue) source;
                    LocationProfile profile = segue.locationProfile;
                    // A missing profile throws IllegalArgumentException, unlike the
                    // IllegalStateException thrown by the download branch.
                    if (profile == null) {
                        String message = "Required value was null.".toString();
                        throw new IllegalArgumentException(message);
                    }
                    LocationProfileDetailViewModel viewModel = new LocationProfileDetailViewModel(application, profile);
                    // The profile is cleared after use, so this factory can build only one detail
                    // view model.
                    segue.locationProfile = null;
                    return viewModel;
                }
        }
    }
}
