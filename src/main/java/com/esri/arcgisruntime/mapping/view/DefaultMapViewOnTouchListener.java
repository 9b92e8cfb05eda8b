package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.esri.arcgisruntime.internal.util.MathUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The default touch listener on a MapView. Recognizes single and multi-pointer gestures and pans, zooms and
 * rotates the map accordingly. Useful for extending in order to add custom functionality in tandem with
 * MapView behavior.
 */
public class DefaultMapViewOnTouchListener implements MapView.OnTouchListener
{
	protected static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
	protected static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
	protected static final int TAP_TIMEOUT = LONG_PRESS_TIMEOUT - 1;
	protected static final int FLING_VELOCITY_THRESHOLD_DP = 850;

	private VelocityTracker mVelocityTracker;
	private float mScreenWidth;
	private float mScreenHeight;
	private float mScreenWidthScrollThreshold;
	private float mScreenHeightScrollThreshold;
	private float mScreenPinchThreshold;
	private double mInitialPinchDistance = Double.NaN;
	private double mLastRotationAngle = Double.NaN;
	private double mLastMapRotation;

	private long mLastPinchTime;
	private long mLastScrollTime;
	private long mLastDoubleTouchDragTime;
	private long mLastMultiPointerTapTime;
	private long mLastSinglePointerUpTime;

	private float mMagnifierPanDeltaX;
	private float mMagnifierPanDeltaY;
	private float mLastVelocityX;
	private float mLastVelocityY;

	private boolean mIsGestureInProgress = false;
	private boolean mIsScrolling;
	private boolean mIsDoubleTapEvent;
	private boolean mIsPinchOnly;
	private boolean mIsInRotation;
	private boolean mDoubleTouchDragStarted = false;

	private MotionEvent mLastDownEvent;
	private MotionEvent mLastEvent;

	private final ScaleGestureDetector mScaleGestureDetector;
	private PinchToZoomGestureDetector mPinchToZoomGestureDetector;
	private final int mFlingVelocityThreshold;

	private final Handler mGestureHandler = new Handler();
	private Timer mTimer;
	private boolean mIsShowMagnifer = false;

	protected final MapView mMapView;

	private Runnable mSingleTapRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			onSingleTapConfirmed(mLastEvent);
		}
	};

	private Runnable mLongPressedRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			mVelocityTracker.clear();
			mLastVelocityX = 0;
			mLastVelocityY = 0;
			onLongPress(mLastEvent);
		}
	};

	/**
	 * Initializes a default map view touch listener.
	 *
	 * @param context The map view's context
	 * @param mapView The map view on which this listener will be used
	 */
	public DefaultMapViewOnTouchListener(Context context, MapView mapView)
	{
		this.mMapView = mapView;
		this.mPinchToZoomGestureDetector = new PinchToZoomGestureDetector(mapView);
		this.mScaleGestureDetector = new ScaleGestureDetector(context, this);

		final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		mScreenWidth = metrics.widthPixels;
		mScreenHeight = metrics.heightPixels;
		mScreenWidthScrollThreshold = 0.01f * mScreenWidth;
		mScreenHeightScrollThreshold = 0.01f * mScreenHeight;
		mScreenPinchThreshold = 2.0f * (mScreenWidthScrollThreshold + mScreenHeightScrollThreshold);
		mFlingVelocityThreshold = (int)(FLING_VELOCITY_THRESHOLD_DP * metrics.density);
	}

	/**
	 * Called on touch on MapView when an additional finger starts touching MapView.
	 * The method sets the mIsGestureInProgress variable to true, records the current map rotation and
	 * pointer angle and stores a copy of the event in mLastDownEvent.
	 *
	 * @param motionEvent Event data about gesture
	 */
	private void beginGesture(MotionEvent motionEvent)
	{
		mIsGestureInProgress = true;
		mLastMapRotation = mMapView.getMapRotation();
		mLastRotationAngle = getRotationAngle(motionEvent);
		mLastDownEvent = MotionEvent.obtain(motionEvent);
	}

	private boolean handleMultiTouch(MotionEvent motionEvent, int motionEventAction)
	{
		boolean didHandle = false;

		// When a new pinch, scroll or rotation is about to occur it is safe to suspend the pending
		// long press and/or single tap events.
		mGestureHandler.removeCallbacks(mLongPressedRunnable);
		mGestureHandler.removeCallbacks(mSingleTapRunnable);

		switch (motionEventAction)
		{
		case MotionEvent.ACTION_POINTER_UP:
			didHandle = handleMultiPointerUp(motionEvent);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// call beginGesture() to update motion information
			beginGesture(motionEvent);
			break;
		case MotionEvent.ACTION_MOVE:
			if (hasMovedBeyondThreshold(motionEvent))
			{
				// if any active pointer has moved beyond the threshold, pan and compute
				// pinch and/or rotation and then rotate if appropriate
				didHandle = handleMultiTouchMove(motionEvent);
			}
			break;
		default:
			// don't need other cases
		}

		mLastPinchTime = motionEvent.getEventTime();
		mLastEvent = MotionEvent.obtain(motionEvent);

		return didHandle;
	}

	private boolean handleSingleTouch(MotionEvent event, int motionEventAction)
	{
		boolean didHandle = false;

		switch (motionEventAction)
		{
		case MotionEvent.ACTION_DOWN:
			didHandle = handleDown(event);
			break;
		case MotionEvent.ACTION_MOVE:
			// scroll once the user has moved the pointer beyond threshold
			didHandle = handleMove(event);
			break;
		case MotionEvent.ACTION_UP:
			// update motion information and cancel any time out events
			didHandle = handleUp(event);
			break;
		case MotionEvent.ACTION_CANCEL:
			mGestureHandler.removeCallbacks(mLongPressedRunnable);
			if (mIsShowMagnifer)
			{
				mMapView.refresh();
				mIsShowMagnifer = false;
			}
			resetTimer();
			mIsGestureInProgress = false;
			mIsDoubleTapEvent = false;
			mIsScrolling = false;
			break;
		}

		mLastEvent = MotionEvent.obtain(event);

		return didHandle;
	}

	/**
	 * Computes the distance between the first two pointers of a motion event.
	 *
	 * @param motionEvent Event data about gesture
	 * @return the distance between the first two pointers in motionEvent
	 */
	private double getPinchDistance(MotionEvent motionEvent)
	{
		// Find the distance between the first pair of x, y coordinates in the motionEvent
		double deltaX = motionEvent.getX(1) - motionEvent.getX(0);
		double deltaY = motionEvent.getY(1) - motionEvent.getY(0);
		return Math.sqrt((deltaX * deltaX) + (deltaY * deltaY));
	}

	/**
	 * method is used to cancel timer and reset the double touch drag state
	 */
	private void resetTimer()
	{
		if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}
		mDoubleTouchDragStarted = false;
	}

	/**
	 * Calculates the angle in degrees of the line from the first to the second pointer of a two-finger
	 * motion event, measured against the positive x-axis.
	 *
	 * @param motionEvent Event data about gesture.
	 * @return The calculated angle, in degrees, between the first two pointers in motionEvent
	 */
	private double getRotationAngle(MotionEvent motionEvent)
	{
		double deltaX = motionEvent.getX(1) - motionEvent.getX(0);
		double deltaY = motionEvent.getY(1) - motionEvent.getY(0);
		double radians = Math.atan2(deltaY, deltaX);
		return Math.toDegrees(radians);
	}

	/**
	 * Calculates the difference between the last rotation angle and the current pointer angle.
	 *
	 * @param motionEvent Event data for gesture
	 * @return Difference in degrees between the last angle and the current rotation angle, or 0 if there
	 * is no last angle.
	 */
	private double getRotationDelta(MotionEvent motionEvent)
	{
		// calculate the rotation changed since the last rotation angle.
		double rotationDelta = 0;
		double rotationAngle = getRotationAngle(motionEvent);
		if (!Double.isNaN(mLastRotationAngle))
		{
			rotationDelta = mLastRotationAngle - rotationAngle;
		}

		return rotationDelta;
	}

	/**
	 * Called in onTouch() when two fingers move on the MapView. Pans the map by the movement of the
	 * pointers' midpoint, detects whether the gesture is a pinch, and then passes the rotation delta to
	 * onRotate.
	 *
	 * @param motionEvent Event data about gesture
	 */
	private boolean handleMultiTouchMove(MotionEvent motionEvent)
	{
		boolean didHandle = false;
		if (!mIsGestureInProgress)
		{
			return didHandle;
		}
		// midpoints of the first two pointers in the last and current events
		double[] prevPinchMidpoint = getPointerMidpoint(mLastEvent);
		double[] currentPinchMidpoint = getPointerMidpoint(motionEvent);

		mIsScrolling = true;
		didHandle |= onScroll(mLastEvent, motionEvent,
				(float)(prevPinchMidpoint[0] - currentPinchMidpoint[0]),
				(float)(prevPinchMidpoint[1] - currentPinchMidpoint[1]));

		if (!mIsInRotation)
		{
			// check if the current distance has changed by more than a threshold to determine if
			// the gesture is a pinch.
			if (Double.isNaN(mInitialPinchDistance))
			{
				// record the pinch distance of the down event
				mInitialPinchDistance = getPinchDistance(mLastDownEvent);
			}

			//The difference between the current and initial pinch distances
			double pinchDelta = getPinchDistance(motionEvent) - mInitialPinchDistance;

			if (Math.abs(pinchDelta) > mScreenPinchThreshold)
			{
				mIsPinchOnly = true;
			}
		}

		double rotationDelta = getRotationDelta(motionEvent);
		didHandle |= onRotate(motionEvent, rotationDelta);

		return didHandle;
	}

	private double[] getPointerMidpoint(MotionEvent motionEvent)
	{
		double[] midpoint = new double[2];
		midpoint[0] = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0;
		midpoint[1] = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0;
		return midpoint;
	}

	/**
	 * Called when a pointer is lifted while several pointers are on the map view.
	 * <p/>
	 * A short gesture without scrolling is treated as a multi-pointer tap. If a rotation was in progress the
	 * map may snap to north. The gesture state is then reset.
	 *
	 * @param motionEvent Event data about gesture
	 * @return true if the event was handled
	 */
	private boolean handleMultiPointerUp(MotionEvent motionEvent)
	{
		boolean didHandle = false;

		if (motionEvent.getEventTime() - motionEvent.getDownTime() < TAP_TIMEOUT && !mIsScrolling)
		{
			mLastMultiPointerTapTime = motionEvent.getEventTime();
			didHandle = onMultiPointerTap(motionEvent);
		}
		else
		{
			// the motion event was not a multi-pointer tap
			if (motionEvent.getActionIndex() == 0)
			{
				// set motion action location to that of second pointer
				motionEvent.setLocation(motionEvent.getX(1), motionEvent.getY(1));
			}
		}

		// snap the map to north after a rotation
		if (mIsInRotation)
		{
			snapToNorth(motionEvent);
		}

		// reset the Member Variables for next gesture.
		mLastRotationAngle = Double.NaN;
		mLastMapRotation = mMapView.getMapRotation();
		mIsGestureInProgress = false;
		mIsInRotation = false;
		mIsPinchOnly = false;
		mInitialPinchDistance = Double.NaN;
		mIsScrolling = false;

		return didHandle;
	}

	/**
	 * Called in onTouch() when the motion event is ACTION_DOWN
	 *
	 * @param motionEvent Event data about gesture
	 * @return true if the event was handled
	 */
	private boolean handleDown(MotionEvent motionEvent)
	{
		mIsGestureInProgress = true;
		if (mVelocityTracker == null)
		{
			mVelocityTracker = VelocityTracker.obtain();
		}
		else
		{
			mVelocityTracker.clear();
		}
		mVelocityTracker.addMovement(motionEvent);

		// record the time of this touch event
		long eventTime = motionEvent.getEventTime();

		// check if this down follows the last single pointer up within the double tap timeout
		boolean isTwoTaps = (eventTime - mLastSinglePointerUpTime) < DOUBLE_TAP_TIMEOUT;

		mLastDownEvent = MotionEvent.obtain(motionEvent);
		onDown(motionEvent);

		// Only treat this as a double tap if no pinch, scroll or double touch drag happened
		// within the double tap timeout.
		if (isTwoTaps && eventTime - mLastPinchTime > DOUBLE_TAP_TIMEOUT
				&& eventTime - mLastScrollTime > DOUBLE_TAP_TIMEOUT
				&& eventTime - mLastDoubleTouchDragTime > DOUBLE_TAP_TIMEOUT)
		{
			mGestureHandler.removeCallbacks(mSingleTapRunnable);
			mIsDoubleTapEvent = true;
		}
		else
		{
			mGestureHandler.postDelayed(mLongPressedRunnable, LONG_PRESS_TIMEOUT);
		}
		return true;
	}

	/**
	 * Called in onTouch() when the motion event is ACTION_UP
	 * <p/>
	 * Update motion information. Calls onSingle Tap, onDoubleTap or onFling
	 *
	 * @param motionEvent Event data about gesture
	 * @return true if the event was handled
	 */
	private boolean handleUp(MotionEvent motionEvent)
	{
		boolean didHandle = onUp(motionEvent);

		if (mIsShowMagnifer)
		{
			mMapView.refresh();
			mIsShowMagnifer = false;
			if (mTimer != null)
			{
				mTimer.cancel();
				mTimer = null;
			}
		}

		mGestureHandler.removeCallbacks(mLongPressedRunnable);

		if ((motionEvent.getEventTime() - mLastSinglePointerUpTime) < DOUBLE_TAP_TIMEOUT &&
				(motionEvent.getEventTime() - mLastScrollTime) > DOUBLE_TAP_TIMEOUT &&
				(motionEvent.getEventTime() - mLastMultiPointerTapTime) > DOUBLE_TAP_TIMEOUT &&
				!mDoubleTouchDragStarted)
		{
			didHandle |= onDoubleTap(motionEvent);
		}
		else if (motionEvent.getEventTime() - motionEvent.getDownTime() < TAP_TIMEOUT && !mIsScrolling &&
				motionEvent.getEventTime() - mLastMultiPointerTapTime > 50 && mIsGestureInProgress &&
				!mDoubleTouchDragStarted)
		{
			didHandle = true;
			onSingleTapUp(motionEvent);
			mGestureHandler.postDelayed(mSingleTapRunnable, DOUBLE_TAP_TIMEOUT);
		}
		else if (!mIsDoubleTapEvent && motionEvent.getEventTime() - mLastPinchTime > DOUBLE_TAP_TIMEOUT)
		{
			didHandle |= onFling(mLastEvent, motionEvent, mLastVelocityX, mLastVelocityY);
		}

		resetTimer();

		// record the time of the last touch event
		mLastSinglePointerUpTime = motionEvent.getEventTime();
		mIsGestureInProgress = false;
		mIsDoubleTapEvent = false;
		mIsScrolling = false;

		return didHandle;
	}

	/**
	 * Called in onTouch() when the motion event is ACTION_MOVE & numPointers is equal to one.
	 * <p/>
	 * Calculate the change of position of the touch event, if certain parameters are met call onScroll,
	 * move the magnifier or double touch drag.
	 *
	 * @param motionEvent Event data about gesture
	 * @return true if the event was handled
	 */
	private boolean handleMove(MotionEvent motionEvent)
	{
		boolean didHandle = false;
		// check if currently a gesture is in progress
		if (mIsGestureInProgress)
		{
			// if the current event was a double tap and second tap has been held for longer than 50 ms
			if (mIsDoubleTapEvent && (motionEvent.getEventTime() - motionEvent.getDownTime()) > 50)
			{
				// onDoubleTouchDrag() changes the map zoom based on y displacement
				didHandle = onDoubleTouchDrag(motionEvent);
			}
			else if (mIsShowMagnifer)
			{
				showMagnifier(motionEvent);
			}
			else // or if not in a double tap event and exceeded threshold store change in x and y displacement
			{
				// of pointer from last event
				if (hasMovedBeyondThreshold(motionEvent))
				{
					// velocity tracker tracks the movement of the single touch gesture
					mVelocityTracker.addMovement(motionEvent);
					// the pixels the user has traversed in one second
					mVelocityTracker.computeCurrentVelocity(1000);
					mLastVelocityX = mVelocityTracker.getXVelocity();
					mLastVelocityY = mVelocityTracker.getYVelocity();
					// x and y displacement from the last event
					float deltaX = mLastEvent.getX() - motionEvent.getX();
					float deltaY = mLastEvent.getY() - motionEvent.getY();

					// When the user drags the pointer we don't want a long press triggered
					mGestureHandler.removeCallbacks(mLongPressedRunnable);

					didHandle = onScroll(mLastEvent, motionEvent, deltaX, deltaY);

					mIsScrolling = true;
					mLastScrollTime = motionEvent.getEventTime();
				}
			}
		}
		return didHandle;
	}

	private boolean hasMovedBeyondThreshold(MotionEvent motionEvent)
	{
		// For all active pointers detect movement beyond some threshold
		for (int i = 0; i < motionEvent.getPointerCount(); ++i)
		{
			if (Math.abs(mLastDownEvent.getX(i) - motionEvent.getX(i)) > mScreenWidthScrollThreshold ||
					Math.abs(mLastDownEvent.getY(i) - motionEvent.getY(i)) > mScreenHeightScrollThreshold)
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * update the panning direction and distance during long touch to look around map in magnifier
	 *
	 * @param motionEvent Event data about magnifier
	 */
	private void updateMagnifierPan(MotionEvent motionEvent)
	{
		final int magnifierHalfWidth = mMapView.getMagnifierWidth() / 2;
		//long touch close to left edge
		if (motionEvent.getX() < magnifierHalfWidth)
		{
			if (mMagnifierPanDeltaX == 0)
			{
				mMagnifierPanDeltaX = -motionEvent.getX();
			}
		} //long touch close to the right edge
		else if (motionEvent.getX() > (mMapView.getWidth() - magnifierHalfWidth))
		{
			if (mMagnifierPanDeltaX == 0)
			{
				mMagnifierPanDeltaX = mMapView.getWidth() - motionEvent.getX();
			}
		}
		else
		{
			mMagnifierPanDeltaX = 0;
		}

		//long touch close to the top
		if (motionEvent.getY() < (magnifierHalfWidth * 2))
		{
			if (mMagnifierPanDeltaY == 0)
			{
				mMagnifierPanDeltaY = -motionEvent.getY() + magnifierHalfWidth;
			}
		} //long touch close to the bottom
		else if (motionEvent.getY() > (mMapView.getHeight() - magnifierHalfWidth))
		{
			if (mMagnifierPanDeltaY == 0)
			{
				mMagnifierPanDeltaY = mMapView.getHeight() - motionEvent.getY();
			}
		}
		else
		{
			mMagnifierPanDeltaY = 0;
		}

		if (Math.abs(mMagnifierPanDeltaX) > 0 || Math.abs(mMagnifierPanDeltaY) > 0)
		{
			//setup timer every 16 ms to pan the map when long touched near the edge of the map
			if (mTimer == null)
			{
				mTimer = new Timer();
				mTimer.schedule(new MagnifierPanTask(), 0, 16);
			}
		}
		else if (mTimer != null)
		{
			mTimer.cancel();
			mTimer = null;
		}
	}

	/**
	 * show a magnifier on a long press
	 *
	 * @param motionEvent Event data about magnifier
	 * @return true if magnifier has been showed
	 */
	private boolean showMagnifier(MotionEvent motionEvent)
	{
		//near the top the magnifier is only shown if it may pan the map
		if (motionEvent.getY() < mMapView.getMagnifierWidth() &&
				!mMapView.getInteractionOptions().canMagnifierPanMap())
		{
			return false;
		}

		double[] screenPoint = { motionEvent.getX(), motionEvent.getY() };

		// zoom the region around the given screen point & display magnifier view.
		boolean isShowingMagnifier = mMapView.moveMagnifier(screenPoint, true);

		//update magnifier view to look around

		if (isShowingMagnifier && mMapView.getInteractionOptions().canMagnifierPanMap())
		{
			updateMagnifierPan(motionEvent);
		}

		return isShowingMagnifier;
	}

	/**
	 * rotate the map back to north if its rotation is within the snap to north threshold
	 *
	 * @param motionEvent Event data
	 */
	private void snapToNorth(MotionEvent motionEvent)
	{
		double snapThreshold = mMapView.getInteractionOptions().getSnapToNorthThreshold();

		if (snapThreshold <= 0)
		{
			// snap to north is not enabled
			return;
		}

		// How far the current rotation is from north
		double relativeDegreesToZero = Math.abs(mMapView.getMapRotation() % 360);

		// Only snap the map to north when its rotation is within the threshold on either side
		if (relativeDegreesToZero < snapThreshold || (360 - relativeDegreesToZero) < snapThreshold)
		{
			// rotate the map to 0 around the pointers' midpoint
			double[] rotateCenter = getPointerMidpoint(motionEvent);
			mMapView.rotate(0, rotateCenter[0], rotateCenter[1]);
		}
	}

	/**
	 * Returns the PinchToZoomGestureDetector object.
	 *
	 * @return PinchToZoomGestureDetector
	 */
	public PinchToZoomGestureDetector getPinchToZoomGestureDetector()
	{
		return mPinchToZoomGestureDetector;
	}

	/**
	 * Custom implementation of onDown. Performs no action.
	 * Called when a touch event begins
	 * <p/>
	 * This method is called when the first finger touches the map view
	 *
	 * @param motionEvent The down event.
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onDown(MotionEvent motionEvent)
	{
		return false;
	}

	/**
	 * <p>
	 * Custom implementation of onFling. Flings the map if the fling velocity is above the
	 * density-dependent threshold and returns true.
	 * </p>
	 * <p>
	 * This method is called when the app detects the occurrence of a flick event when the map has panned.
	 * The velocity in both the x and y direction is considered to control how long the pan should continue
	 * after the fingers have been raised.
	 * </p>
	 *
	 * @param motionEvent1 The previous motion event.
	 * @param motionEvent2 The up motion event that triggered the fling.
	 * @param velocityX    The velocity of this fling measured in pixels per second along the x axis.
	 * @param velocityY    The velocity of this fling measured in pixels per second along the y axis.
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY)
	{
		PointF point = new PointF(velocityX, velocityY);
		if (point.length() > mFlingVelocityThreshold)
		{
			// fling with a third of the measured velocity
			mMapView.fling(velocityX / 3, velocityY / 3);
			return true;
		}
		return false;
	}

	/**
	 * Custom implementation.  When a long press occurs, the map view's magnifier is shown.
	 * <p/>
	 * app detects the occurrence of a long-press touch
	 *
	 * @param motionEvent The last motion event of the long press.
	 */
	@Override
	public void onLongPress(MotionEvent motionEvent)
	{
		mIsShowMagnifer = showMagnifier(motionEvent);
	}

	/**
	 * Zooms the MapView out, animated, around the midpoint of the first two pointers when the user taps
	 * with several fingers.
	 *
	 * @param motionEvent The motion event of the multi-pointer tap.
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onMultiPointerTap(MotionEvent motionEvent)
	{
		double[] midpoint = getPointerMidpoint(motionEvent);
		mMapView.zoomOutAnimated(midpoint[0], midpoint[1]);
		return true;
	}

	/**
	 * Called when two pointers move on the map view.
	 * <p/>
	 * Starts a rotation once the rotation delta exceeds the threshold and the gesture is not a pinch, then
	 * rotates the map around the pointers' midpoint.
	 *
	 * @param motionEvent   The move motion event that triggered the current rotation.
	 * @param rotationDelta The change in degrees of the pointer angle.
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onRotate(MotionEvent motionEvent, double rotationDelta)
	{
		boolean didHandle = false;
		// get the midpoint coordinates of the line connecting the gesture
		double[] rotateCenter =  getPointerMidpoint(motionEvent);

		// once the rotate threshold (10 degrees) is met begin using current rotation as the
		//azimuth.
		if (mIsInRotation || (!mIsPinchOnly && Math.abs(rotationDelta) > 10))
		{
			if(!mIsInRotation)
			{
				mLastRotationAngle = getRotationAngle(motionEvent);
				mIsInRotation = true;
			}
			else if (mIsInRotation)
			{
				double rotationAngle = mLastMapRotation + rotationDelta;
				mMapView.rotate(rotationAngle, rotateCenter[0], rotateCenter[1]);
				didHandle = true;
			}
		}

		return didHandle;
	}

	/**
	 * Scales the MapView by mapScale divided by the scale factor calculated by the ScaleGestureDetector
	 *
	 * @param detector The detector reporting the event
	 * @return whether the event was handled by the listener. Always true.
	 */
	@Override
	public boolean onScale(ScaleGestureDetector detector)
	{
		float scaleFactor = detector.getScaleFactor();
		scaleFactor = Math.max(scaleFactor, 0.01f);
		//scale map by mapScale divided by scaleFactor around the focus point
		mMapView.zoomToScale(mMapView.getMapScale() / scaleFactor, detector.getFocusX(), detector.getFocusY());
		return true;
	}

	/**
	 * Called when the scale begins.  Returns true
	 *
	 * @param scaleGestureDetector The detector reporting the event
	 * @return Always returns true by default.
	 */
	@Override
	public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector)
	{
		return true;
	}

	/**
	 * Called when the scale ends.  Does nothing.
	 *
	 * @param scaleGestureDetector The detector reporting the event
	 */
	@Override
	public void onScaleEnd(ScaleGestureDetector scaleGestureDetector)
	{
	}

	/**
	 * Custom implementation of onScroll.  Calls the MapView#drag() method
	 *
	 * @param motionEvent1 The previous motion event.
	 * @param motionEvent2 The move motion event that triggered the current onScroll.
	 * @param distanceX    pixels the user has panned along the x-axis
	 * @param distanceY    pixels the user has panned along the y-axis
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY)
	{
		// When the location display anchor is used, multi-pointer gestures do not pan the map.
		if (mMapView.isUseLocationDisplayAnchor() && motionEvent1.getPointerCount() >= 2)
		{
			return false;
		}

		mMapView.drag(distanceX, distanceY);
		return true;
	}

	/**
	 * Custom implementation of onShowPress.  Does nothing.
	 *
	 * @param motionEvent The down motion event
	 */
	@Override
	public void onShowPress(MotionEvent motionEvent)
	{
	}

	/**
	 * Custom implementation of onSingleTapConfirmed.  Does nothing.
	 *
	 * @param motionEvent The motion event that occurred once this single tap has been confirmed.
	 * @return true
	 */
	@Override
	public boolean onSingleTapConfirmed(MotionEvent motionEvent)
	{
		return true;
	}

	/**
	 * Custom implementation of onSingleTapUp.  Returns false by default.
	 *
	 * @param motionEvent The up motion event that completed the first tap
	 * @return true if the event is consumed; else false
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent motionEvent)
	{
		return false;
	}

	/**
	 * Custom implementation of onDoubleTapEvent.  Does nothing at present. Returns false by default.
	 * Called when an event occurs as a result of the second tap of the double tap
	 *
	 * @param motionEvent The motion event that occurred during the double-tap gesture.
	 * @return true if the event is consumed; else false
	 */
	@Override
	public boolean onDoubleTapEvent(MotionEvent motionEvent)
	{
		return false;
	}

	/**
	 * Custom implementation of onDoubleTap.  Zooms in, animated, centered at the location of the second
	 * tap.
	 * Returns true by default.
	 * Called when a double tap occurs
	 *
	 * @param motionEvent The MotionEvent that corresponds to the second single tap of the double-tap.
	 * @return true if the event is consumed; else false
	 */
	@Override
	public boolean onDoubleTap(MotionEvent motionEvent)
	{
		mMapView.zoomInAnimated(motionEvent.getX(), motionEvent.getY());
		return true;
	}

	/**
	 * Modifies the map zoom based on y axis displacement.
	 *
	 * @param motionEvent The move MotionEvent after the second tap of the double-tap.
	 * @return Always returns true by default.
	 */
	@Override
	public boolean onDoubleTouchDrag(MotionEvent motionEvent)
	{
		mDoubleTouchDragStarted = true;
		// difference in y displacement
		float deltaY = mLastEvent.getY() - motionEvent.getY();
		// divide y distance moved by screen height and clamp it
		double relativePinchStretch = MathUtils.clamp(deltaY / mScreenHeight, -0.25f, 0.25f);
		relativePinchStretch *= 3;
		relativePinchStretch += 1;

		double newScale = mMapView.getMapScale() * relativePinchStretch;
		mMapView.zoomToScale(newScale, mScreenWidth / 2.0, mScreenHeight / 2.0);
		mLastDoubleTouchDragTime = motionEvent.getEventTime();

		return true;
	}

	/**
	 * Custom implementation of onUp.  Does nothing.
	 * <p>
	 * Called when an up touch event occurs
	 *
	 * @param motionEvent The up motion event
	 * @return true if the event is consumed; otherwise false
	 */
	@Override
	public boolean onUp(MotionEvent motionEvent)
	{
		return false;
	}

	/**
	 * Sets isInteracting to true on a down event and to false on an up event. Differentiates
	 * between single and multi-touch gestures and responds accordingly, then passes the event to the
	 * pinch to zoom or scale gesture detector.
	 *
	 * @param v           The view the event was dispatched to.
	 * @param motionEvent The touch event.
	 * @return true if the event is consumed, else false
	 */
	@Override
	public boolean onTouch(View v, MotionEvent motionEvent)
	{
		boolean didHandle = false;
		// Use the masked action, without the pointer index.
		int numPointers = motionEvent.getPointerCount();
		int touchAction = motionEvent.getActionMasked();

		mMapView.collapseAttributionBar();

		if (touchAction == MotionEvent.ACTION_DOWN)
		{
			mMapView.setIsInteracting(true);
		}

		// if there are multiple touch events call method that accounts for multiple touch
		if (numPointers == 1)
		{
			didHandle |= handleSingleTouch(motionEvent, touchAction);
		}
		else
		{
			didHandle |= handleMultiTouch(motionEvent, touchAction);
		}

		// pass the touch event to pinchToZoomGestureDetector, or scaleGestureDetector if there is none,
		// so that we can perform pinch zooming
		if (mPinchToZoomGestureDetector != null)
		{
			didHandle |= mPinchToZoomGestureDetector.onTouchEvent(motionEvent);
		}
		else
		{
			didHandle |= mScaleGestureDetector.onTouchEvent(motionEvent);
		}

		//the interaction ends on an up or cancel event
		if (touchAction == MotionEvent.ACTION_UP || touchAction == MotionEvent.ACTION_CANCEL)
		{
			mMapView.setIsInteracting(false);
		}
		return didHandle;
	}

	/**
	 * set the PinchToZoomGestureDetector instance
	 *
	 * @param pinchToZoomGestureDetector object
	 */
	public void setPinchToZoomGestureDetector(PinchToZoomGestureDetector pinchToZoomGestureDetector)
	{
		mPinchToZoomGestureDetector = pinchToZoomGestureDetector;
	}

	/**
	 * Internal task for panning the map in another thread if the magnifier is near the map boundary.
	 */
	public class MagnifierPanTask extends TimerTask
	{
		private static final int MAGNIFIER_PAN_FACTOR = 6;

		private MagnifierPanTask()
		{
		}

		@Override
		public void run()
		{
			mMapView.drag(mMagnifierPanDeltaX / MAGNIFIER_PAN_FACTOR, mMagnifierPanDeltaY /
					MAGNIFIER_PAN_FACTOR);
		}
	}
}
