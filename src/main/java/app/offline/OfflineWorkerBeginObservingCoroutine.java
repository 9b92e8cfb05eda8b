/*
 * Registers the worker with the process-wide lifecycle, so that it receives the app's foreground
 * and background events until OfflineWorkerEndObservingCoroutine removes it. invoke creates a
 * fresh instance holding the same worker and runs it at once. The block ignores its
 * CoroutineScope, never suspends and returns Unit.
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

@DebugMetadata(c = "com.esri.offline.OfflineWorkerBase$beginObservingLifecycle$2", f = "OfflineWorkerBase.kt", l = {}, m = "invokeSuspend")
public final class OfflineWorkerBeginObservingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final OfflineWorkerBase worker;

	public OfflineWorkerBeginObservingCoroutine(OfflineWorkerBase offlineWorkerBase, Continuation<? super OfflineWorkerBeginObservingCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.worker = offlineWorkerBase;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((OfflineWorkerBeginObservingCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new OfflineWorkerBeginObservingCoroutine(worker, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		// LifecycleRegistry.addObserver must run on the main thread, so the scope that launches
		// this block has to use it. On registration, the worker receives events up to the current
		// lifecycle state.
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this.worker);
		return Unit.INSTANCE;
	}
}
