/*
 * Collects a stream of Boolean values and writes each one into the auto-sync setting of the
 * ProfileViewModel's settings repository. Each emission builds a fresh coroutine object through
 * create, which carries the value that invokeSuspend then applies.
 */
package app.profile;

import app.featureutils.FeatureUtils;
import app.settings3.SettingsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

@DebugMetadata(c = "com.esri.fieldmaps.profile.ProfileViewModel$getSettingItemList$1$9", f = "ProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class SettingToggleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // value holds the emitted Boolean for this coroutine instance; it is set only in create.
    public Object value;
    public SettingToggleCollector(ProfileViewModel $receiver, Continuation<? super SettingToggleCollector> $completion) {
        super(2, (Continuation) $completion);
        this.$receiver = $receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a new instance bound to p2 and runs it at once with Unit as the resumed
        // result, so separate emissions never share state.
        return ((SettingToggleCollector) (Object) create((Boolean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object it, Continuation<?> completion) {
        // The copy keeps the same view model and stores the emitted item in value before it runs.
        SettingToggleCollector $this$create = new SettingToggleCollector($receiver, (Continuation) completion);
        $this$create.value = it;
        return (Continuation<Unit>) (Continuation) $this$create;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Boolean it = (Boolean) this.value;
        SettingsRepository preferences = this.$receiver.preferences;
        boolean booleanValue = it;
        KProperty<Object> property = SettingsRepository.PROPERTIES[16];
        // The delegate at slot 16 of PROPERTIES returns a holder, and the new Boolean is written
        // through it; a null emission fails when it is unboxed.
        preferences.autoSyncEnabled.getValue(preferences, property).setValue(booleanValue);
        return Unit.INSTANCE;
    }

    public final ProfileViewModel $receiver;
}
