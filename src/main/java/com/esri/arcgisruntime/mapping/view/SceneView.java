/*
 * Hosts a 3D scene in an Android view group. The constructor builds the core scene view and its
 * VelmeZaManager, then starts a RenderingThread that draws into a child TextureView whenever the
 * implementation requests a draw, and then installs the default touch listener. Touches go to that
 * listener, whose gestures arrive through the interaction methods. Each of these methods forwards
 * to the implementation, and pan keeps a running origin in mOriginX and mOriginY. Scene, spatial
 * reference and lifecycle calls are delegated as well. In edit mode none of these objects exist,
 * so the delegating methods need a view built outside edit mode.
 */
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeoViewUsage;
import com.esri.arcgisruntime.internal.jni.CoreSceneView;
import com.esri.arcgisruntime.internal.jni.StopListener;
import com.esri.arcgisruntime.internal.mapping.view.VelmeZaManager;
import com.esri.arcgisruntime.mapping.ArcGISScene;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A scene view for displaying an {@link ArcGISScene} in 3D. The work is done by its implementation
 * (VelmeZaManager), as MapView's is done by its own.
 */
public final class SceneView extends GeoView {

  private final VelmeZaManager mViewImpl;
  private final TextureView mTextureView;
  private final RenderingThread mRenderer;
  /**
   * Flipped once by dispose, so repeated or concurrent calls tear down only once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private View.OnTouchListener mOnTouchListener;
  private boolean mManualRenderingEnabled = false;
  /**
   * Screen point the current pan started from; the pan deltas move it.
   */
  private float mOriginX;
  private float mOriginY;

  public SceneView(Context context) {
    this(context, null);
  }

  public SceneView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // In edit mode the final fields stay null and no rendering thread, texture view or touch
    // listener is set up.
    if (isInEditMode()) {
      mViewImpl = null;
      mTextureView = null;
      mRenderer = null;
    } else {
      mViewImpl = new VelmeZaManager(this, createCoreView(context));
      // Also stored in the GeoView field, so base-class methods reach the same implementation.
      mGeoViewImpl = mViewImpl;

      mTextureView = new TextureView(context);
      mRenderer = new RenderingThread(this);
      mRenderer.start();
      // Waiting here first means the surface texture listener is registered only on a started,
      // ready thread.
      mRenderer.waitUntilReady();
      mTextureView.setSurfaceTextureListener(mRenderer);
      addView(mTextureView);

      // Each draw request from the implementation becomes a draw call on the rendering thread.
      mViewImpl.addDrawRequestedListener(new StopListener() {
        @Override
        public void onStop() {
          mRenderer.draw();
        }
      });

      mOnTouchListener = new DefaultSceneViewOnTouchListener(this);
      initAttributionBanner(context);
    }
  }

  @Override
  public CoreSceneView createCoreView(Context context) {
    // Only the screen density is read here; the core view gets it together with a zero size.
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
    // Sized later, once the surface is known, as the map view's core view is.
    return new CoreSceneView(0, 0, displayMetrics.density, CoreGeoViewUsage.USERDEFINED);
  }

  @Override
  public void dispose() {
    // The scene is cleared before the renderer is disposed, and compareAndSet lets this run at
    // most once.
    if (mDisposed.compareAndSet(false, true)) {
      mViewImpl.setScene(null);
      mRenderer.dispose();
    }
  }

  public ArcGISScene getScene() {
    return mViewImpl.getScene();
  }

  public void setScene(ArcGISScene scene) {
    mViewImpl.setScene(scene);
  }

  @Override
  public SpatialReference getSpatialReference() {
    return mViewImpl.getSpatialReference();
  }

  /**
   * When true the view draws only on request, not on every frame of the rendering thread's pulse.
   */
  public boolean isManualRenderingEnabled() {
    return mManualRenderingEnabled;
  }

  public void setManualRenderingEnabled(boolean enabled) {
    mManualRenderingEnabled = enabled;
  }

  @Override
  public void pause() {
    mRenderer.pause();
  }

  @Override
  public void resume() {
    mRenderer.resume(mTextureView);
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    // Every touch goes to the current touch listener; its return value tells Android whether the
    // event was consumed.
    return mOnTouchListener.onTouch(this, motionEvent);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    // Each visible child is placed at the top-left padding corner at its measured size; l and t
    // are not added because child coordinates are relative to this view.
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
            getPaddingTop() + child.getMeasuredHeight());
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
      }
    }
    // The padding sum is the only size asked for. An EXACTLY spec of 1080 gives 1080, while
    // AT_MOST or UNSPECIFIED gives just the padding sum, because children's sizes are not added.
    setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  // The gestures of DefaultSceneViewOnTouchListener, passed on to the implementation.

  public void interactionSetInteracting(boolean interacting) {
    mViewImpl.setIsInteracting(interacting);
  }

  /**
   * Starts a gesture: the origin is kept for later pan deltas and sent to the implementation as an
   * x, y pair.
   */
  public void interactionSetInteractionOrigin(float x, float y) {
    mOriginX = x;
    mOriginY = y;
    mViewImpl.setInteractionOrigin(new double[] {x, y});
  }

  public void interactionPan(float dx, float dy) {
    // The deltas are the finger's previous position minus its current one.
    mOriginX -= dx;
    mOriginY -= dy;
    // Example: with origin (100, 200) and a finger moving from (50, 50) to (60, 45), dx = -10 and
    // dy = 5, so the origin becomes (110, 195) and follows the finger.
    mViewImpl.updatePanOrigin(mOriginX, mOriginY);
  }

  public void interactionPitch(double pitchDelta) {
    // Pitch and rotation use one call, with the unused axis passed as zero.
    mViewImpl.updateRotateAroundOrigin(pitchDelta, 0);
  }

  public void interactionRotate(double degrees) {
    mViewImpl.updateRotateAroundOrigin(0, degrees);
  }

  public void interactionZoomToOrigin(double factor) {
    mViewImpl.updateZoomToOrigin(factor);
  }

  public void interactionZoomInAnimated(float x, float y) {
    // The tapped screen point, as an x, y array, is the zoom anchor.
    mViewImpl.zoomInAnimated(new double[] {x, y});
  }

  public void interactionZoomOutAnimated(float x, float y) {
    mViewImpl.zoomOutAnimated(new double[] {x, y});
  }

  public void interactionActivateFlick() {
    mViewImpl.activateFlick();
  }
}
