package app.profile;

import android.view.View;

import com.esri.agsutilities.locationsettings.GpsDevice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The active device row's menu request: each view the row hands on opens the Details/Remove menu
 * of that device over the view.
 */
public final class DeviceStateCollector implements Function1<Object, Unit> {
    public final ProviderListViewModel viewModel;
    public final GpsDevice device;

    public DeviceStateCollector(ProviderListViewModel viewModel, GpsDevice device) {
        this.viewModel = viewModel;
        this.device = device;
    }

    @Override
    public final Unit invoke(Object view) {
        this.viewModel.showMenu((View) view, this.device);
        return Unit.INSTANCE;
    }
}
