/*
 * Handles the result of a proxy port input. A submitted value is parsed, published to the settings
 * view model, saved to shared preferences, and followed by a proxy info refresh; other results do
 * nothing.
 */
package app.profile;

import android.content.SharedPreferences;

import app.picker.InputResult;
import app.settings3.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ProxyPortSettingLambda extends Lambda implements Function1 {
    public final SettingsViewModel settings;

    public ProxyPortSettingLambda(SettingsViewModel settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        InputResult result = (InputResult)obj;
        Intrinsics.checkNotNullParameter(result, "type");
        if (result instanceof InputResult.Submitted) {
            // toIntOrNull gives 8080 for "8080" and null for "", "80a" or a number beyond Int
            // range such as "3000000000".
            Integer portValue = StringsKt.toIntOrNull(((InputResult.Submitted)result).value);
            // For unparsable input the live value stays null, while the stored value below becomes
            // -1.
            settings.proxyPortValue.setValue(portValue);
            SharedPreferences preferences = AppSettings.preferences;
            SharedPreferences.Editor editor = AppSettings.getPreferences().edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // -1 marks an unset port
            int port;
            if (portValue == null) {
                port = -1;
            } else {
                port = portValue;
            }

            editor.putInt("setting_proxy_port", port);
            editor.apply();
            // The preference is applied before the refresh, so updateProxyInfo sees the new port.
            settings.updateProxyInfo();
        }

        return Unit.INSTANCE;
    }
}
