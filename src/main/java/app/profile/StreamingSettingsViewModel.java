/*
 * Prepares the streaming settings screen from the signed-in user's settings. It holds two interval
 * mode titles, the selected mode as an ordinal with a derived time-mode flag, labels for the fixed
 * time intervals together with the index of the stored one, and the stored streaming distance
 * shown in meters or feet. Every settings read goes through getSettings, which throws when no user
 * is signed in.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserService;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Transformations;
import app.encoding.ViewModelScopeKt;
import app.settings.StreamingInterval;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.fieldmaps.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class StreamingSettingsViewModel extends AndroidViewModel {
    public final List<String> intervalTitles;
    public final androidx.lifecycle.MutableLiveData<Integer> unitModeInput;
    public final androidx.lifecycle.MediatorLiveData unitMode;
    public final List<Integer> intervalSeconds;
    public final ArrayList<String> intervalLabels;
    public final androidx.lifecycle.MutableLiveData<Integer> intervalIndex;
    public final LinearUnit linearUnit;
    public final androidx.lifecycle.MutableLiveData<String> distanceText;

    public StreamingSettingsViewModel(Application application) {
        super(application);
        this.intervalTitles = kotlin.collections.CollectionsKt.listOf(application.getString(R.string.streaming_interval_time_title), application.getString(R.string.streaming_interval_distance_title));
        // The mode is held as the StreamingInterval ordinal; TimeModeMapper turns it into true
        // only for the Time mode.
        this.unitModeInput = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(((StreamingInterval) getSettings().streamingIntervalOptionState.getValue()).ordinal()));
        this.unitMode = (androidx.lifecycle.MediatorLiveData) Transformations.map(this.unitModeInput, new TimeModeMapper<>()::apply);
        // Fixed choices in seconds; their order defines the positions used by intervalLabels and
        // intervalIndex.
        this.intervalSeconds = kotlin.collections.CollectionsKt.listOf(1, 2, 5, 15, 30, 60);
        Iterable<Integer> iterable = this.intervalSeconds;
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Number next : iterable) {
            int i = next.intValue();
            // 60 gets the one-minute text; every other value uses the seconds format, for example
            // 15 in the seconds string.
            arrayList.add(i == 60 ? application.getString(R.string.streaming_one_minute) : application.getString(R.string.streaming_seconds, Integer.valueOf(i)));
        }
        this.intervalLabels = arrayList;
        // indexOf gives -1 when the stored time is not one of the listed values.
        this.intervalIndex = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(this.intervalSeconds.indexOf(getSettings().streamingTimeState.getValue())));
        NumberFormat instance = NumberFormat.getNumberInstance();
        instance.setMinimumFractionDigits(0);
        instance.setMaximumFractionDigits(3);
        // The unit follows the user's metric setting. The stored distance is in meters and
        // fromMeters converts it, so 10 m shows as 32.808 feet with at most three decimals.
        this.linearUnit = new LinearUnit(getSettings().isMetricUnits() ? LinearUnitId.METERS : LinearUnitId.FEET);
        this.distanceText = new androidx.lifecycle.MutableLiveData<>(instance.format(this.linearUnit.fromMeters(((Number) ((kotlinx.coroutines.flow.StateFlow) getSettings().streamingDistance.getValue()).getValue()).doubleValue())));
    }

    public final SettingsRepository getSettings() {
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return user.getUserSettings();
    }
}
