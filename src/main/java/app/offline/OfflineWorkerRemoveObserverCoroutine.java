/*
 * Detaches the worker from the LiveData held in a Ref.ObjectRef, undoing the observeForever
 * registration made by OfflineWorkerObserveProgressCoroutine. invoke creates a fresh instance with
 * the same ref and worker and runs it right away. The block ignores its scope, never suspends and
 * returns Unit.
 */
package app.offline;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Ref;

import com.esri.offline.OfflineWorkerBase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.offline.OfflineWorkerBase$removeObserver$2", f = "OfflineWorkerBase.kt", l = {}, m = "invokeSuspend")
public final class OfflineWorkerRemoveObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	// Read when the block runs, so the ref must then hold the same LiveData the worker was added
	// to; otherwise removal finds nothing.
	public final Ref.ObjectRef observer;
	public final OfflineWorkerBase worker;

	public OfflineWorkerRemoveObserverCoroutine(Ref.ObjectRef permitLock, OfflineWorkerBase offlineWorkerBase, Continuation<? super OfflineWorkerRemoveObserverCoroutine> continuation) {
		super(2, (Continuation) continuation);
		this.observer = permitLock;
		this.worker = offlineWorkerBase;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((OfflineWorkerRemoveObserverCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new OfflineWorkerRemoveObserverCoroutine(observer, worker, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// removeObserver must run on the main thread, and after it the worker gets no further
		// values from this LiveData.
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);
		((LiveData) this.observer.element).removeObserver(this.worker);
		return Unit.INSTANCE;
	}
}
