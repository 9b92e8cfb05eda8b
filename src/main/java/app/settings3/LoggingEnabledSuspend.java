/*
 * Coroutine body attached with onEach to the logging-enabled state flow in AppSettings; for each
 * emitted Boolean it writes the value under the logging preference key. create copies the value
 * into a fresh instance, invoke runs that instance at once, and invokeSuspend performs the write
 * without suspending.
 */
package app.settings3;

import android.content.SharedPreferences;

import extensions.SharedPreferencesExtensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.esri.account.settings.AppSettings$isLoggingEnabled$2$1$1", f = "AppSettings.kt", l = {}, m = "invokeSuspend")
public final class LoggingEnabledSuspend extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    // The value captured by create for this run.
    public boolean loggingEnabled;

    public LoggingEnabledSuspend(Continuation<? super LoggingEnabledSuspend> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoggingEnabledSuspend loggingEnabledSuspend = new LoggingEnabledSuspend((Continuation) continuation);
        // Each emission gets its own instance, so the flag is not shared between emissions.
        loggingEnabledSuspend.loggingEnabled = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) loggingEnabledSuspend;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        boolean z = bool.booleanValue();
        return ((LoggingEnabledSuspend) (Object) create(Boolean.valueOf(z), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any write happens.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = this.loggingEnabled;
        SharedPreferences unused = AppSettings.preferences;
        SharedPreferences.Editor editor = AppSettings.getPreferences().edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // The write goes through SharedPreferencesExtensions.putValue on the preferences, and the
        // editor obtained from edit is applied after it.
        SharedPreferencesExtensions.putValue(AppSettings.getPreferences(), "setting_is_logging_enabled_key", z);
        editor.apply();
        return Unit.INSTANCE;
    }
}
