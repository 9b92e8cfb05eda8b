package app.profile;

import app.editing.CoroutineExtensionsKt;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

/**
 * Collects edits to the simulated device name and writes the cleaned name into the device.
 */
@vd.e_2(c = "com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceNameItem$valueString$1$1", f = "GpxSimulatedGpsDeviceNameItem.kt", l = {}, m = "invokeSuspend")
public final class GpxNameUpdateCoroutine extends vd.i_2 implements be.p_2 {
    public Object value;

    public final GpxSimulatedDeviceViewModel viewModel;
    public final androidx.lifecycle.h0_2<String> liveData;

    public GpxNameUpdateCoroutine(GpxSimulatedDeviceViewModel viewModel, androidx.lifecycle.h0_2<String> liveData,
                                  td.d_2<? super GpxNameUpdateCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.viewModel = viewModel;
        this.liveData = liveData;
    }

    @Override
    public final Object q(Object p1, Object p2) {
        return ((GpxNameUpdateCoroutine) (Object) v((String) p1, (td.d_2) p2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
        GpxNameUpdateCoroutine coroutine = new GpxNameUpdateCoroutine(viewModel, liveData, (td.d_2) continuation);
        coroutine.value = value;
        return (td.d_2<rd.o_2>) (td.d_2) coroutine;
    }

    @Override
    public final Object y(Object result) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(result);
        final String str = (String) value;
        GpxSimulatedDeviceViewModel simulatedDeviceViewModel = viewModel;
        // The first emission is the initial value and is ignored.
        if (simulatedDeviceViewModel.skipNext) {
            simulatedDeviceViewModel.skipNext = false;
            return rd.o_2.a;
        }
        // A value equal to the current device name is ignored, so no redundant write happens.
        if (ce.j_2.a(str, simulatedDeviceViewModel.device.name)) {
            return rd.o_2.a;
        }
        // The name is read from the live data rather than the emitted value; null, empty, or a
        // null result from sanitize all store an empty name.
        String d2 = liveData.d();
        String name;
        if (d2 != null) {
            simulatedDeviceViewModel.getClass();
            if (d2.length() == 0) {
                d2 = null;
            }
            if (d2 != null) {
                name = CoroutineExtensionsKt.sanitize(d2);
                if (name == null) {
                    name = "";
                }
            } else {
                name = "";
            }
        } else {
            name = "";
        }
        GpxSimulatedGpsDevice gpxSimulatedGpsDevice = simulatedDeviceViewModel.device;
        gpxSimulatedGpsDevice.getClass();
        gpxSimulatedGpsDevice.name = name;
        return rd.o_2.a;
    }
}
