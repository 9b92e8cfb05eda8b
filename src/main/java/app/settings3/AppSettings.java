/*
 * Holds process-wide app settings as static state: a SharedPreferences store and a CoroutineScope
 * that must both be assigned before use, plus an optional RestrictionsManager for
 * managed-configuration values. Integer getters read preference or restriction keys and turn
 * missing or non-positive values into null, so -1 acts as "unset". The logging-enabled flag is a
 * lazily built MutableStateFlow seeded from preferences. Its first access launches a collector in
 * scope that writes each emitted value back through LoggingEnabledSuspend.
 */
package app.settings3;

import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppSettings {
    /**
     * May be null; getMaxTraceResults then returns null instead of reading restrictions.
     */
    public static RestrictionsManager restrictionsManager;
    /**
     * Built on first access by LoggingEnabledStateLambda, so preferences and scope must already be
     * set when it is first read.
     */
    public static final kotlin.Lazy loggingEnabledFlow = kotlin.LazyKt.lazy(LoggingEnabledStateLambda.INSTANCE);

    public static void setOauthTokenInterval(Integer value) {
        SharedPreferences.Editor edit = getPreferences().edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // A null value is stored as -1, which getOauthTokenInterval reads back as null because it
        // rejects anything at or below zero.
        edit.putInt("setting_oauth_token_interval_key", value != null ? value.intValue() : -1);
        edit.apply();
    }

    public static Integer getMaxTraceResults() {
        BaseBundle applicationRestrictions;
        RestrictionsManager restrictionsManager2 = restrictionsManager;
        if (restrictionsManager2 == null || (applicationRestrictions = restrictionsManager2.getApplicationRestrictions()) == null) {
            return null;
        }
        // An absent key yields -1. Zero and negatives are also treated as unset, so 0 returns null
        // and 50 returns 50.
        int i = applicationRestrictions.getInt("maxTraceResults", -1);
        Integer num = Integer.valueOf(i);
        if (i <= 0) {
            return null;
        }
        return num;
    }

    public static String getUniqueInstallId() {
        SharedPreferences.Editor editor;
        // The first call creates a random UUID and stores it under this key; later calls read the
        // stored value instead.
        String uuid = getPreferences().getString("setting_unique_install_id_key", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            editor = getPreferences().edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putString("setting_unique_install_id_key", uuid);
            editor.apply();
        }
        return uuid;
    }

    public static boolean isShowTwoMinuteDuration() {
        return getPreferences().getBoolean("setting_show_two_minute_duration", false);
    }

    public static Integer getOauthTokenInterval() {
        Integer num = getPreferences().getInt("setting_oauth_token_interval_key", -1);
        if (num.intValue() <= 0) {
            return null;
        }
        return num;
    }

    public static Integer getProxyPort() {
        Integer num = getPreferences().getInt("setting_proxy_port", -1);
        if (num.intValue() <= 0) {
            return null;
        }
        return num;
    }

    public static SharedPreferences preferences;
    public static CoroutineScope scope;

    public static SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        // Throws when preferences was never assigned, so the following return is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        return null;
    }

    public static final class LoggingEnabledStateLambda extends Lambda<Flow<? extends Boolean>> implements Function0<Flow<? extends Boolean>> {
        public static final LoggingEnabledStateLambda INSTANCE = new LoggingEnabledStateLambda();

        public LoggingEnabledStateLambda() {
            super(0);
        }

        @Override
        public Flow<? extends Boolean> invoke() {
            SharedPreferences sharedPreferences = AppSettings.preferences;
            // The seed value defaults to true when the key has never been written.
            MutableStateFlow<Boolean> createStateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.valueOf(AppSettings.getPreferences().getBoolean("setting_is_logging_enabled_key", true)));
            LoggingEnabledSuspend loggingEnabledSuspend = new LoggingEnabledSuspend(null);
            // persists every new value of the flow
            kotlinx.coroutines.flow.Flow transformFlow = kotlinx.coroutines.flow.FlowKt.onEach(createStateFlow, loggingEnabledSuspend);
            CoroutineScope coroutineScope = AppSettings.scope;
            if (coroutineScope == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scope");
                coroutineScope = null;
            }
            // The collector runs for the life of scope. The returned object is the state flow
            // itself, so assigning its value triggers the write-back in LoggingEnabledSuspend.
            kotlinx.coroutines.flow.FlowKt.launchIn(transformFlow, coroutineScope);
            return createStateFlow;
        }
    }
}
