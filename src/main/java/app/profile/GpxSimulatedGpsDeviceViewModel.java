/*
 * List item model wrapping a GPX simulated GPS device; it exposes an event stream and a LiveData
 * holding the display path of the device's source file, which SetUriCoroutine refreshes when a new
 * URI is picked.
 */
package app.profile;

import android.app.Application;
import android.net.Uri;

import app.editing.CoroutineExtensionsKt;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

import kotlinx.coroutines.CoroutineScope;

public final class GpxSimulatedGpsDeviceViewModel extends ScopedListItem {

    public final GpxSimulatedGpsDevice device;
    public final boolean isEditable;
    public final androidx.lifecycle.MutableLiveData<ConsumableEvent<GpxSimulatedGpsDeviceViewModel>> eventsLiveData;
    public final androidx.lifecycle.MutableLiveData events;
    public final androidx.lifecycle.MutableLiveData<String> uriPath;

    public GpxSimulatedGpsDeviceViewModel(CoroutineScope coroutineScope, Application application, GpxSimulatedGpsDevice device, boolean isEditable) {
        super(application, coroutineScope);
        this.device = device;
        this.isEditable = isEditable;
        this.eventsLiveData = new androidx.lifecycle.MutableLiveData<>();
        // Same object as eventsLiveData under a second name, not a copy.
        this.events = this.eventsLiveData;
        Uri uri = device.sourceUri;
        // With no source URI the path starts as null, not as an empty string.
        this.uriPath = new androidx.lifecycle.MutableLiveData<>(uri != null ? CoroutineExtensionsKt.getFilePath(application, uri) : null);
    }
}
