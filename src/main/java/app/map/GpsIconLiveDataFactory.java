/*
 * Supplies the drawable for the GPS button. invoke returns a MediatorLiveData fed by three view
 * model sources: auto-pan mode, location enabled and location service enabled. Each source gets
 * its own observer, which is given the mediator, the view model and the application. gpsIconFor
 * picks the icon from the current permission, flag and mode values.
 */
package app.map;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.browse.MultiActionObserver;
import app.browse2.BrowseObserver;
import app.browse2.SearchObserver;
import app.ui.PermissionHelper;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GpsIconLiveDataFactory extends Lambda<LiveData<Drawable>> implements Function0<LiveData<Drawable>> {
public final MapViewModel viewModel;
public final Application application;

    public GpsIconLiveDataFactory(Application application, MapViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
        this.application = application;
    }

    @Override
    public final LiveData<Drawable> invoke() {
        MediatorLiveData<Drawable> drawableMediatorLiveData = new MediatorLiveData<>();
        MapViewModel viewModel2 = this.viewModel;
        final Application application = this.application;
        drawableMediatorLiveData.addSource(viewModel2.getAutoPanMode(), new BrowseObserver(drawableMediatorLiveData, viewModel2, application, 7));
        drawableMediatorLiveData.addSource(viewModel2.isLocationEnabled(), new SearchObserver(9, drawableMediatorLiveData, viewModel2, application));
        drawableMediatorLiveData.addSource(viewModel2.isLocationServiceEnabled(), new MultiActionObserver(6, drawableMediatorLiveData, viewModel2, application));
        return drawableMediatorLiveData;
    }



    /**
     * An active icon needs granted permission, a service flag that is not FALSE (null counts as
     * on) and a location flag that is TRUE (null counts as off). When active, RECENTER gives
     * gps_fixed, OFF gives gps_autopan_off, COMPASS_NAVIGATION gives the compass icon, and any
     * other mode, null included, gives gps_not_fixed, as does every inactive case. For example,
     * granted, service null, location TRUE and mode OFF gives gps_autopan_off.
     */
    public static final Drawable gpsIconFor(Application application, MapViewModel mapViewModel) {
        return androidx.core.content.ContextCompat.getDrawable(application,
                (PermissionHelper.INSTANCE.checkLocationPermission() == PermissionHelper.PermissionStatus.Granted
                        && !Intrinsics.areEqual(mapViewModel.isLocationServiceEnabled().getValue(), Boolean.FALSE))
                        && Intrinsics.areEqual(mapViewModel.isLocationEnabled().getValue(), Boolean.TRUE) ? mapViewModel.getAutoPanMode().getValue() == LocationDisplay.AutoPanMode.RECENTER ? R.drawable.gps_fixed_24dp
                        : mapViewModel.getAutoPanMode().getValue() == LocationDisplay.AutoPanMode.OFF ? R.drawable.gps_autopan_off_24dp
                        : mapViewModel.getAutoPanMode().getValue() == LocationDisplay.AutoPanMode.COMPASS_NAVIGATION ? R.drawable.compass_action_icon
                        : R.drawable.gps_not_fixed_24dp :  R.drawable.gps_not_fixed_24dp);
    }


}
