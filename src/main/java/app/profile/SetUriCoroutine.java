package app.profile;

import android.net.Uri;

import app.editing.CoroutineExtensionsKt;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that stores a picked GPX file on the device and refreshes the shown path; it
 * never suspends.
 */
@vd.e_2(c = "com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceFilePickerItem$setUri$1", f = "GpxSimulatedGpsDeviceFilePickerItem.kt", l = {}, m = "invokeSuspend")
public final class SetUriCoroutine extends vd.i_2 implements be.p_2 {
    public final GpxSimulatedGpsDeviceViewModel model;
    public final Uri uri;

    public SetUriCoroutine(GpxSimulatedGpsDeviceViewModel model, Uri uri, td.d_2<? super SetUriCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.model = model;
        this.uri = uri;
    }

    @Override
    public final Object q(Object coroutineScope, Object continuation) {
        return ((SetUriCoroutine) v((CoroutineScope) coroutineScope, (td.d_2) continuation)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        return (td.d_2<rd.o_2>) (td.d_2) new SetUriCoroutine(this.model, this.uri, (td.d_2) continuation);
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        GpxSimulatedGpsDeviceViewModel model = this.model;
        GpxSimulatedGpsDevice gpxSimulatedGpsDevice = model.device;
        Uri uri = this.uri;
        // The URI is written to the device before the path text is posted, so observers of uriPath
        // see a device that already holds it.
        gpxSimulatedGpsDevice.fileUri = uri;
        // A null URI clears the shown path instead of resolving one.
        model.uriPath.k(uri != null ? CoroutineExtensionsKt.getFilePath(model.application, uri) : null);
        return rd.o_2.a;
    }
}
