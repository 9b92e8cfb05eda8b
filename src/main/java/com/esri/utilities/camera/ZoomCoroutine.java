/*
 * Applies one pinch step to the bound camera's zoom. CameraFragment's scale listener launches it
 * for every scale event, and it multiplies the current zoom ratio by the detector's step scale
 * factor. invoke() makes a fresh instance through create() and runs invokeSuspend, which finishes
 * without suspending.
 */
package com.esri.utilities.camera;

import android.view.ScaleGestureDetector;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;

@DebugMetadata(c = "com.esri.utilities.camera.CameraFragment$onCreateView$scaleGestureDetector$1$onScale$1", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class ZoomCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final CameraFragment fragment;
	
	public final ScaleGestureDetector detector;
	
	public ZoomCoroutine(CameraFragment fragment, ScaleGestureDetector detector, Continuation<? super ZoomCoroutine> completion) {
		this.fragment = fragment;
		this.detector = detector;
		super(2, (Continuation) completion);
	}
	
	
	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((ZoomCoroutine)(Object)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}
	
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation<Unit>)(Continuation)new ZoomCoroutine(fragment, detector, (Continuation)completion);
	}
	
	
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		// The camera is read when the coroutine runs, not when it was launched; with none bound,
		// the step is dropped.
		Camera camera = this.fragment.camera;
		if (camera == null) {
			return Unit.INSTANCE;
		}
		ZoomState zoomState = camera.getCameraInfo().getZoomState().getValue();
		// With no zoom state published yet, a ratio of 1.0 is assumed.
		float currentZoom = zoomState != null ? zoomState.getZoomRatio() : 1.0F;
		// The scale factor is read when the coroutine runs. For example, a current ratio of 2.0
		// with a factor of 1.1 requests 2.2, and a factor of 0.9 requests 1.8.
		camera.getCameraControl().setZoomRatio(this.detector.getScaleFactor() * currentZoom);
		return Unit.INSTANCE;
	}
}
