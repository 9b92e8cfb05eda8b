/*
 * Watches nine settings sources from a SettingsRepository and records one fixed
 * CollectionSettingsEvent each time a watched setting emits after its first value.
 * setupAnalyticsMonitoring wraps each source with drop(1) and onEach, pairs it with its own
 * observer class, and launches the result in the given scope, so monitoring lasts only as long as
 * that scope. Each observer is a SuspendLambda whose invoke builds a fresh instance and runs
 * invokeSuspend at once. invokeSuspend rethrows a failed result and then tracks its event without
 * suspending.
 */
package analytics;

import app.editing.CoroutineLauncher;

import app.analytics.CollectionSettingsEvent;


import app.settings.StreamingInterval;

import app.settings3.AttachmentSize;

import app.settings3.SettingsRepository;

import com.esri.arcgisruntime.geometry.LinearUnit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Holds no fields, so calling setupAnalyticsMonitoring twice on the same repository starts a
 * second set of collectors and each change is then tracked twice.
 */
public final class UserSettingsAnalyticsKt {

    /**
     * Records an analytics event for each emission of the monitored user settings.
     */
    public static final void setupAnalyticsMonitoring(
            SettingsRepository settingsRepository, CoroutineScope scope) {
        // Each flow skips its current value (drop(1)), so only later changes track one fixed event
        // per emission; the emitted value itself is never read or sent.
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                kotlinx.coroutines.flow.FlowKt.drop(settingsRepository.getRequiredAccuracyUnitFlow(), 1),
                new UnitsChangedObserver(null)), scope);
        // Each launchIn starts its own collection, so events from different settings are recorded
        // in the order the settings change, not in the order they are wired here.
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                kotlinx.coroutines.flow.FlowKt.drop(settingsRepository.is95ConfidenceEnabled, 1),
                new ConfidenceChangedObserver(null)), scope);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                kotlinx.coroutines.flow.FlowKt.drop(settingsRepository.isAveragingEnabled, 1),
                new AveragingChangedObserver(null)), scope);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                kotlinx.coroutines.flow.FlowKt.drop(settingsRepository.averagingLocationCountState, 1),
                new AveragingCountObserver(null)), scope);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                kotlinx.coroutines.flow.FlowKt.drop(settingsRepository.streamingIntervalOptionState, 1),
                new StreamingMethodObserver(null)), scope);
        // Unlike the others, this source is read through getValue() and cast to StateFlow, so it must
        // hold a StateFlow when monitoring starts or the cast throws.
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                kotlinx.coroutines.flow.FlowKt.drop((StateFlow) settingsRepository.streamingDistance.getValue(), 1),
                new StreamingDistanceObserver(null)), scope);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                kotlinx.coroutines.flow.FlowKt.drop(settingsRepository.streamingTimeState, 1),
                new StreamingTimeObserver(null)), scope);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                kotlinx.coroutines.flow.FlowKt.drop(settingsRepository.showRelatedTypesState, 1),
                new RelatedTypesObserver(null)), scope);
        CoroutineLauncher.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(
                kotlinx.coroutines.flow.FlowKt.drop(settingsRepository.popupAttachmentSizeState, 1),
                new PhotoSizeObserver(null)), scope);
    }

    /**
     * Observer for the required-accuracy unit flow; each emitted LinearUnit, whatever its value,
     * leads to one LocationUnitsChanged event.
     */
    static final class UnitsChangedObserver extends SuspendLambda
            implements Function2<LinearUnit, Continuation<? super Unit>, Object> {

        UnitsChangedObserver(Continuation<? super UnitsChangedObserver> continuation) {
            // The 2 is the lambda's arity, matching Function2's two parameters (the value and the
            // continuation).
            super(2, (Continuation) continuation);
        }

        @Override // Function2
        public final Object invoke(LinearUnit linearUnit, Continuation<? super Unit> continuation) {
            // Ignores linearUnit and this instance: a new observer is built for every emission and
            // run with Unit.INSTANCE as its successful result, so no state carries over between
            // changes.
            return new UnitsChangedObserver((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Used by the coroutine machinery to get a fresh instance bound to a continuation;
            // obj, the emitted value, is not stored.
            return (Continuation<Unit>) (Continuation) new UnitsChangedObserver((Continuation<? super UnitsChangedObserver>) continuation);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            // This local is never read; the body has no suspension point and always returns
            // Unit.INSTANCE.
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if obj holds a failed Result. Coming from invoke it is Unit.INSTANCE, so
            // the call passes and tracking follows.
            kotlin.ResultKt.throwOnFailure(obj);
            CollectionSettingsEvent.LocationUnitsChanged.track();
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer for the 95% confidence toggle; both true and false lead to the same
     * NinetyFivePercentConfidenceChanged event.
     */
    static final class ConfidenceChangedObserver extends SuspendLambda
            implements Function2<Boolean, Continuation<? super Unit>, Object> {

        ConfidenceChangedObserver(Continuation<? super ConfidenceChangedObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override // Function2
        public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
            // The Boolean is dropped, so switching the setting on and switching it off cannot be
            // told apart in the recorded event.
            return new ConfidenceChangedObserver((Continuation) continuation)
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ConfidenceChangedObserver((Continuation<? super ConfidenceChangedObserver>) continuation);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // Runs only after the throwOnFailure check above, so a failed result skips tracking
            // and propagates to the collector.
            CollectionSettingsEvent.NinetyFivePercentConfidenceChanged.track();
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer for the averaging on/off flow; each emission after the first records
     * GpsAveragingChanged, whichever way the toggle moved.
     */
    static final class AveragingChangedObserver extends SuspendLambda
            implements Function2<Boolean, Continuation<? super Unit>, Object> {

        AveragingChangedObserver(Continuation<? super AveragingChangedObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override // Function2
        public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
            // A fresh observer per emission keeps emissions independent; the Boolean value is
            // discarded.
            return new AveragingChangedObserver((Continuation) continuation)
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AveragingChangedObserver((Continuation<? super AveragingChangedObserver>) continuation);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            CollectionSettingsEvent.GpsAveragingChanged.track();
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer for the averaging location count; any new Integer, including zero or null, leads to
     * one GpsAveragingNumPointsChanged event, because the number is never read.
     */
    static final class AveragingCountObserver extends SuspendLambda
            implements Function2<Integer, Continuation<? super Unit>, Object> {

        AveragingCountObserver(Continuation<? super AveragingCountObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override // Function2
        public final Object invoke(Integer num, Continuation<? super Unit> continuation) {
            // For example, a count change from 5 to 10 records one event with no trace of 5 or 10.
            return new AveragingCountObserver((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new AveragingCountObserver((Continuation<? super AveragingCountObserver>) continuation);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            CollectionSettingsEvent.GpsAveragingNumPointsChanged.track();
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer for the streaming interval option; each new StreamingInterval choice records
     * StreamingMethodChanged.
     */
    static final class StreamingMethodObserver extends SuspendLambda
            implements Function2<StreamingInterval, Continuation<? super Unit>, Object> {

        StreamingMethodObserver(Continuation<? super StreamingMethodObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override // Function2
        public final Object invoke(StreamingInterval streamingInterval, Continuation<? super Unit> continuation) {
            // The chosen option is not inspected, so all StreamingInterval values map to the same
            // event.
            return new StreamingMethodObserver((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new StreamingMethodObserver((Continuation<? super StreamingMethodObserver>) continuation);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            CollectionSettingsEvent.StreamingMethodChanged.track();
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer for the streaming distance; it is attached to the StateFlow read out of
     * settingsRepository.streamingDistance at setup time, so later replacement of that value is
     * not followed.
     */
    static final class StreamingDistanceObserver extends SuspendLambda
            implements Function2<Double, Continuation<? super Unit>, Object> {

        StreamingDistanceObserver(Continuation<? super StreamingDistanceObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override // Function2
        public final Object invoke(Double d, Continuation<? super Unit> continuation) {
            // The Double distance is discarded; only the fact of a change reaches analytics.
            return new StreamingDistanceObserver((Continuation) continuation)
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new StreamingDistanceObserver((Continuation<? super StreamingDistanceObserver>) continuation);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // One StreamingDistanceChanged per emission after the first.
            CollectionSettingsEvent.StreamingDistanceChanged.track();
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer for the streaming time interval; any new Integer value records
     * StreamingTimeIntervalChanged.
     */
    static final class StreamingTimeObserver extends SuspendLambda
            implements Function2<Integer, Continuation<? super Unit>, Object> {

        StreamingTimeObserver(Continuation<? super StreamingTimeObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override // Function2
        public final Object invoke(Integer num, Continuation<? super Unit> continuation) {
            // Behaves like the other observers: a new instance per emission, with the value
            // ignored.
            return new StreamingTimeObserver((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new StreamingTimeObserver((Continuation<? super StreamingTimeObserver>) continuation);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            CollectionSettingsEvent.StreamingTimeIntervalChanged.track();
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer for the show-related-types toggle; each later emission records
     * FilterRelatedTypesChanged regardless of its Boolean value.
     */
    static final class RelatedTypesObserver extends SuspendLambda
            implements Function2<Boolean, Continuation<? super Unit>, Object> {

        RelatedTypesObserver(Continuation<? super RelatedTypesObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override // Function2
        public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
            // Builds a fresh observer for each emission and runs it immediately, so tracking
            // happens on the collecting coroutine.
            return new RelatedTypesObserver((Continuation) continuation)
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RelatedTypesObserver((Continuation<? super RelatedTypesObserver>) continuation);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            CollectionSettingsEvent.FilterRelatedTypesChanged.track();
            return Unit.INSTANCE;
        }
    }

    /**
     * Observer for the popup attachment size; each new AttachmentSize choice records
     * PhotoSizeChanged.
     */
    static final class PhotoSizeObserver extends SuspendLambda
            implements Function2<AttachmentSize, Continuation<? super Unit>, Object> {

        PhotoSizeObserver(Continuation<? super PhotoSizeObserver> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override // Function2
        public final Object invoke(AttachmentSize attachmentSize, Continuation<? super Unit> continuation) {
            // The AttachmentSize itself is not recorded, so a change to any size yields the same
            // event.
            return new PhotoSizeObserver((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new PhotoSizeObserver((Continuation<? super PhotoSizeObserver>) continuation);
        }

        @Override // BaseContinuationImpl
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            // Last of the nine observers; like the rest it tracks once per emission and returns
            // Unit.INSTANCE.
            CollectionSettingsEvent.PhotoSizeChanged.track();
            return Unit.INSTANCE;
        }
    }
}
