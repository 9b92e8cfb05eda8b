/*
 * Base for WorkManager coroutine workers that also act as a LiveData observer of progress values
 * and as a lifecycle observer. onStart and onStop toggle isStarted, and onChanged turns each
 * progress value into foreground info only while isStarted is true. Subclasses decide what that
 * foreground info contains. Each suspending helper runs its coroutine on Dispatchers.Main through
 * withContext. The progress helpers pass the given lock's liveData to their coroutine.
 */
package com.esri.offline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.work.CoroutineWorker;
import androidx.work.ForegroundInfo;
import androidx.work.WorkerParameters;

import app.offline.OfflineWorkerBeginObservingCoroutine;
import app.offline.OfflineWorkerEndObservingCoroutine;
import app.offline.OfflineWorkerObserveProgressCoroutine;
import app.offline.OfflineWorkerRemoveObserverCoroutine;
import app.offline2.PermitLock;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class OfflineWorkerBase extends CoroutineWorker implements Observer, DefaultLifecycleObserver {
    /**
     * Set by onStart and cleared by onStop; gates whether progress updates move the worker to the
     * foreground.
     */
    public boolean isStarted;
    public final int startTime;

    public OfflineWorkerBase(Context context, WorkerParameters params) {
        super(context, params);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        // Captured once at construction as the wall-clock milliseconds cast to int.
        this.startTime = (int) System.currentTimeMillis();
    }

    /**
     * Builds an ACTION_VIEW intent whose URI carries only the custom scheme.
     */
    public static Intent buildViewIntent() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("arcgis-fieldmaps");
        builder.authority("");
        return new Intent("android.intent.action.VIEW", builder.build());
    }

    /**
     * Maps a progress value to the foreground notification details; called only from onChanged
     * while started.
     */
    public abstract ForegroundInfo createForegroundInfo(int progress);

    // Receives the progress value; while started, the worker is moved to the foreground with it.
    @Override
    public final void onChanged(Object value) {
        // The value must be a Number, otherwise the cast throws. intValue truncates any fractional
        // part.
        int progress = ((Number) value).intValue();
        if (this.isStarted) {
            ForegroundInfo foregroundInfo = createForegroundInfo(progress);
            // The future returned by setForegroundAsync is not awaited.
            super.setForegroundAsync(foregroundInfo);
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        this.isStarted = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.isStarted = false;
    }

    // Registers the worker with the process lifecycle on the main dispatcher.
    public final Object beginObservingLifecycle(Continuation<? super Unit> continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new OfflineWorkerBeginObservingCoroutine(this, null), continuation);
        // Suspend convention: COROUTINE_SUSPENDED tells the caller to wait for resumption; any
        // other result means the block already finished, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    // Subscribes the worker to the lock's progress on the main dispatcher.
    public final Object observerProgress(PermitLock lock, Continuation<? super Unit> continuation) {
        Ref.ObjectRef progress = new Ref.ObjectRef();
        // The live data is held in a Ref so the coroutine block receives it through a single
        // reference.
        progress.element = lock.liveData;
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new OfflineWorkerObserveProgressCoroutine(progress, this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    // Unsubscribes the worker from the lock's progress on the main dispatcher.
    public final Object removeObserver(PermitLock lock, Continuation<? super Unit> continuation) {
        Ref.ObjectRef progress = new Ref.ObjectRef();
        progress.element = lock.liveData;
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new OfflineWorkerRemoveObserverCoroutine(progress, this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    // Runs the observing coroutine on the main dispatcher.
    public final Object runWork(Continuation<? super Unit> continuation) {
        // Runs OfflineWorkerEndObservingCoroutine rather than a run-style block; the result is
        // handled like the other helpers.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new OfflineWorkerEndObservingCoroutine(this, null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
