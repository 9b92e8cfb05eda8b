/*
 * Property delegate that exposes a setting of a given Class as a MutableStateFlow. The first
 * getValue call reads the stored value, or uses the default when none is stored, and wraps it in a
 * flow. It launches a collector in the given scope that writes every emitted value back under the
 * same key, then caches the flow for all later callers. Writing the flow's value is how callers
 * persist a change.
 */
package app.settings3;

import android.content.SharedPreferences;
import app.editing.CoroutineLauncher;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import extensions.SharedPreferencesExtensions;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class SharedPreferenceFlowProperty<T> {
    public final SharedPreferences preferences;
    public final CoroutineScope scope;
    public final String key;
    public final T defaultValue;
    public final Class<T> type;

    /**
     * Null until the first getValue call creates and caches the shared flow.
     */
    public MutableStateFlow flow;

    public SharedPreferenceFlowProperty(SharedPreferences preferences, CoroutineScope scope, String key, T defaultValue, Class<T> type) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.scope = scope;
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    public final MutableStateFlow<T> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        MutableStateFlow result = this.flow;
        if (flow != null) {
            return result;
        }
        final Class<T> cls = type;

        // A typed read through the extension using the stored Class; a null result, such as for a
        // missing key, selects defaultValue.
        Object value = SharedPreferencesExtensions.getValue(preferences, key, cls);
        // The initial value is also emitted to the collector, so a default is stored once the flow
        // is first requested and collected.
        result = StateFlowKt.MutableStateFlow(value != null ? value : defaultValue);

        // Stores every value the flow emits under the same key.
        @DebugMetadata(c = "com.esri.account.settings.SharedPreferenceFlowProperty$getValue$1$1", f = "SharedPreferenceBackedProperty.kt", l = {}, m = "invokeSuspend")
        final class SharedPreferenceValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {

            public Object value;

            public SharedPreferenceValueCollector(Continuation<? super SharedPreferenceValueCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object _value, Object _continuation) {
                return ((SharedPreferenceValueCollector) (Object) create(_value, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object _value, Continuation<?> _continuation) {
                SharedPreferenceValueCollector sharedPreferenceValueCollector = new SharedPreferenceValueCollector((Continuation) _continuation);
                // Each emitted value gets its own instance, which carries that value into
                // invokeSuspend.
                sharedPreferenceValueCollector.value = _value;
                return (Continuation<Unit>) (Continuation) sharedPreferenceValueCollector;
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume result before any write happens.
                kotlin.ResultKt.throwOnFailure($result);

                Object value = this.value;

                // Writes the emitted object as is, with no conversion, under the same key the
                // getter read.
                SharedPreferencesExtensions.putValue(preferences, key, value);

                return Unit.INSTANCE;
            }
        }
        // Template instance with no continuation; onEach invokes it for each emission.
        SharedPreferenceValueCollector sharedPreferenceEnumValueCollector = new SharedPreferenceValueCollector(null);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(result, sharedPreferenceEnumValueCollector), scope);

        // Cached after launching, so later calls return the same flow and start no second
        // collector.
        this.flow = result;

        return result;
    }
}
