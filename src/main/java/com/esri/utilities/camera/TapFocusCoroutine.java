/*
 * Runs once for each single tap on the preview. It asks the bound camera to focus and meter at the
 * tapped point, then animates the focus ring view onto that point. CameraFragment launches it on
 * its lifecycleScope. invoke() makes a fresh instance through create() with the same fragment,
 * event and camera, and runs invokeSuspend, which has no suspension point and finishes in one
 * pass.
 */
package com.esri.utilities.camera;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.view.PreviewView;

import app.camera3.CircleFocusDrawable;
import app.camera3.ViewSpringCallback;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.camera.core.Camera;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;

@DebugMetadata(c = "com.esri.utilities.camera.CameraFragment$onCreateView$gestureDetector$1$onSingleTapUp$1", f = "CameraFragment.kt", l = {}, m = "invokeSuspend")
public final class TapFocusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final CameraFragment fragment;
	
	public final MotionEvent event;
	
	public final Camera camera;
	
	
	public TapFocusCoroutine(CameraFragment fragment, MotionEvent event, Camera camera, Continuation<? super TapFocusCoroutine> completion) {
		this.fragment = fragment;
		this.event = event;
		this.camera = camera;
		super(2, (Continuation) completion);
	}
	
	
	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((TapFocusCoroutine)(Object)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}
	
	
	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		MotionEvent event = this.event;
		Camera camera = this.camera;
		return (Continuation<Unit>)(Continuation)new TapFocusCoroutine(fragment, event, camera, (Continuation)completion);
	}
	
	
	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		CameraFragment fragment = this.fragment;
		PreviewView previewView = fragment.previewView;
		if (previewView != null) {
			MeteringPointFactory meteringPointFactory = previewView.getMeteringPointFactory();
			Intrinsics.checkNotNullExpressionValue(meteringPointFactory, "previewView.meteringPointFactory");
			MotionEvent event = this.event;
			// The PreviewView factory maps view coordinates to camera coordinates. 0.15 is the
			// point's size as a fraction of the frame, so the metered area is about 15% of it.
			MeteringPoint meteringPoint = meteringPointFactory.createPoint(event.getX(), event.getY(), 0.15F);
			// Flags 7 combine FLAG_AF (1), FLAG_AE (2) and FLAG_AWB (4), so focus, exposure and
			// white balance all adapt to the point.
			FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPoint, 7);
			FocusMeteringAction action = builder.build();
			// The returned future is not awaited; the ring animates whether or not focusing
			// succeeds.
			this.camera.getCameraControl().startFocusAndMetering(action);
			View focusPointView = fragment.focusPointView;
			if (focusPointView != null) {
				float x = event.getX();
				float y = event.getY();
				CircleFocusDrawable drawable = new CircleFocusDrawable();
				// Unit 1 is COMPLEX_UNIT_DIP, so the 3dp stroke becomes pixels, for example 6px at
				// density 2.0.
				float applyDimension = TypedValue.applyDimension(1, 3.0F, fragment.getResources().getDisplayMetrics());
				Paint paint = drawable.paint;
				if (paint.getStrokeWidth() != applyDimension) {
					paint.setStrokeWidth(applyDimension);
				}
				// Stiffness 800 with damping ratio 0.35 gives underdamped springs, so the ring's
				// scale overshoots and bounces before it settles. Only this alpha spring gets the
				// end listener.
				SpringAnimation spring = new SpringAnimation(focusPointView, DynamicAnimation.ALPHA, 1.0F);
				spring.getSpring().setStiffness(800.0F);
				spring.getSpring().setDampingRatio(0.35F);
				ViewSpringCallback callback = new ViewSpringCallback(focusPointView);
				spring.addEndListener(callback);
				SpringAnimation spring2 = new SpringAnimation(focusPointView, DynamicAnimation.SCALE_X, 1.0F);
				spring2.getSpring().setStiffness(800.0F);
				spring2.getSpring().setDampingRatio(0.35F);
				SpringAnimation spring3 = new SpringAnimation(focusPointView, DynamicAnimation.SCALE_Y, 1.0F);
				spring3.getSpring().setStiffness(800.0F);
				spring3.getSpring().setDampingRatio(0.35F);
				focusPointView.setBackground(drawable);
				focusPointView.setVisibility(View.VISIBLE);
				// Centers the ring on the tap: a tap at x = 300 with an 80-pixel-wide ring gives
				// 300 - 40 = 260.
				focusPointView.setTranslationX(x - focusPointView.getWidth() / 2.0F);
				focusPointView.setTranslationY(y - focusPointView.getHeight() / 2.0F);
				// Start values are set before the springs start: fully transparent and enlarged to
				// 1.5x, then the springs fade the ring in and shrink it to 1.0.
				focusPointView.setAlpha(0.0F);
				focusPointView.setScaleX(1.5F);
				focusPointView.setScaleY(1.5F);
				spring.start();
				spring2.start();
				spring3.start();
				return Unit.INSTANCE;
			}
			Intrinsics.throwUninitializedPropertyAccessException("focusPointView");
			throw null;
		}
		Intrinsics.throwUninitializedPropertyAccessException("previewView");
		throw null;
	}
}
