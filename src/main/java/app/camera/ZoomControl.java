/*
 * Turns a zoom ratio into a centred crop rectangle on the sensor's active array and applies it to
 * capture requests as the scaler crop region. setZoomRatio stores the rectangle and a completer;
 * onCaptureResult completes it once a submitted request carries the same rectangle, and reset
 * clears the crop and fails any pending completer. A newer zoom request fails the older one's
 * completer.
 */
package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.CameraControl;
import futures.FutureSupport;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import zoom.ZoomImpl;

import java.util.Objects;

/**
 * Controls the zoom by scaling the camera crop region.
 *
 * 通过缩放相机裁剪区域来控制缩放。
 *
 */
public final class ZoomControl implements ZoomImpl {

  public final CameraCharacteristicsCompat cameraProperties;
  public FutureSupport.Completer<Void> completer;
  /**
   * Null means no zoom is set: no crop goes on requests and getCropRegion reports the full active
   * array.
   */
  public Rect cropRegion = null;
  public Rect pendingCropRegion = null;

  public ZoomControl(CameraCharacteristicsCompat cameraProperties) {
    this.cameraProperties = cameraProperties;
  }

  @Override
  public final void applyCropRegion(Camera2ImplConfig.Builder builder) {
    if (cropRegion != null) {
      builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, cropRegion);
    }
  }

  @Override
  public final Rect getCropRegion() {
    if (cropRegion != null) {
      return cropRegion;
    }
    Rect fullRect = cameraProperties.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    Objects.requireNonNull(fullRect);

    return fullRect;
  }

  @Override
  public final float getMaxZoomRatio() {
    // A missing or below-1 maximum is treated as 1, so the maximum is never below the fixed
    // minimum of 1.
    Float zoom = cameraProperties.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
    if (zoom == null) {
      return 1.0f;
    }
    if (zoom < 1.0f) {
      return 1.0f;
    }
    return zoom;

  }

  @Override
  public final float getMinZoomRatio() {
    return 1.0f;
  }

  @Override
  public final void onCaptureResult(TotalCaptureResult totalCaptureResult) {
    if (completer == null) {
      return;
    }

    CaptureRequest request = totalCaptureResult.getRequest();
    Rect crop = null;
    if (request != null) {
      crop = request.get(CaptureRequest.SCALER_CROP_REGION);
    }

    // Results from requests carrying a different rectangle are ignored; only an equal rectangle
    // completes and clears the pending state.
    if (pendingCropRegion != null && pendingCropRegion.equals(crop)) {
      completer.set(null);
      completer = null;
      pendingCropRegion = null;
    }
  }

  @Override
  public final void reset() {
    pendingCropRegion = null;
    cropRegion = null;

    if (completer != null) {
      completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
      completer = null;
    }
  }

  @Override
  public final void setZoomRatio(float zoomRatio, FutureSupport.Completer<Void> completer) {
    Rect sensorRect = cameraProperties.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    Objects.requireNonNull(sensorRect);

    // Example: a 4000x3000 array at ratio 2 gives a 2000x1500 crop from (1000,750) to (3000,2250);
    // edges are truncated to int.
    float cropWidth = sensorRect.width() / zoomRatio;
    float cropHeight = sensorRect.height() / zoomRatio;
    float left = (sensorRect.width() - cropWidth) / 2.0f;
    float top = (sensorRect.height() - cropHeight) / 2.0f;

    cropRegion = new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight));

    // The earlier caller's future fails before its completer is replaced.
    if (this.completer != null) {
      this.completer.setException(new CameraControl.OperationCanceledException("There is a new zoomRatio being set"));
    }

    pendingCropRegion = cropRegion;
    this.completer = completer;
  }
}
