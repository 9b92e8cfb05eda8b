/*
 * Turns raw MotionEvents from a map view into pan and fling gestures for a MapGestureController,
 * with a ScaleGestureDetector whose ScaleListener reports pinch steps to the same listener.
 * onTouchEvent must see a gesture's events in order. A down resets the tracking state and starts a
 * VelocityTracker. Moves past the touch slop pan the controller's matrix and decide whether the
 * parent view may intercept. An up with enough velocity posts a Fling to the view. The active
 * pointer, the last coordinates and the drag flag persist between calls.
 */
package map.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class TouchHandler {
    /**
     * -1 means no pointer is active; up and cancel reset the id to -1.
     */
    public int activePointerId = -1;
    /**
     * Recomputed from activePointerId at the end of every event, so during a call it still holds
     * the index found for the previous event.
     */
    public int activePointerIndex = 0;
    public boolean isDragging;
    public final GestureListener listener;
    /**
     * Compared against release velocity in pixels per second.
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    public float lastX;
    public float lastY;
    /**
     * Held only from a down until the next up or cancel, when it is recycled and cleared.
     */
    public VelocityTracker velocityTracker;
    public final ScaleGestureDetector scaleDetector;

    public TouchHandler(Context context, MapGestureController.Listener gestureListener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = gestureListener;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    public final void onTouchEvent(MotionEvent event) {
        float x;
        float y;
        // The masked action codes are the Android constants: 0 down, 1 up, 2 move, 3 cancel, 6
        // secondary pointer up.
        switch (event.getAction() & 255) {
            case 0:
                this.activePointerId = event.getPointerId(0);
                this.velocityTracker = VelocityTracker.obtain();
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                // The index may be stale or invalid for this event, in which case getX throws and
                // the first pointer's coordinate is used instead.
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                this.lastX = x;
                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e2) {
                    y = event.getY();
                }
                this.lastY = y;
                // Each down starts out as a possible tap; dragging begins only once movement
                // passes the slop.
                this.isDragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                // A fling is considered only when the gesture became a drag; a tap releases the
                // tracker without any movement.
                if (this.isDragging && this.velocityTracker != null) {
                    try {
                        x = event.getX(this.activePointerIndex);
                    } catch (Exception e3) {
                        x = event.getX();
                    }
                    try {
                        y = event.getY(this.activePointerIndex);
                    } catch (Exception e4) {
                        y = event.getY();
                    }
                    this.lastX = x;
                    this.lastY = y;
                    this.velocityTracker.addMovement(event);
                    // The 1000 unit gives velocity in pixels per second. The larger axis must
                    // reach minFlingVelocity, so a release at (-900, 100) px/s passes a minimum of
                    // 150.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        MapGestureController.Listener controllerListener = (MapGestureController.Listener) this.listener;
                        MapGestureController mapGestureController = controllerListener.outer;
                        MapGestureController.Fling fling = mapGestureController.new Fling(mapGestureController.view.getContext());
                        mapGestureController.currentFling = fling;
                        View view = mapGestureController.view;
                        int width = (view.getWidth() - view.getPaddingLeft()) - view.getPaddingRight();
                        int height = (view.getHeight() - view.getPaddingTop()) - view.getPaddingBottom();
                        // Velocities are negated because the scroller moves the content offset,
                        // which runs opposite to the finger.
                        int velocityX = (int) (-xVelocity);
                        int velocityY = (int) (-yVelocity);
                        RectF displayRect = mapGestureController.getDisplayRect();
                        if (displayRect != null) {
                            // The start offset is the negated left edge of the displayed content.
                            // With content 1500 wide and left at -200 in a 1000-wide view, startX
                            // is 200 and the range is 0 to 500. Content no wider than the view
                            // pins both bounds to startX.
                            int startX = Math.round(-displayRect.left);
                            float viewWidth = width;
                            int maxX;
                            int minX;
                            if (viewWidth < displayRect.width()) {
                                maxX = Math.round(displayRect.width() - viewWidth);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-displayRect.top);
                            float viewHeight = height;
                            int maxY;
                            int minY;
                            if (viewHeight < displayRect.height()) {
                                maxY = Math.round(displayRect.height() - viewHeight);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            fling.currentX = startX;
                            fling.currentY = startY;
                            // scroller.fling is called only when the start differs from the
                            // maximum on at least one axis. The Fling is posted either way.
                            if (startX != maxX || startY != maxY) {
                                fling.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        view.post(mapGestureController.currentFling);
                    }
                }
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e5) {
                    x = event.getX();
                }
                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e6) {
                    y = event.getY();
                }
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                // Until dragging starts, lastX and lastY are not updated, so the distance is
                // measured from the down point. With a slop of 8, a move of (5, 6) is about 7.8
                // and does not start a drag, while (6, 6) is about 8.5 and does.
                if (!this.isDragging) {
                    this.isDragging = Math.sqrt((double) ((dx * dx) + (dy * dy))) >= ((double) this.touchSlop);
                }
                if (this.isDragging) {
                    MapGestureController mapGestureController2 = ((MapGestureController.Listener) this.listener).outer;
                    ScaleGestureDetector scaleGestureDetector = mapGestureController2.touchHandler.scaleDetector;
                    // Panning is skipped while a pinch is in progress.
                    if (!scaleGestureDetector.isInProgress()) {
                        mapGestureController2.matrix.postTranslate(dx, dy);
                        mapGestureController2.applyMatrix();
                        ViewParent parent2 = mapGestureController2.view.getParent();
                        // The parent is kept from intercepting when edge handover is off or
                        // blocked.
                        if (!mapGestureController2.allowParentInterceptOnEdge || scaleGestureDetector.isInProgress() || mapGestureController2.blockParentIntercept) {
                            if (parent2 != null) {
                                parent2.requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            // Let the parent take over when dragging past an edge the content already touches.
                            int horizontalEdge = mapGestureController2.horizontalScrollEdge;
                            // Horizontal edge state 2 hands the touch to the parent whatever the
                            // direction. States 0 and 1 do so only for a step of at least one
                            // pixel to the right or to the left. Otherwise the vertical edge is
                            // checked the same way with dy.
                            if (horizontalEdge == 2 || (horizontalEdge == 0 && dx >= 1.0f) || (horizontalEdge == 1 && dx <= -1.0f)) {
                                if (parent2 != null) {
                                    parent2.requestDisallowInterceptTouchEvent(false);
                                }
                            } else {
                                int verticalEdge = mapGestureController2.verticalScrollEdge;
                                if ((verticalEdge == 0 && dy >= 1.0f) || (verticalEdge == 1 && dy <= -1.0f)) {
                                    if (parent2 != null) {
                                        parent2.requestDisallowInterceptTouchEvent(false);
                                    }
                                }
                            }
                        }
                    }
                    // The anchor moves only while dragging, so the next delta is measured from
                    // this point.
                    this.lastX = x;
                    this.lastY = y;
                    VelocityTracker velocityTracker3 = this.velocityTracker;
                    if (velocityTracker3 != null) {
                        velocityTracker3.addMovement(event);
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    velocityTracker4.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6:
                // The pointer index sits in the action bits above the low byte, so the shift by 8
                // extracts it.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> 8;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    // When the active pointer lifts, tracking moves to the other of the first two
                    // pointers, with lastX and lastY reset so the next move does not jump. For
                    // example, lifting index 0 makes index 1 active.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    this.lastX = event.getX(newPointerIndex);
                    this.lastY = event.getY(newPointerIndex);
                }
                break;
        }
        // With no active pointer, the lookup uses 0 as the id, and a missing id gives -1, which
        // the getX fallbacks above absorb.
        this.activePointerIndex = event.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
    }
}
