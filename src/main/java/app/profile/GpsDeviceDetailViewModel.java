/*
 * Edits the antenna height of one GPS device. A text live data is seeded from the device, and its
 * flow is collected in the view model scope. Each later edit is parsed to a float and written
 * back. If a device with the same name is in the current user's settings list, the list is
 * republished with a copy carrying the new height. Otherwise the device object is updated in
 * place.
 */
package app.profile;

import android.app.Application;
import android.content.res.Resources;

import app.account.UserService;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.GpsDevice;

import java.util.ArrayList;

public final class GpsDeviceDetailViewModel extends androidx.lifecycle.AndroidViewModel {

    public final GpsDevice gpsDevice;
    /**
     * Holds the height as text, starting from String.valueOf on the device height, so a height of
     * 1.5 starts as "1.5".
     */
    public final androidx.lifecycle.MutableLiveData<String> antennaHeight;
    public final Resources resources;
    /**
     * Starts true and is cleared by the first collected value.
     */
    public boolean skipNext;

    public GpsDeviceDetailViewModel(Application application, GpsDevice gpsDevice) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gpsDevice, "gpsDevice");
        this.gpsDevice = gpsDevice;
        this.skipNext = true;
        Resources resources = application.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "application.resources");
        this.resources = resources;
        androidx.lifecycle.MutableLiveData<String> liveData = new androidx.lifecycle.MutableLiveData<>(String.valueOf(gpsDevice.getAntennaHeight()));

        // Writes edited antenna height text back to the device.
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.GpsDeviceDetailViewModel$antennaHeight$1$1", f = "GpsDeviceDetailViewModel.kt", l = {}, m = "invokeSuspend")
        final class AntennaHeightCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public Object value;

            public AntennaHeightCollector(kotlin.coroutines.Continuation<? super AntennaHeightCollector> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                // Each emission builds a fresh collector through create and runs its body at once.
                // The body never suspends.
                return ((AntennaHeightCollector) (Object) create((String) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                AntennaHeightCollector collector = new AntennaHeightCollector((kotlin.coroutines.Continuation) continuation);
                collector.value = value;
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // The emitted string was stored in value by create.
                String it = (String) value;
                GpsDeviceDetailViewModel viewModel = GpsDeviceDetailViewModel.this;
                // The first emission is the initial value and is ignored.
                if (viewModel.skipNext) {
                    viewModel.skipNext = false;
                    return kotlin.Unit.INSTANCE;
                }
                Object existing = null;
                float textHeight;
                try {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Empty text is turned into null and is treated the same as no text: a height
                    // of 0.
                    if (!(it.length() > 0)) {
                        it = null;
                    }
                    // "2.25" parses to 2.25. Text such as "abc" throws NumberFormatException, and
                    // the catch below turns that into 0.
                    textHeight = it != null ? Float.parseFloat(it) : 0.0F;
                } catch (Exception e) {
                    textHeight = 0.0F;
                }
                GpsDevice device = viewModel.gpsDevice;
                // Floats are compared with ==, so an edit that parses to the current height
                // changes nothing. For example, "1.50" after 1.5 has no effect.
                if (!(device.getAntennaHeight() == textHeight)) {
                    // When the device is found in the repository list by name, the list is replaced
                    // with a copy carrying the new height. Otherwise the device object is updated
                    // in place.
                    for (Object candidate : (Iterable) viewModel.getRepository().gpsDeviceList.getValue()) {
                        // The device is matched by name only, and the search stops at the first
                        // match.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((GpsDevice) candidate).getName(), device.getName())) {
                            existing = candidate;
                            break;
                        }
                    }

                    if (existing != null) {
                        SettingsRepository repository = viewModel.getRepository();
                        // A null device would throw here before the list is rebuilt.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(device, "modifiedGpsDevice");
                        kotlinx.coroutines.flow.MutableStateFlow g0_ = repository.getGpsDevicesState();
                        Iterable gpsDevicesState = (Iterable) repository.gpsDeviceList.getValue();
                        // The replacement list keeps the original order, and only the entries
                        // whose name matches are swapped out.
                        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(gpsDevicesState, 10));
                        for (GpsDevice it3 : (Iterable<GpsDevice>) gpsDevicesState) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(it3.getName(), device.getName())) {
                                // Each entry with the same name is replaced by a copy holding
                                // textHeight, so duplicate names are all updated.
                                it3 = SettingsRepository.copyGpsDevice(repository, device, false, textHeight, 1);
                            }
                            list.add(it3);
                        }
                        // The new list is set on the state flow returned by getGpsDevicesState,
                        // which notifies its collectors.
                        g0_.setValue(list);
                    } else {
                        // With no match by name, the held device object itself is changed and no
                        // list is republished.
                        device.setAntennaHeight(textHeight);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // The collector runs in viewModelScope, so it stops when the view model is cleared. The
        // live data must exist before the flow is built, which is why the field is assigned
        // afterwards.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(androidx.lifecycle.FlowLiveDataConversions.asFlow(liveData), new AntennaHeightCollector(null)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        this.antennaHeight = liveData;
    }

    /**
     * Looks the repository up again on every call. With no current user, it throws
     * IllegalArgumentException, which would fail the collector in the middle of an edit.
     */
    public final SettingsRepository getRepository() {
        UserService userService = UserService.INSTANCE;
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return user.getUserSettings();
    }
}
