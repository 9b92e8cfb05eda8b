/*
 * Backs the settings screen. It seeds LiveData from shared preferences, from AppSettings and from
 * the signed-in user's settings repository. Each setter writes a value back to its store only when
 * it differs from the current one, so repeated UI callbacks do not write twice. Proxy changes are
 * also pushed to the runtime's request configuration through updateProxyInfo. Construction needs a
 * signed-in user and throws without one; it also builds the device size text in
 * density-independent pixels and the max trace results text.
 */
package app.profile;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.lifecycle.AndroidViewModel;

import app.account.UserService;
import app.picker.SingleLineInputPromptInfo;
import app.editing.CoroutineExtensionsKt;
import androidx.lifecycle.Transformations;
import app.settings3.AppSettings;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;
import app.util.MapUtils;
import app.util2.ContextUtils;

import com.esri.account.User;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.fieldmaps.R;

import java.util.Arrays;

public final class SettingsViewModel extends AndroidViewModel {
    public final androidx.lifecycle.MutableLiveData<Boolean> isBusy;
    public final androidx.lifecycle.MutableLiveData<String> maxTraceResultsText;
    /**
     * Like each untyped field below, this is the same object as the typed field just above it, so
     * a write through either name is seen by both.
     */
    public final androidx.lifecycle.MutableLiveData maxTraceResults;
    public final androidx.lifecycle.MutableLiveData<Boolean> proxyInfoEnabled;
    public final androidx.lifecycle.MutableLiveData isProxyInfoEnabled;
    public final androidx.lifecycle.MutableLiveData<String> proxyHostValue;
    public final androidx.lifecycle.MutableLiveData proxyHost;
    public final androidx.lifecycle.MutableLiveData<Integer> proxyPortValue;
    public final androidx.lifecycle.MutableLiveData proxyPort;
    /**
     * Derived from proxyPort through IntegerToStringMapper, so a null port shows as an empty
     * string.
     */
    public final androidx.lifecycle.MediatorLiveData proxyPortText;
    public final androidx.lifecycle.MutableLiveData<ConsumableEvent<SingleLineInputPromptInfo>> developerSettingsEvents;
    public final androidx.lifecycle.MutableLiveData developerSettings;
    public final androidx.lifecycle.MutableLiveData<ConsumableEvent<SingleLineInputPromptInfo>> dialogEvents;
    public final androidx.lifecycle.MutableLiveData dialogs;
    public final SettingsRepository settings;
    public final androidx.lifecycle.MutableLiveData<Boolean> simulatedGpsEnabled;
    public final androidx.lifecycle.MutableLiveData<Boolean> tcpIpGpsEnabled;
    public final androidx.lifecycle.MutableLiveData<Boolean> tcpIpGpsHostIpEditable;
    public final boolean hasLicense;
    public final androidx.lifecycle.MutableLiveData<Boolean> showContingentScores;
    public final androidx.lifecycle.MutableLiveData showContingentScoresValue;
    public final String deviceSizeTitle;
    public final androidx.lifecycle.MutableLiveData deviceSizeText;

    public SettingsViewModel(Application application) {
        super(application);
        Boolean busy = Boolean.FALSE;
        this.isBusy = new androidx.lifecycle.MutableLiveData<>(busy);
        this.maxTraceResultsText = new androidx.lifecycle.MutableLiveData<>("");
        this.maxTraceResults = this.maxTraceResultsText;
        // Proxy settings come from shared preferences, while the GPS flags come from the user's
        // repository read below.
        Boolean proxyEnabled = AppSettings.getPreferences().getBoolean("setting_is_proxy_info_enabled", false);
        this.proxyInfoEnabled = new androidx.lifecycle.MutableLiveData<>(proxyEnabled);
        this.isProxyInfoEnabled = this.proxyInfoEnabled;
        String host = AppSettings.getPreferences().getString("setting_proxy_host", null);
        this.proxyHostValue = new androidx.lifecycle.MutableLiveData<>(host);
        this.proxyHost = this.proxyHostValue;
        Integer port = AppSettings.getProxyPort();
        this.proxyPortValue = new androidx.lifecycle.MutableLiveData<>(port);
        this.proxyPort = this.proxyPortValue;
        this.proxyPortText = (androidx.lifecycle.MediatorLiveData) Transformations.map(this.proxyPort, new IntegerToStringMapper<>()::apply);
        this.developerSettingsEvents = new androidx.lifecycle.MutableLiveData<>();
        this.developerSettings = this.developerSettingsEvents;
        this.dialogEvents = new androidx.lifecycle.MutableLiveData<>();
        this.dialogs = this.dialogEvents;
        User currentUser = UserService.getCurrentUser();
        // Fails fast with IllegalArgumentException when no user is signed in, so this view model
        // can only be built after sign-in.
        if (currentUser == null) {
            String message = "Required value was null.".toString();
            throw new IllegalArgumentException(message);
        }
        this.settings = currentUser.getUserSettings();
        // Each GPS LiveData is a snapshot of the repository value at construction; only the
        // setters below keep it in step afterwards.
        this.simulatedGpsEnabled = new androidx.lifecycle.MutableLiveData<>((Boolean) this.settings.isSimulatedGpsEnabled.getValue());
        this.tcpIpGpsEnabled = new androidx.lifecycle.MutableLiveData<>((Boolean) this.settings.isTcpIpGpsEnabled.getValue());
        this.tcpIpGpsHostIpEditable = new androidx.lifecycle.MutableLiveData<>((Boolean) this.settings.isTcpIpGpsHostIpEditable.getValue());
        this.hasLicense = MapUtils.isWindows();
        Boolean showScores = AppSettings.getPreferences().getBoolean("setting_show_contingent_value_scores", false);
        this.showContingentScores = new androidx.lifecycle.MutableLiveData<>(showScores);
        this.showContingentScoresValue = this.showContingentScores;
        // The title depends on the isTablet boolean resource, choosing between the tablet and
        // phone strings.
        String string = ContextUtils.getResources(this).getString(ContextUtils.getResources(this).getBoolean(R.bool.isTablet) ? R.string.developer_settings_device_size_tablet_title : R.string.developer_settings_device_size_phone_title);
        this.deviceSizeTitle = string;
        this.deviceSizeText = new androidx.lifecycle.MutableLiveData<>();
        DisplayMetrics displayMetrics = ContextUtils.getResources(this).getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        // Pixels converted to density-independent pixels
        int i = (int) (widthPixels == 0 ? 0.0F : widthPixels / Resources.getSystem().getDisplayMetrics().density);
        int heightPixels = displayMetrics.heightPixels;
        // Same conversion for the height; for example 2400 px at density 2.625 gives 914.28, which
        // the cast truncates to 914, and zero pixels short-circuits to 0.
        int i2 = (int) (heightPixels != 0 ? heightPixels / Resources.getSystem().getDisplayMetrics().density : 0.0F);
        String string2 = ContextUtils.getResources(this).getString(R.string.developer_settings_device_size_format);
        // Width comes before height, matching the order of the two placeholders in the format
        // resource.
        String format = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, 2));
        this.deviceSizeText.setValue(format);
        Integer maxTraceResults = AppSettings.getMaxTraceResults();
        // Prefers AppSettings.getMaxTraceResults; when that is null it falls back to the stored
        // preference, which defaults to 500, so the text reads "500" when neither is set.
        this.maxTraceResults.setValue(String.valueOf(maxTraceResults != null ? maxTraceResults.intValue()
                : AppSettings.getPreferences().getInt("setting_utility_network_max_results", 500)));
    }

    /**
     * Does nothing for a value equal to the current one; otherwise it updates the LiveData,
     * persists with apply (written in the background) and reapplies the proxy.
     */
    public final void setProxyInfoEnabled(boolean z) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(z), this.proxyInfoEnabled.getValue())) {
            this.proxyInfoEnabled.setValue(Boolean.valueOf(z));
            SharedPreferences.Editor editor = AppSettings.getPreferences().edit();
            editor.putBoolean("setting_is_proxy_info_enabled", z);
            editor.apply();
            // Runs after setValue because updateProxyInfo reads the flag back from this same
            // LiveData.
            updateProxyInfo();
        }
    }

    public final void setShowContingentScores(boolean z) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(z), this.showContingentScores.getValue())) {
            this.showContingentScores.setValue(Boolean.valueOf(z));
            SharedPreferences.Editor editor = AppSettings.getPreferences().edit();
            editor.putBoolean("setting_show_contingent_value_scores", z);
            editor.apply();
        }
    }

    public final void setSimulatedGpsEnabled(boolean z) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(z), this.simulatedGpsEnabled.getValue())) {
            this.simulatedGpsEnabled.setValue(Boolean.valueOf(z));
            // Writes through the repository's setter, while the TCP/IP setters below go through a
            // property delegate.
            this.settings.setSimulatedGpsEnabled(z);
        }
    }

    public final void setTcpIpGpsEnabled(boolean z) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(z), this.tcpIpGpsEnabled.getValue())) {
            this.tcpIpGpsEnabled.setValue(Boolean.valueOf(z));
            SettingsRepository settings = this.settings;
            // Index 14 is the property slot that the tcpIpGpsEnabled delegate expects; the index and
            // the delegate must stay paired.
            kotlin.reflect.KProperty<Object> property = SettingsRepository.PROPERTIES[14];
            settings.tcpIpGpsEnabled.getValue(settings, property).setValue(Boolean.valueOf(z));
            // Turning TCP/IP GPS off also deactivates GPS devices in the repository; turning it on
            // activates none.
            if (!z) {
                settings.deactivateGpsDevices();
            }
        }
    }

    public final void setTcpIpGpsHostIpEditable(boolean z) {
        if (!kotlin.jvm.internal.Intrinsics.areEqual(Boolean.valueOf(z), this.tcpIpGpsHostIpEditable.getValue())) {
            this.tcpIpGpsHostIpEditable.setValue(Boolean.valueOf(z));
            SettingsRepository settings = this.settings;
            // Index 15 pairs with the tcpIpGpsHostIpEditable delegate.
            kotlin.reflect.KProperty<Object> property = SettingsRepository.PROPERTIES[15];
            settings.tcpIpGpsHostIpEditable.getValue(settings, property).setValue(Boolean.valueOf(z));
            // As with the enabled flag, turning editability off deactivates GPS devices in the
            // repository.
            if (!z) {
                settings.deactivateGpsDevices();
            }
        }
    }

    /**
     * Applies a proxy only when it is enabled, the host parses and a port is set; any missing
     * piece clears the proxy with a null host and port 0. For example, an enabled flag with a
     * parsed host and port 8080 sets that pair, while the same flag with a null port clears it.
     */
    public final void updateProxyInfo() {
        Boolean value = (Boolean) this.isProxyInfoEnabled.getValue();
        // A missing flag counts as disabled.
        if (value == null) {
            value = Boolean.FALSE;
        }
        String value2 = (String) this.proxyHost.getValue();
        // A null result from parseHost is treated like a missing host and clears the proxy.
        String parseHost = value2 != null ? CoroutineExtensionsKt.parseHost(value2) : null;
        Integer value3 = (Integer) this.proxyPort.getValue();
        if (!value.booleanValue() || parseHost == null || value3 == null) {
            RequestConfiguration.setProxyInfo(null, 0);
        } else {
            RequestConfiguration.setProxyInfo(parseHost, value3.intValue());
        }
    }
}
