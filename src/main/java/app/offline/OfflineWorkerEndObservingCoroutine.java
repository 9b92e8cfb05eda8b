/*
 * Removes the worker from the process-wide lifecycle, undoing OfflineWorkerBeginObservingCoroutine
 * so the worker no longer receives the app's foreground and background events. invoke builds a new
 * instance holding the same worker through create and runs it immediately. The block ignores its
 * CoroutineScope argument, never suspends and returns Unit.
 */
package app.offline;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.esri.offline.OfflineWorkerBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.offline.OfflineWorkerBase$endObservingLifecycle$2", f = "OfflineWorkerBase.kt", l = {}, m = "invokeSuspend")
public final class OfflineWorkerEndObservingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final OfflineWorkerBase worker;

	public OfflineWorkerEndObservingCoroutine(OfflineWorkerBase offlineWorkerBase, Continuation<? super OfflineWorkerEndObservingCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.worker = offlineWorkerBase;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((OfflineWorkerEndObservingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new OfflineWorkerEndObservingCoroutine(worker, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// removeObserver must also run on the main thread; removing a worker that was never added
		// has no effect.
		ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.worker);
		return Unit.INSTANCE;
	}
}
