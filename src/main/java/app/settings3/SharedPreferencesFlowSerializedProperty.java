package app.settings3;

import android.content.SharedPreferences;
import app.editing.CoroutineLauncher;
import app.portal.MapHelpers;
import be.Function2;
import ce.Intrinsics;
import ie.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.g0_2;
import kotlinx.coroutines.flow.u0_2;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.serialization.KSerializer;
import rd.Unit;
import td.Continuation;
import te.Json;
import ua.ContextUtils;
import ud.CoroutineSingletons;
import vd.DebugMetadata;
import vd.SuspendLambda;

/**
 * Exposes a JSON-serialized preference as a state flow; each emitted value is re-encoded and
 * stored.
 */
public final class SharedPreferencesFlowSerializedProperty<T>{
     public final SharedPreferences preferences;
     public final CoroutineScope scope;
     public final String key;
     public final T defaultValue;
     public final KSerializer<T> serializer;

     public u0_2 flow;

    public SharedPreferencesFlowSerializedProperty(SharedPreferences preferences, ContextScope scope, String key, T defaultValue, KSerializer<T> serializer) {
        Intrinsics.e(scope, "scope");
        Intrinsics.e(key, "key");
        this.preferences = preferences;
        this.scope = scope;
        this.key = key;
        this.defaultValue = defaultValue;
        this.serializer = serializer;
    }

    public final g0_2<T> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.e(thisRef, "thisRef");
        Intrinsics.e(property, "property");

        // Built once on first access and reused for all later reads.
        u0_2 result = this.flow;

        if (flow != null) {
            return result;
        }
        // Retrieve the shared preferences value
        String value = preferences.getString(key, null);
        Object defaultValue = this.defaultValue;
        if (value == null) {
            // With nothing stored, the flow starts at the default.
            result = MapHelpers.createStateFlow(defaultValue);
        } else {
            Object outputObj = defaultValue;

            try {
                // Decode failures are swallowed, so malformed or outdated JSON silently yields the
                // default instead of throwing.
                outputObj = Json.Default.decodeFromString(serializer, value);
            } catch (Exception e) {
                // no-op
            }
            // A null decode result also falls back to the default.
            if (outputObj != null)
                defaultValue = (T) outputObj;
            result = MapHelpers.createStateFlow(defaultValue);
        }

        // Stores every value the flow emits as JSON under the same key.
        @DebugMetadata(c = "com.esri.account.settings.SharedPreferencesFlowSerializedProperty$getValue$1$1", f = "SharedPreferenceBackedProperty.kt", l = {}, m = "invokeSuspend")
        final class SharedPreferencesSerializedValueCollector extends SuspendLambda implements Function2 {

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
                sharedPreferencesSerializedValueCollector.value = _value;
                return (Continuation<Unit>) (Continuation) sharedPreferencesSerializedValueCollector;
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ad.e_2.i0($result);

                Object value = this.value;
                String output = null;
                try {
                    // If encoding throws, output stays null and null is written under the key. The
                    // next load then sees no stored value and uses the default.
                    output = Json.Default.encodeToString(serializer, value);
                } catch (Exception e) {
                    // no-op
                }

                ContextUtils.putValue(preferences, key, output);

                return Unit.INSTANCE;
            }
        }
        SharedPreferencesSerializedValueCollector sharedPreferencesSerializedValueCollector = new SharedPreferencesSerializedValueCollector(null);
        // The first emission, the initial value, is immediately written back, so a bad stored
        // string gets overwritten.
        CoroutineLauncher.launchIn(new kotlinx.coroutines.flow.a0_2(result, sharedPreferencesSerializedValueCollector), scope);

        this.flow = result;

        return result;
    }
}
