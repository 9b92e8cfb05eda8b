package app.profile;

import android.app.Application;
import android.content.res.Resources;

import app.account.UserService;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;

import java.util.ArrayList;

/**
 * Edits the antenna height of a GPS device through a text live data seeded with the current
 * height.
 */
public final class GpsDeviceDetailViewModel extends androidx.lifecycle.b_2 {

    public final GpsDevice gpsDevice;
    public final androidx.lifecycle.h0_2<String> antennaHeight;
    public final Resources resources;
    public boolean skipNext;

    public GpsDeviceDetailViewModel(Application application, GpsDevice gpsDevice) {
        super(application);
        ce.j_2.e(application, "application");
        ce.j_2.e(gpsDevice, "gpsDevice");
        this.gpsDevice = gpsDevice;
        this.skipNext = true;
        Resources resources = application.getResources();
        ce.j_2.d(resources, "application.resources");
        this.resources = resources;
        androidx.lifecycle.h0_2<String> liveData = new androidx.lifecycle.h0_2<>(String.valueOf(gpsDevice.getAntennaHeight()));

        // Writes edited antenna height text back to the device.
        @vd.e_2(c = "com.esri.fieldmaps.profile.GpsDeviceDetailViewModel$antennaHeight$1$1", f = "GpsDeviceDetailViewModel.kt", l = {}, m = "invokeSuspend")
        final class AntennaHeightCollector extends vd.i_2 implements be.p_2 {
            public Object value;

            public AntennaHeightCollector(td.d_2<? super AntennaHeightCollector> continuation) {
                super(2, (td.d_2) continuation);
            }

            @Override
            public final Object q(Object p1, Object p2) {
                return ((AntennaHeightCollector) (Object) v((String) p1, (td.d_2) p2)).y(rd.o_2.a);
            }

            @Override
            public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
                AntennaHeightCollector collector = new AntennaHeightCollector((td.d_2) continuation);
                collector.value = value;
                return (td.d_2<rd.o_2>) (td.d_2) collector;
            }

            @Override
            public final Object y(Object result) {
                ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
                ad.e_2.i0(result);
                String it = (String) value;
                GpsDeviceDetailViewModel viewModel = GpsDeviceDetailViewModel.this;
                // The first emission is the initial value and is ignored.
                if (viewModel.skipNext) {
                    viewModel.skipNext = false;
                    return rd.o_2.a;
                }
                Object existing = null;
                float textHeight;
                try {
                    ce.j_2.d(it, "it");
                    if (!(it.length() > 0)) {
                        it = null;
                    }
                    // Empty or unparsable text becomes 0.0; for example "abc" stores 0.0, and
                    // "1.5" stores 1.5.
                    textHeight = it != null ? Float.parseFloat(it) : 0.0F;
                } catch (Exception e) {
                    textHeight = 0.0F;
                }
                GpsDevice device = viewModel.gpsDevice;
                // Nothing is written when the parsed value equals the stored height, so float
                // equality decides whether a write happens.
                if (!(device.getAntennaHeight() == textHeight)) {
                    // When the device is found in the repository list by id, the list is replaced
                    // with a copy carrying the new height. Otherwise the device object is updated
                    // in place.
                    for (Object candidate : (Iterable) viewModel.getRepository().gpsDevicesState.getValue()) {
                        if (ce.j_2.a(((GpsDevice) candidate).getId(), device.getId())) {
                            existing = candidate;
                            break;
                        }
                    }

                    if (existing != null) {
                        SettingsRepository repository = viewModel.getRepository();
                        ce.j_2.e(device, "modifiedGpsDevice");
                        kotlinx.coroutines.flow.g0_2 g0_ = repository.getMutableGpsDevices();
                        Iterable gpsDevicesState = (Iterable) repository.gpsDevicesState.getValue();
                        // The replacement list keeps the original order, and only the entries
                        // whose id matches are swapped out.
                        ArrayList list = new ArrayList<>(sd.k_2.W(10, gpsDevicesState));
                        for (GpsDevice it3 : (Iterable<GpsDevice>) gpsDevicesState) {
                            if (ce.j_2.a(it3.getId(), device.getId())) {
                                it3 = SettingsRepository.copyDevice(repository, device, false, textHeight, 1);
                            }
                            list.add(it3);
                        }
                        g0_.setValue(list);
                    } else {
                        device.setAntennaHeight(textHeight);
                    }
                }
                return rd.o_2.a;
            }
        }
        ab.d0_2.v(liveData, cb.g6_2.A(this), new AntennaHeightCollector(null));
        this.antennaHeight = liveData;
    }

    /**
     * Throws IllegalArgumentException when no user is signed in; this is checked on every call.
     */
    public final SettingsRepository getRepository() {
        UserService userService = UserService.INSTANCE;
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return user.getSettingsRepository();
    }
}
