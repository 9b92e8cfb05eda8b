/*
 * Property delegate that exposes a ConvertibleItem setting as a MutableStateFlow. The first
 * getValue call builds the flow from the stored id string, parsed through the default value's
 * converter. It then starts a collector in the given scope that writes each emitted value's id
 * back under the same key. Later calls return that same flow, so setting the flow's value is how a
 * change gets persisted.
 */
package app.settings3;

import android.content.SharedPreferences;
import app.editing.CoroutineLauncher;
import kotlinx.coroutines.flow.StateFlowKt;
import app.ui.ConvertibleItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import extensions.SharedPreferencesExtensions;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SharedPreferenceEnumFlowProperty<T extends ConvertibleItem<T>> {

    public final SharedPreferences preferences;
    public final CoroutineScope scope;
    public final String key;
    public final T defaultValue;

    /**
     * Null until the first getValue call; after that it holds the one flow every caller shares.
     */
    public MutableStateFlow flow;

    public SharedPreferenceEnumFlowProperty(SharedPreferences preferences, CoroutineScope scope, String key, T defaultValue) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.scope = scope;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final MutableStateFlow<T> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        MutableStateFlow result = this.flow;
        if (result == null) {
            // A missing key and an id the converter does not recognize both leave result2 as
            // defaultValue; for example, a stored id matching no item yields a flow that starts at
            // the default.
            String value = preferences.getString(key, null);

            T result2 = defaultValue;

            ConvertibleItem<T> convertibleItem = null;
            if (value != null) {
                convertibleItem = (ConvertibleItem<T>) result2.getConverter().convert(value);
            }

            if (convertibleItem != null) {
                result2 = (T) convertibleItem;
            }

            // A StateFlow hands its current value to a new collector, so the starting value,
            // including a default, is also written to storage once collection begins.
            result = StateFlowKt.MutableStateFlow(result2);

            // Stores the id of every value the flow emits under the same key.
            @DebugMetadata(c = "com.esri.account.settings.SharedPreferenceEnumFlowProperty$getValue$1$1", f = "SharedPreferenceBackedProperty.kt", l = {}, m = "invokeSuspend")
            final class SharedPreferenceEnumValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {

                public Object value;

                public SharedPreferenceEnumValueCollector(Continuation<? super SharedPreferenceEnumValueCollector> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object _value, Object _continuation) {
                    return ((SharedPreferenceEnumValueCollector) (Object) create((ConvertibleItem) _value, (Continuation) _continuation)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation<Unit> create(Object _value, Continuation<?> _continuation) {
                    SharedPreferenceEnumValueCollector sharedPreferenceEnumValueCollector = new SharedPreferenceEnumValueCollector((Continuation) _continuation);
                    sharedPreferenceEnumValueCollector.value = _value;
                    return (Continuation<Unit>) (Continuation) sharedPreferenceEnumValueCollector;
                }

                @Override
                public final Object invokeSuspend(Object $result) {
                    // The suspended marker goes unused, because the body never suspends and
                    // finishes in one pass.
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failure.
                    kotlin.ResultKt.throwOnFailure($result);

                    ConvertibleItem<T> value = (ConvertibleItem<T>) this.value;

                    // Stores the id string, not the object, which matches what the getter parses
                    // back through the converter.
                    SharedPreferencesExtensions.putValue(preferences, key, value.getId());
                    return Unit.INSTANCE;
                }
            }
            // Template instance with no continuation; onEach calls invoke, whose create() builds a
            // fresh instance holding each emitted value.
            SharedPreferenceEnumValueCollector sharedPreferenceEnumValueCollector = new SharedPreferenceEnumValueCollector(null);
            // Only this first call launches a collector; afterwards the cached flow is returned
            // without launching another.
            CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(result, sharedPreferenceEnumValueCollector), scope);

            flow = result;
        }
        return result;
    }
}
