/*
 * Adapts the public scene view API onto a native CoreSceneView. Most methods null-check their
 * argument, convert between public and core types through CoreConverter or
 * getInternal/createFromInternal, and forward the call. It also holds Java-side state: the current
 * scene, a camera controller, and wrapper lists for image and analysis overlays, each created on
 * first request and reused afterwards. dispose clears listeners and detaches the scene before the
 * base class disposes.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CancelCallback;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreSceneView;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.AtmosphereEffect;
import com.esri.arcgisruntime.mapping.view.Camera;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.mapping.view.LightingMode;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.SceneView;
import com.esri.arcgisruntime.mapping.view.SpaceEffect;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Calendar;
import java.util.List;

public final class VelmeZaManager extends GeoViewBase {
  /**
   * Set by setCameraController, or filled by getCameraController on first use; null until one of
   * them runs.
   */
  private CameraController mCameraController;
  private List<ImageOverlay> mImageOverlays;
  private com.esri.arcgisruntime.internal.util.ObservableNativeList<AnalysisOverlay> mAnalysisOverlays;
  /**
   * getScene returns this field rather than a value read back from the core view.
   */
  private ArcGISScene mScene = null;
  private final SceneView mSceneView;
  private final CoreSceneView mCoreSceneView;
  /**
   * Passed to the GeoViewBase constructor and not read anywhere else in this class.
   */
  private static final double ZOOM_FACTOR = 1.5D;

  public VelmeZaManager(SceneView sceneView, CoreSceneView coreSceneView) {
    super(sceneView, coreSceneView, ZOOM_FACTOR);
    this.mSceneView = sceneView;
    this.mCoreSceneView = coreSceneView;
  }

  public void setScene(ArcGISScene scene) {
    this.mScene = scene;
    // Null is allowed and clears the scene on both the Java and core sides; dispose relies on
    // this.
    this.mCoreSceneView.setScene(scene != null ? scene.getInternal() : null);
  }

  public ListenableFuture<Boolean> setViewpointCameraAsync(Camera viewpoint) {
    ArgumentChecks.checkNotNull(viewpoint, "camera");
    // The core future is wrapped in a BooleanFuture so callers receive a
    // ListenableFuture<Boolean>.
    return new BooleanFuture(this.mCoreSceneView.setViewpointCameraAsync(viewpoint.getInternal()));
  }

  public void setViewpointCamera(Camera viewpoint) {
    ArgumentChecks.checkNotNull(viewpoint, "camera");
    this.mCoreSceneView.setViewpointCamera(viewpoint.getInternal());
  }

  public void updatePanOrigin(final double x, final double y) {
    this.mCoreSceneView.updatePanOrigin(x, y);
  }

  public void updateRotateAroundOrigin(final double x, final double y) {
    this.mCoreSceneView.updateRotateAroundOrigin(x, y);
  }

  public void updateZoomToOrigin(final double delta) {
    this.mCoreSceneView.updateZoomToOrigin(delta);
  }

  public ListenableFuture<Boolean> setViewpointCameraWithDurationAsync(
      Camera viewpoint, float durationSeconds) {
    ArgumentChecks.checkNotNull(viewpoint, "camera");
    // durationSeconds is passed through unchanged; no range is checked here.
    return new BooleanFuture(
        this.mCoreSceneView.setViewpointCameraWithDurationAsync(
            viewpoint.getInternal(), durationSeconds));
  }

  public void setAmbientLightColor(int ambientLightColor) {
    // Takes a packed color int and converts it with toCoreColor; getAmbientLightColor converts
    // back with toColorInt.
    this.mCoreSceneView.setAmbientLightColor(CoreConverter.toCoreColor(ambientLightColor));
  }

  public void setAtmosphereEffect(AtmosphereEffect atmosphereEffect) {
    ArgumentChecks.checkNotNull(atmosphereEffect, "atmosphereEffect");
    this.mCoreSceneView.setAtmosphereEffect(CoreConverter.toCoreAtmosphereEffect(atmosphereEffect));
  }

  public void setSunTime(Calendar sunTime) {
    ArgumentChecks.checkNotNull(sunTime, "sunTime");
    this.mCoreSceneView.setSunTime(CoreConverter.toCoreDateTime(sunTime));
  }

  public void setSunLighting(LightingMode lightingMode) {
    ArgumentChecks.checkNotNull(lightingMode, "lightingMode");
    this.mCoreSceneView.setSunLighting(CoreConverter.toCoreLightingMode(lightingMode));
  }

  public void setTotalMemory(long totalMemory) {
    this.mCoreSceneView.setTotalMemory(totalMemory);
  }

  public void setTotalMemoryCallback(CancelCallback totalMemoryCallback) {
    this.mCoreSceneView.setTotalMemoryCallback(totalMemoryCallback);
  }

  public void setCameraController(final CameraController cameraController) {
    ArgumentChecks.checkNotNull(cameraController, "cameraController");
    // The core view is updated before the field. If the core call throws, the field keeps the
    // previous controller.
    this.mCoreSceneView.setCameraController(cameraController.getInternal());
    this.mCameraController = cameraController;
  }

  public void setSpaceEffect(SpaceEffect spaceEffect) {
    ArgumentChecks.checkNotNull(spaceEffect, "spaceEffect");
    this.mCoreSceneView.setSpaceEffect(CoreConverter.toCoreSpaceEffect(spaceEffect));
  }

  public LocationToScreenResult locationToScreen(Point location) {
    ArgumentChecks.checkNotNull(location, "location");
    return LocationToScreenResult.createFromInternal(
        this.mCoreSceneView.locationToScreen(location.getInternal()));
  }

  public AtmosphereEffect getAtmosphereEffect() {
    return CoreConverter.fromCoreAtmosphereEffect(this.mCoreSceneView.getAtmosphereEffect());
  }

  public Calendar getSunTime() {
    return CoreConverter.toCalendar(this.mCoreSceneView.getSunTime());
  }

  public LightingMode getSunLighting() {
    return CoreConverter.fromCoreLightingMode(this.mCoreSceneView.getSunLighting());
  }

  public SpaceEffect getSpaceEffect() {
    return CoreConverter.fromCoreSpaceEffect(this.mCoreSceneView.getSpaceEffect());
  }

  /**
   * Synchronous, unlike screenToLocationAsync; the core result is wrapped as a Point.
   */
  public Point screenToBaseSurface(double[] screenPoint) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    return Point.createFromInternal(this.mCoreSceneView.screenToBaseSurface(screenPoint));
  }

  public ListenableFuture<Point> screenToLocationAsync(double[] screenPoint) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    ConvertingFuture<Point> convertingFuture =
        new ConvertingFuture<Point>(this.mCoreSceneView.screenToLocationAsync(screenPoint)) {
          // Runs when the core future completes and casts the element's geometry to Point.
          @Override
          public Point convert(CoreElement input) {
            return (Point) CoreConverter.toGeometry(input.getGeometry());
          }
        };
    return convertingFuture;
  }

  public ListenableList<AnalysisOverlay> getAnalysisOverlays() {
    // The wrapper over the core list is built on the first call; later calls return that same
    // instance.
    if (this.mAnalysisOverlays == null) {
      this.mAnalysisOverlays =
          new com.esri.arcgisruntime.internal.util.ObservableNativeList<>(
              null, this.mCoreSceneView.getAnalysisOverlays());
    }

    return this.mAnalysisOverlays;
  }

  public void setInteractionOrigin(double[] screenPoint) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    this.mCoreSceneView.setInteractionOrigin(screenPoint);
  }

  public int getAmbientLightColor() {
    return CoreConverter.toColorInt(this.mCoreSceneView.getAmbientLightColor());
  }

  public void activateFlick() {
    this.mCoreSceneView.activateFlick();
  }

  public Camera getCurrentViewpointCamera() {
    return Camera.createFromInternal(this.mCoreSceneView.getCurrentViewpointCamera());
  }

  public List<ImageOverlay> getImageOverlays() {
    // Same lazy pattern as getAnalysisOverlays, using a NativeList over the core image overlays.
    if (this.mImageOverlays == null) {
      this.mImageOverlays =
          new com.esri.arcgisruntime.internal.util.NativeList<>(this.mCoreSceneView.getImageOverlays());
    }

    return this.mImageOverlays;
  }

  public CameraController getCameraController() {
    // When no controller was set, the core's current controller is wrapped and cached. A later
    // core-side change is not seen here until setCameraController runs.
    if (this.mCameraController == null) {
      this.mCameraController =
          CoreConverter.fromCoreCameraController(this.mCoreSceneView.getCameraController());
    }

    return this.mCameraController;
  }

  public ArcGISScene getScene() {
    return this.mScene;
  }

  public SpatialReference getSpatialReference() {
    // Returns null when no scene is set; otherwise delegates to the scene.
    return null == this.mScene ? null : this.mScene.getSpatialReference();
  }

  @Override
  public void dispose() {
    // Listeners are cleared first, then setScene(null) clears the field and the core scene, and
    // base disposal runs last.
    this.clearChangedListeners();
    this.setScene((ArcGISScene) null);
    super.dispose();
  }
}
