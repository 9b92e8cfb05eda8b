/*
 * Handles the result of a proxy host input. A submitted value updates the settings view model's
 * live host, is saved to shared preferences, and then triggers a proxy info refresh; any other
 * result is ignored.
 */
package app.profile;

import android.content.SharedPreferences;

import app.editing.CoroutineLauncher;
import app.picker.InputResult;
import app.settings3.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProxyHostSettingLambda extends Lambda implements Function1 {
    public final SettingsViewModel settings;

    public ProxyHostSettingLambda(SettingsViewModel settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        InputResult result = (InputResult)obj;
        Intrinsics.checkNotNullParameter(result, "type");
        if (result instanceof InputResult.Submitted) {
            InputResult.Submitted submitted = (InputResult.Submitted)result;
            String host = submitted.value;
            // The live value keeps the text exactly as submitted, while the stored copy goes
            // through CoroutineLauncher.emptyToNull first.
            settings.proxyHostValue.setValue(host);
            SharedPreferences preferences = AppSettings.preferences;
            String savedHost = CoroutineLauncher.emptyToNull(host);
            SharedPreferences.Editor editor = AppSettings.getPreferences().edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("setting_proxy_host", savedHost);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so updateProxyInfo below already sees the new host.
            editor.apply();
            settings.updateProxyInfo();
        }

        return Unit.INSTANCE;
    }
}
