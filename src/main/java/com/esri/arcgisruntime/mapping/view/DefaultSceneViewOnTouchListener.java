package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.MathUtils;

import java.util.Timer;
import java.util.TimerTask;

public class DefaultSceneViewOnTouchListener implements View.OnTouchListener,
        ScaleGestureDetector.OnScaleGestureListener {

    protected static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    protected static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    // kept just below LONG_PRESS_TIMEOUT so a tap always ends before a long press starts
    protected static final int TAP_TIMEOUT = LONG_PRESS_TIMEOUT - 1;
    private final SceneView mSceneView;
    private final float mScreenHeight;
    private final float mScreenDensity;
    private final float mScrollThreshold;
    private final float mDoubleTouchDistanceThreshold;
    private final float mPitchMaxVerticalPointerDiff;
    private final float mRotationDeltaThreshold;
    private final float mPitchThreshold;
    private final float mPinchOnlyThreshold;
    private final ScaleGestureDetector mScaleGestureDetector;
    private long mLastSinglePointerUpTime = 0;
    private boolean mIsScrolling = false;
    private boolean mIsRotating = false;
    private boolean mIsPitching = false;
    private boolean mIsPinchOnly = false;
    private boolean mIsMultiTouchMove = false;
    private boolean mIsGestureInProgress = false;
    private boolean mIsDoubleTouchEvent = false;
    //avoid kickoff of two timers
    private boolean mDoubleTapZoomStarted = false;
    private double mLastRotationAngle = Double.NaN;
    private MotionEvent mLastEvent;
    private MotionEvent mLastDownEvent;
    private Timer mDoubleTapZoomTimer;
    private double mDoubleTapZoomScaleFactor;
    private final Handler mGestureHandler = new Handler();
    private final Runnable mSingleTapRunnable = new Runnable() {
        @Override
        public void run() {
            DefaultSceneViewOnTouchListener.this.onSingleTapConfirmed(mLastEvent);
        }
    };
    private final Runnable mLongPressedRunnable = new Runnable() {
        @Override
        public void run() {
            DefaultSceneViewOnTouchListener.this.onLongPress(mLastEvent);
        }
    };

    public DefaultSceneViewOnTouchListener(final SceneView sceneView) {
        ArgumentChecks.checkNotNull(sceneView, "sceneView");

        mSceneView = sceneView;

        final Context context = sceneView.getContext();
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        mScreenDensity = displayMetrics.density;
        mScreenHeight = displayMetrics.heightPixels;
        // Thresholds are in dp and scaled to pixels by screen density; e.g. at density 2 the
        // scroll threshold is 10 px.
        mScrollThreshold = 5 * mScreenDensity;  //dps
        mDoubleTouchDistanceThreshold = 30 * mScreenDensity; //dps
        mPitchMaxVerticalPointerDiff = mDoubleTouchDistanceThreshold; //dps
        mPitchThreshold = 20 * mScreenDensity; //dps
        mPinchOnlyThreshold = 50 * mScreenDensity; //dps
        // Degrees, not dp, so it is not scaled by density.
        mRotationDeltaThreshold = 5;
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * Called when a single pointer is initially pressed down onto the screen, before the
     * default handling. Returning true consumes the event and skips the default handling.
     *
     * @param motionEvent the down motion event
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    public boolean onSinglePointerDown(final MotionEvent motionEvent) {
        return false;
    }

    /**
     * Called when an additional pointer (finger) makes contact with the screen, marking the start
     * of a multi pointer gesture.
     *
     * @param motionEvent the instance of the event from the {@link android.view.MotionEvent#ACTION_POINTER_DOWN}
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    private boolean handleTwoPointerDown(final MotionEvent motionEvent) {
        mSceneView.interactionSetInteracting(true);
        mIsGestureInProgress = true;
        double[] d = getMidpoint(motionEvent);
        mSceneView.interactionSetInteractionOrigin((float) d[0], (float) d[1]);
        mLastRotationAngle = getRotationAngle(motionEvent);
        // Reference point for the pitch, pinch-only and scroll thresholds measured during this
        // gesture.
        mLastDownEvent = MotionEvent.obtain(motionEvent);
        return true;
    }

    /**
     * Called when two pointers (fingers) are in contact with the screen and a move or swipe occurs
     * of one or both of the contact points.
     * This method is being used to determine the rotation or pitch mode, then handles the pitch
     * and rotation gestures.
     *
     * @param motionEvent the instance of the event from the {@link android.view.MotionEvent#ACTION_MOVE}
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    private boolean handleTwoPointerMove(final MotionEvent motionEvent) {
        mIsMultiTouchMove = true;
        boolean didHandle = false;

        detectTwoPointerMode(motionEvent);

        if (mIsPitching) {

            final float dy0 = motionEvent.getY(0) - mLastEvent.getY(0);
            final float dy1 = motionEvent.getY(1) - mLastEvent.getY(1);

            // Average vertical movement of both pointers since the last event, negated so dragging
            // up raises the pitch, converted from pixels to dp and halved; e.g. both fingers
            // moving 40 px up at density 2 gives a delta of +10.
            didHandle |= onTwoPointerPitch(motionEvent, -((dy0 + dy1) / 2.0) / mScreenDensity / 2.0);

        } else if (mIsRotating) {
            double currentRotationAngle = getRotationAngle(motionEvent);
            double rotationAngleDelta = computeRotationDelta(currentRotationAngle);
            // The delta is last minus current angle, so it is negated again here;
            // mLastRotationAngle is updated after the call so the next move measures only its own
            // change.
            didHandle |= onTwoPointerRotate(motionEvent, -rotationAngleDelta);
            mLastRotationAngle = currentRotationAngle;
        }

        // Once any pointer has moved more than 50 dp from where it went down without a mode chosen
        // earlier, the gesture stays a plain pinch and detectTwoPointerMode stops looking for
        // pitch or rotation.
        if (exceedsPinchOnlyThreshold(motionEvent)) {
            mIsPinchOnly = true;
        }

        return didHandle;
    }

    /**
     * Called when a pointer (finger) leaves the screen while several pointers are down.
     *
     * @param motionEvent the instance of the event from the {@link android.view.MotionEvent#ACTION_POINTER_UP}
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    private boolean handleTwoPointerUp(final MotionEvent motionEvent) {
        boolean didHandle = false;

        final long tapDuration = motionEvent.getEventTime() - motionEvent.getDownTime();


        // A brief multi-finger touch with no two-pointer movement is treated as a tap and zooms
        // out.
        if (tapDuration < TAP_TIMEOUT && !mIsScrolling && !mIsMultiTouchMove) {
            // onMultiPointerTap will get the gesture coordinates
            didHandle = onMultiPointerTap(motionEvent);
        }

        // Any pointer up ends the whole two-pointer gesture and resets all mode flags, even if
        // more than two fingers were down.
        mSceneView.interactionSetInteracting(false);
        mLastRotationAngle = Double.NaN;

        mIsMultiTouchMove = false;
        mIsGestureInProgress = false;
        mIsScrolling = false;
        mIsRotating = false;
        mIsPitching = false;
        mIsPinchOnly = false;

        return didHandle;
    }

    /**
     * Called when the last pointer (finger) leaves the screen, before the default handling of
     * taps, double taps and flings.
     *
     * @param motionEvent the instance of the event from the {@link android.view.MotionEvent#ACTION_UP}
     * @return true if the event is consumed, false if the event should continue dispatching.
     */
    public boolean onSinglePointerUp(final MotionEvent motionEvent) {
        return false;
    }

    /**
     * Called when several pointers (fingers) tap the screen briefly without moving.
     * Zooms out around the location of the event.
     *
     * @param motionEvent latest motion event
     * @return true if the event is consumed, false if the event should continue doing work
     */
    public boolean onMultiPointerTap(final MotionEvent motionEvent) {
        mSceneView.interactionZoomOutAnimated(motionEvent.getX(), motionEvent.getY());
        return true;
    }

    /**
     * Called when a single pointer (finger) is down for an extended period of time. This gives
     * additional control to GeoView that can be defined in a derived class.
     *
     * @param e the most recent motion event
     */
    public void onLongPress(final MotionEvent e) {
    }

    /**
     * Called when a single pointer (finger) has just been lifted after a short tap. This gives
     * additional control to GeoView that can be defined in a derived class.
     *
     * @param e the instance of the event from the {@link android.view.MotionEvent#ACTION_UP}
     */
    public boolean onSingleTapUp(final MotionEvent e) {
        return false;
    }

    /**
     * Called when two pointers (fingers) make contact with the screen, a move gesture occurs
     * of one or both of the contact points and the vertical y values or both pointers are within
     * the limits of a pitch gesture. This method passes the pitch adjustment to the SceneView.
     *
     * @param motionEvent the instance of the event from the {@link android.view.MotionEvent#ACTION_MOVE}
     * @param pitchDelta  the change in pitch since the last move event.
     */
    public boolean onTwoPointerPitch(final MotionEvent motionEvent, final double pitchDelta) {
        mSceneView.interactionPitch(pitchDelta);
        return true;
    }

    /**
     * Called when two pointers (fingers) make contact with the screen, a move gesture occurs
     * of one or both of the contact points and the vertical y values or both pointers are not within
     * the limits of a pitch gesture. The change of the angle between the two pointers will be passed
     * as a parameter.
     *
     * @param motionEvent the instance of the event from the {@link android.view.MotionEvent#ACTION_MOVE}
     * @param degrees     the change in rotation since the last move event.
     */
    public boolean onTwoPointerRotate(final MotionEvent motionEvent, final double degrees) {
        mSceneView.interactionRotate(degrees);
        return true;
    }

    /**
     * Called when the user momentarily presses the screen, and then drags vertically.
     * GeoView will handle this gesture by adjusting the current zoom level.
     *
     * @param e2 the instance of the event from the next {@link android.view.MotionEvent#ACTION_MOVE}
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    public boolean onDoubleTouchDrag(final MotionEvent e2) {
        // Vertical drag since the second down, as a fraction of screen height; upward drags are
        // positive.
        float dy = (mLastDownEvent.getY() - e2.getY()) / mScreenHeight;

        // A dead zone of 2% of screen height; inside it any running zoom timer stops. Outside, dy
        // is clamped to ±0.25, giving a per-tick factor between 0.975 and 1.025; e.g. dy = 0.1
        // gives 0.99.
        if (Math.abs(dy) > 2 / 100.f) {
            dy = MathUtils.clamp(dy, -.25f, .25f);
            mDoubleTapZoomScaleFactor = 1 - (dy / 10.f);

            // Only one timer task is scheduled per drag; later moves just update
            // mDoubleTapZoomScaleFactor, which the running task reads every 16 ms.
            if (!mDoubleTapZoomStarted) {
                mDoubleTapZoomStarted = true;

                if (mDoubleTapZoomTimer == null) {
                    mDoubleTapZoomTimer = new Timer();
                }

                // Runs on the timer's own thread, not the UI thread, until cancelDoubleTapZoom is
                // called on up or when the drag returns to the dead zone.
                mDoubleTapZoomTimer.schedule(new DoubleTapZoomTask(), 0L, 16L);
            }

        } else {
            cancelDoubleTapZoom();
        }

        return true;
    }

    /**
     * Called when a single pointer (finger) has just touched the screen for a duration that is
     * shorter than the double tap timeout, the coordinate values of the finger have scarcely changed,
     * and this double tap event is directly preceded by a very short single pointer up event.
     * GeoView will handle this gesture by zooming in on the screen display.
     *
     * @param e the instance of the event from the {@link android.view.MotionEvent#ACTION_UP}
     */
    public boolean onDoubleTap(final MotionEvent e) {
        mSceneView.interactionZoomInAnimated(e.getX(), e.getY());
        return true;
    }

    /**
     * Called when a single pointer (finger) has just touched the screen for a duration that may
     * be shorter than the tap timeout. This will be called after a brief confirmation to ensure
     * a single tap rather than a double tap.
     *
     * @param e the instance of the event from the {@link android.view.MotionEvent#ACTION_UP}
     */
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        return false;
    }

    private double[] getMidpoint(final MotionEvent motionEvent) {
        final double midX = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0;
        final double midY = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0;
        return new double[]{midX, midY};
    }

    /**
     * Returns the angle in degrees of the line from the first to the second pointer.
     *
     * @param motionEvent an event with at least two pointers
     */
    private double getRotationAngle(final MotionEvent motionEvent) {

        final float deltaX = motionEvent.getX(1) - motionEvent.getX(0);
        final float deltaY = motionEvent.getY(1) - motionEvent.getY(0);
        // atan2 returns −180 to 180 degrees, so a rotation across that boundary yields a jump of
        // almost 360 in the delta.
        return Math.toDegrees(Math.atan2(deltaY, deltaX));
    }

    /**
     * Called when a single pointer (finger) touches the screen. Detects the second touch of a
     * double touch, otherwise schedules a long press.
     *
     * @param motionEvent the instance of the event from the {@link android.view.MotionEvent#ACTION_DOWN}
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    private boolean handleSinglePointerDown(final MotionEvent motionEvent) {
        if (onSinglePointerDown(motionEvent)) {
            return true;
        }

        mSceneView.interactionSetInteracting(true);
        mSceneView.interactionSetInteractionOrigin(motionEvent.getX(), motionEvent.getY());

        mIsGestureInProgress = true;

        // A second down counts as a double touch only when it follows the previous single-pointer
        // up within the double tap timeout and lands within 30 dp of the last event; the pending
        // single-tap callback is then cancelled so only the double tap fires.
        if ((motionEvent.getEventTime() - mLastSinglePointerUpTime < DOUBLE_TAP_TIMEOUT)
                && isDoubleTouchDistance(mLastEvent, motionEvent)) {
            mGestureHandler.removeCallbacks(mSingleTapRunnable);
            mIsDoubleTouchEvent = true;
        } else {
            mGestureHandler.postDelayed(mLongPressedRunnable, LONG_PRESS_TIMEOUT);
        }

        mLastDownEvent = MotionEvent.obtain(motionEvent);

        return true;
    }

    private boolean handleSinglePointerMove(final MotionEvent motionEvent) {
        boolean didHandle = false;
        if (mIsGestureInProgress) {
            // The drag must last more than 50 ms from the second down before it zooms, so an
            // ordinary quick double tap does not start a zoom.
            if (mIsDoubleTouchEvent && (motionEvent.getEventTime() - motionEvent.getDownTime()) > 50) {
                // single touch needs to be held for 50ms to be considered double touch drag
                didHandle |= onDoubleTouchDrag(motionEvent);
            } else if (exceedsScrollThreshold(motionEvent)) {
                // prevents onLongPress from triggering
                mGestureHandler.removeCallbacks(mLongPressedRunnable);

                // Deltas are taken from the previous event, not the down event, so each pan step
                // is incremental.
                final float dx = motionEvent.getX() - mLastEvent.getX();
                final float dy = motionEvent.getY() - mLastEvent.getY();
                mIsScrolling = true;
                didHandle |= onScroll(mLastEvent, motionEvent, dx, dy);
            }
        }
        return didHandle;
    }

    private boolean handleSinglePointerUp(final MotionEvent motionEvent) {
        boolean didHandle = onSinglePointerUp(motionEvent);

        mGestureHandler.removeCallbacks(mLongPressedRunnable);

        final boolean doubleTouchDragStarted = mDoubleTapZoomStarted;
        cancelDoubleTapZoom();

        final long eventDeltaTime = motionEvent.getEventTime() - mLastSinglePointerUpTime;
        // Double tap is recognised on the up of the second touch; mIsDoubleTouchEvent was set only
        // by that touch's down.
        if (eventDeltaTime < DOUBLE_TAP_TIMEOUT && mIsDoubleTouchEvent && !doubleTouchDragStarted) {
            // second tap within the double tap timeout
            didHandle |= onDoubleTap(motionEvent);

        } else {
            final long tapDuration = motionEvent.getEventTime() - motionEvent.getDownTime();

            // A short tap fires onSingleTapUp at once, while onSingleTapConfirmed waits the double
            // tap timeout and is cancelled if a second down arrives first.
            if (tapDuration < TAP_TIMEOUT && !mIsScrolling && mIsGestureInProgress) {
                // the quick tap is less than the tap timeout and there is no movement,
                // the tap event should be fired immediately
                didHandle |= onSingleTapUp(motionEvent);
                mGestureHandler.postDelayed(mSingleTapRunnable, DOUBLE_TAP_TIMEOUT);
            }
        }

        if (mIsScrolling) {
            didHandle |= onFling();
        }

        mSceneView.interactionSetInteracting(false);

        mIsDoubleTouchEvent = false;
        mIsGestureInProgress = false;
        mIsScrolling = false;
        // Stored so the next down and up can be compared against the double tap timeout.
        mLastSinglePointerUpTime = motionEvent.getEventTime();
        return didHandle;
    }

    private void detectTwoPointerMode(final MotionEvent motionEvent) {
        // Mode is chosen once per two-pointer gesture; pitch is checked first and wins when both
        // fingers move vertically together while staying within 30 dp of each other in height.
        if (!mIsRotating && !mIsPitching && !mIsPinchOnly && motionEvent.getPointerCount() == 2) {
            if (exceedsPitchThreshold(motionEvent) && isVerticalPitch(motionEvent)) {
                mIsPitching = true;
            } else if (exceedsRotationThreshold(motionEvent)) {
                mIsRotating = true;
            }
        }
    }

    private boolean exceedsPinchOnlyThreshold(final MotionEvent motionEvent) {
        boolean didExceed = false;
        for (int i = 0; i < motionEvent.getPointerCount(); i++) {
            // Compares pointers by index with mLastDownEvent, which holds the event from the
            // second pointer's down; it assumes that event has at least as many pointers as the
            // current one.
            if ((Math.abs(mLastDownEvent.getX(i) - motionEvent.getX(i)) > mPinchOnlyThreshold)
                    || (Math.abs(mLastDownEvent.getY(i) - motionEvent.getY(i)) > mPinchOnlyThreshold)) {
                didExceed = true;
                break;
            }
        }
        return didExceed;
    }

    private boolean isVerticalPitch(final MotionEvent motionEvent) {
        final float dy = Math.abs(motionEvent.getY(0) - motionEvent.getY(1));
        return (dy < mPitchMaxVerticalPointerDiff);
    }

    private boolean exceedsPitchThreshold(final MotionEvent motionEvent) {
        boolean didExceed = false;
        for (int i = 0; i < motionEvent.getPointerCount(); i++) {
            if (Math.abs(mLastDownEvent.getY(i) - motionEvent.getY(i)) > mPitchThreshold) {
                didExceed = true;
                break;
            }
        }
        return didExceed;
    }

    private boolean exceedsRotationThreshold(final MotionEvent motionEvent) {
        return Math.abs(computeRotationDelta(getRotationAngle(motionEvent))) > mRotationDeltaThreshold;
    }

    private boolean exceedsScrollThreshold(final MotionEvent motionEvent) {
        boolean didExceed = false;
        for (int i = 0; i < motionEvent.getPointerCount(); i++) {
            if ((Math.abs(mLastDownEvent.getX(i) - motionEvent.getX(i)) > mScrollThreshold)
                    || (Math.abs(mLastDownEvent.getY(i) - motionEvent.getY(i)) > mScrollThreshold)) {
                didExceed = true;
                break;
            }
        }
        return didExceed;
    }

    /**
     * Called when the last pointer (finger) leaves the screen after a scroll.
     *
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    public boolean onFling() {
        mSceneView.interactionActivateFlick();
        return true;
    }

    /**
     * Called when the user has just moved a single pointer (finger) across the screen. This gives
     * additional control to GeoView that can be defined in a derived class.
     *
     * @param e1 the previous motion event
     * @param e2 the instance of the event from the next {@link android.view.MotionEvent#ACTION_MOVE}
     * @param dx the scroll distance of the X axis
     * @param dy the scroll distance on the Y axis
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float dx, final float dy) {
        mSceneView.interactionPan(dx, dy);
        return true;
    }

    /**
     * This class is used as a timerTask that will change the zoom scale during a single-finger
     * double touch drag. The timer executes the zoom action repeatedly until it is cancelled.
     */
    public final class DoubleTapZoomTask extends TimerTask {
        private DoubleTapZoomTask() {
        }

        @Override
        public void run() {
            mSceneView.interactionZoomToOrigin(mDoubleTapZoomScaleFactor);
        }
    }

    /**
     * Called on any touch event from the GeoView to dispatch it to the single or multi pointer
     * gesture handling.
     *
     * @param v     reference to current view
     * @param event the instance of the event from {@link android.view.MotionEvent}
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Events with exactly one pointer go to single-touch handling; everything else, including
        // the final up of a multi-touch, takes the multi-pointer path.
        final int cIndex = event.getPointerCount();
        final int action = event.getActionMasked();

        // collapses the attribution bar
        mSceneView.collapseAttributionBar();

        return (cIndex == 1) ? handleSingleTouch(event, action) : handleMultiTouch(event, action);
    }

    private boolean handleSingleTouch(final MotionEvent motionEvent, final int action) {
        boolean didHandle;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                didHandle = handleSinglePointerDown(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                didHandle = handleSinglePointerMove(motionEvent);
                break;
            case MotionEvent.ACTION_UP:
                didHandle = handleSinglePointerUp(motionEvent);
                break;
            case MotionEvent.ACTION_CANCEL:
                mGestureHandler.removeCallbacks(mLongPressedRunnable);
                mGestureHandler.removeCallbacks(mSingleTapRunnable);
                cancelDoubleTapZoom();
                mSceneView.interactionSetInteracting(false);
                mIsDoubleTouchEvent = false;
                mIsGestureInProgress = false;
                mIsScrolling = false;
                didHandle = false;
                break;
            default:
                didHandle = false;
        }

        // Keeps a copy because the framework recycles the event after dispatch; it is the
        // reference for the next move and for double-touch distance.
        mLastEvent = MotionEvent.obtain(motionEvent);
        return didHandle;
    }

    /**
     * Handles a touch event with several pointers and forwards it to the scale gesture detector.
     *
     * @param motionEvent the instance of the event from the {@link android.view.MotionEvent}
     * @param action          the masked action of the event.
     * @return true if the event is consumed, false if the event should continue dispatching
     */
    private boolean handleMultiTouch(final MotionEvent motionEvent, final int action) {
        boolean didHandle;
        mGestureHandler.removeCallbacks(mLongPressedRunnable);
        mGestureHandler.removeCallbacks(mSingleTapRunnable);
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                didHandle = handleTwoPointerDown(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves smaller than the 5 dp scroll threshold from the two-pointer down are
                // ignored, so slight finger jitter neither pitches nor rotates; the scale detector
                // still sees the event below.
                didHandle = exceedsScrollThreshold(motionEvent) && handleTwoPointerMove(motionEvent);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                didHandle = handleTwoPointerUp(motionEvent);
                break;
            default:
                didHandle = false;
        }

        // Every multi-pointer event goes to the scale detector, even when another branch already
        // handled it, so pinch zoom can run alongside rotation.
        didHandle |= mScaleGestureDetector.onTouchEvent(motionEvent);

        mLastEvent = MotionEvent.obtain(motionEvent);
        return didHandle;
    }

    private boolean isDoubleTouchDistance(final MotionEvent currentEvent, final MotionEvent lastEvent) {
        return lastEvent != null && currentEvent != null &&
                Math.abs(currentEvent.getX() - lastEvent.getX()) < mDoubleTouchDistanceThreshold &&
                Math.abs(currentEvent.getY() - lastEvent.getY()) < mDoubleTouchDistanceThreshold;
    }

    private void cancelDoubleTapZoom() {
        if (mDoubleTapZoomTimer != null) {
            mDoubleTapZoomTimer.cancel();
            mDoubleTapZoomTimer = null;
        }
        // Reset even without a timer so the next drag can schedule a new task.
        mDoubleTapZoomStarted = false;
    }

    private double computeRotationDelta(final double currentRotationAngle) {
        double rotationAngleDelta = 0;
        // NaN marks no previous angle, so the first measurement after a reset yields zero
        // rotation.
        if (!Double.isNaN(mLastRotationAngle)) {
            rotationAngleDelta = mLastRotationAngle - currentRotationAngle;
        }
        return rotationAngleDelta;
    }

    /**
     * Called on any scale gesture event when detector has detected a change in the
     * spacing between any two touch points.
     *
     * @param detector instance of ScaleGestureDetector
     */
    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        // Zoom is suppressed while pitching so a vertical two-finger drag does not also change
        // scale.
        if (!mIsPitching) {
            mSceneView.interactionZoomToOrigin(detector.getScaleFactor());
        }
        return true;
    }

    /**
     * Called when a scale begins and two pointers (fingers) touch the screen.
     *
     * @param detector instance of ScaleGestureDetector
     */
    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        return true;
    }

    /**
     * Called when a scale ends.
     *
     * @param detector instance of ScaleGestureDetector
     */
    @Override
    public void onScaleEnd(final ScaleGestureDetector detector) {
    }
}
