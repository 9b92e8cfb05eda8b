package app.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.ScopedListItem;
import app.util.LifecycleWaiter;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * List row for a whole-number setting of a simulated GPS device (last update, satellites in use,
 * satellites in view, station id); text edits are parsed back into the matching device field.
 */
public final class LocationProviderInputViewModel extends ScopedListItem {

    public final SimulatedGpsDevice device;
    public final ProfileField sourceType;
    public final int inputType;
    public final MutableLiveData<String> textData;

    public LocationProviderInputViewModel(CoroutineScope coroutineScope, Application application, ProfileField sourceType, boolean signed, SimulatedGpsDevice device) {
        super(application, coroutineScope);
        Intrinsics.checkNotNullParameter(device, "device");
        this.sourceType = sourceType;
        this.device = device;
        // Number input, with a sign allowed when requested
        this.inputType = signed ? 4098 : 2;
        MutableLiveData<String> liveData = new MutableLiveData<String>(formatValue());
        LifecycleWaiter.observeInScope(liveData, coroutineScope, (text, continuation) -> {
            // Text that already matches the shown value (the seeded first emission among them) writes nothing.
            if (!Intrinsics.areEqual(text, formatValue())) {
                parseValue((String) text);
            }
            return Unit.INSTANCE;
        });
        this.textData = liveData;
    }

    /**
     * Ordinals 3, 12, 13 and 15 are the whole-number fields the row's hint names; any other field gives null.
     */
    public final String formatValue() {
        switch (this.sourceType.ordinal()) {
            case 3:
                return String.valueOf(this.device.secondsSinceLastUpdate);
            case 12:
                return String.valueOf(this.device.satellitesInUse);
            case 13:
                return String.valueOf(this.device.satellitesInView);
            case 15:
                return String.valueOf(this.device.stationID);
            default:
                return null;
        }
    }

    /**
     * Empty or unparsable text stores 0.
     */
    public final void parseValue(String text) {
        Integer parsed = text != null ? StringsKt.toIntOrNull(text) : null;
        int value = parsed != null ? parsed : 0;
        switch (this.sourceType.ordinal()) {
            case 3:
                this.device.secondsSinceLastUpdate = value;
                break;
            case 12:
                this.device.satellitesInUse = (short) value;
                break;
            case 13:
                this.device.satellitesInView = (short) value;
                break;
            case 15:
                this.device.stationID = value;
                break;
            default:
                break;
        }
    }
}
