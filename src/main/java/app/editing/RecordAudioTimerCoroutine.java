/*
 * One tick of the audio playback timer. RecordAudioViewModel.startTimer launches it on the view
 * model's scope every 250 ms. It copies the player's current position into the position LiveData,
 * then refreshes the elapsed-time text from it.
 */
package app.editing;

import android.media.MediaPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.RecordAudioViewModel$startTimer$1$1", f = "RecordAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecordAudioTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordAudioViewModel this_RecordAudioViewModel;

    public RecordAudioTimerCoroutine(RecordAudioViewModel recordAudioViewModel, Continuation<? super RecordAudioTimerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this_RecordAudioViewModel = recordAudioViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordAudioTimerCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new instance, so no state carries over between ticks.
        return (Continuation<Unit>) (Continuation) new RecordAudioTimerCoroutine(this_RecordAudioViewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // With no player, position keeps its last value, but the text is still recomputed from
        // that value.
        MediaPlayer mediaPlayer = this_RecordAudioViewModel.player;
        if (mediaPlayer != null) {
            this_RecordAudioViewModel.positionMutable.setValue(new Integer(mediaPlayer.getCurrentPosition()));
        }
        // Runs after the position update so the text reflects the value just written.
        this_RecordAudioViewModel.updateElapsedText();
        return Unit.INSTANCE;
    }
}
