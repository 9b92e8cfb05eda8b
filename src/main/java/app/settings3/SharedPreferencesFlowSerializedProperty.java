/*
 * Property delegate that exposes a JSON-serialized setting as a MutableStateFlow. The first
 * getValue call decodes the stored text with the KSerializer, or uses the default when no text is
 * stored or decoding fails, and wraps the result in a flow. It launches a collector in the given
 * scope that encodes every emitted value and stores the JSON under the same key. The flow is
 * cached, so all later callers share it and no second collector starts.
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
import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.Json;
import extensions.SharedPreferencesExtensions;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SharedPreferencesFlowSerializedProperty<T>{
     public final SharedPreferences preferences;
     public final CoroutineScope scope;
     public final String key;
     public final T defaultValue;
     public final KSerializer<T> serializer;

     /**
      * Null until the first getValue call; after that it holds the single shared flow.
      */
     public MutableStateFlow flow;

    public SharedPreferencesFlowSerializedProperty(SharedPreferences preferences, CoroutineScope scope, String key, T defaultValue, KSerializer<T> serializer) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.scope = scope;
        this.key = key;
        this.defaultValue = defaultValue;
        this.serializer = serializer;
    }

    public final MutableStateFlow<T> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        MutableStateFlow result = this.flow;

        if (flow != null) {
            return result;
        }
        // Retrieve the shared preferences value
        String value = preferences.getString(key, null);
        Object defaultValue = this.defaultValue;
        // With no stored text, the flow starts at defaultValue as given.
        if (value == null) {
            result = StateFlowKt.MutableStateFlow(defaultValue);
        } else {
            Object outputObj = defaultValue;

            try {
                // A decode failure is swallowed and leaves outputObj as the default; for example,
                // text that does not parse as this serializer's type makes the flow start at the
                // default.
                outputObj = Json.Default.decodeFromString(serializer, value);
            } catch (Exception e) {
                // no-op
            }
            // A decoded null also falls back to the default, so the flow is never seeded with null
            // from storage.
            if (outputObj != null)
                defaultValue = (T) outputObj;
            // A StateFlow hands its current value to a new collector, so this starting value is
            // encoded and stored once the collector runs, which replaces unparseable text with the
            // default's JSON.
            result = StateFlowKt.MutableStateFlow(defaultValue);
        }

        // Stores every value the flow emits as JSON under the same key.
        @DebugMetadata(c = "com.esri.account.settings.SharedPreferencesFlowSerializedProperty$getValue$1$1", f = "SharedPreferenceBackedProperty.kt", l = {}, m = "invokeSuspend")
        final class SharedPreferencesSerializedValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {

            public Object value;

            public SharedPreferencesSerializedValueCollector(Continuation<? super SharedPreferencesSerializedValueCollector> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object _value, Object _continuation) {
                return ((SharedPreferencesSerializedValueCollector) (Object) create(_value, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object _value, Continuation<?> _continuation) {
                SharedPreferencesSerializedValueCollector sharedPreferencesSerializedValueCollector = new SharedPreferencesSerializedValueCollector((Continuation) _continuation);
                // Each emission gets its own instance, which carries that value.
                sharedPreferencesSerializedValueCollector.value = _value;
                return (Continuation<Unit>) (Continuation) sharedPreferencesSerializedValueCollector;
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure.
                kotlin.ResultKt.throwOnFailure($result);

                Object value = this.value;
                String output = null;
                try {
                    // A failed encode leaves output null, and that null is then passed to
                    // putValue.
                    output = Json.Default.encodeToString(serializer, (T) value);
                } catch (Exception e) {
                    // no-op
                }

                SharedPreferencesExtensions.putValue(preferences, key, output);

                return Unit.INSTANCE;
            }
        }
        // Template instance with no continuation; onEach calls its invoke for each value.
        SharedPreferencesSerializedValueCollector sharedPreferencesSerializedValueCollector = new SharedPreferencesSerializedValueCollector(null);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(result, sharedPreferencesSerializedValueCollector), scope);

        // The flow is cached only after its collector has been launched.
        this.flow = result;

        return result;
    }
}
