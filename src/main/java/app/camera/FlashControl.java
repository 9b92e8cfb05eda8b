/*
 * Holds flash and torch state for a camera control: it reads whether the camera reports a flash
 * unit, starts the torch state LiveData at 0, and registers a capture-result listener with the
 * control. The listener completes a waiting completer once a submitted request's flash mode agrees
 * with flashModeOn, so code that sets pendingCompleter and flashModeOn learns when the change
 * reached the camera.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.lifecycle.MutableLiveData;

import app.encoding.ViewModelScopeKt;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import executor.SequentialTaskExecutor;
import futures.FutureSupport;

import java.util.concurrent.Executor;

/**
 * Controls the flash/torch state for {@link Camera2CameraControlImpl}.
 *
 * 控制 {@link Camera2CameraControlImpl} 的闪光灯/手电筒状态。
 *
 */
public final class FlashControl {

  public final boolean flashAvailable;
  public final Executor executor;

  public boolean flashEnabled;
  public FutureSupport.Completer<Void> pendingCompleter;
  public boolean flashModeOn;
  public final MutableLiveData<Integer> torchState;
  public final Camera2CameraControlImpl control;

  public FlashControl(Camera2CameraControlImpl camera2CameraControl,
                      CameraCharacteristicsCompat cameraProperties,
                      SequentialTaskExecutor executor) {
    Camera2CameraControlImpl.CaptureResultListener captureCallbackListener = new Camera2CameraControlImpl.CaptureResultListener() {
      @Override
      public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        if (pendingCompleter != null) {
          Integer mode = totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
          // The left side is true only for a non-null mode equal to 2; when it matches flashModeOn
          // the completer resolves with null and is cleared, so later results cannot complete it
          // again. Example: flashModeOn false and a null mode give false == false, which
          // completes.
          if ((mode != null && mode == 2) == flashModeOn) {
            pendingCompleter.set(null);
            pendingCompleter = null;
          }
        }
        return false;
      }
    };
    this.control = camera2CameraControl;
    this.executor = executor;
    Boolean available = cameraProperties.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    // A missing FLASH_INFO_AVAILABLE entry counts as no flash.
    this.flashAvailable = available != null && available;
    this.torchState = new MutableLiveData<>(Integer.valueOf(0));

    camera2CameraControl.b.a.add(captureCallbackListener);
  }

  /**
   * LiveData.setValue may only be called on the main thread, so other threads use postValue, which
   * delivers the value later on the main thread.
   */
  public static void setValueOnMainThread(MutableLiveData liveData, Integer value) {
    if (ViewModelScopeKt.isMainThread()) {
      liveData.setValue(value);
    } else {
      liveData.postValue(value);
    }
  }
}
