/*
 * Carries out the deferred half of a zoom request on whatever executor runs it. CompleterAdapter
 * kind 0 creates it with a listener, the caller's completer and the requested zoom binding. If the
 * camera is inactive, the zoom state is reset to 1.0 and the completer fails. Otherwise the
 * binding is applied, and the completer goes to zoomImpl, which completes it later.
 */
package app.camera;

import futures.FutureSupport;

import cameracore.BaseImageBinding;
import androidx.camera.core.CameraState;

import jobs.ScheduledWork;

import zoom.ZoomSnapshot;
import zoom.ZoomSnapshots;

public final class ActiveCameraTask implements Runnable
{
  /** Selects which task this instance runs. */
  public final int kind;
  /**
   * For kind 0 these are, in order, the ErrorChangedListener, the FutureSupport.Completer and the
   * BaseImageBinding to apply.
   */
  public final Object target;
  public final Object extra;
  public final Object payload;
  
  @Override
  public final void run() {
    final int kind = this.kind;
    switch (kind) {
      case 0: {
        final ErrorChangedListener errorChangedListener = (ErrorChangedListener)this.target;
        final FutureSupport.Completer completer = (FutureSupport.Completer)this.extra;
        final BaseImageBinding baseImageBinding = (BaseImageBinding)this.payload;
        // The ratio is reset and snapshotted inside one lock on zoomState, so the published
        // snapshot always shows 1.0. The completer then fails with StateError, so the caller's
        // future resolves at once instead of waiting.
        if (!errorChangedListener.active) {
          final ZoomSnapshot snapshot;
          synchronized (errorChangedListener.zoomState) {
            errorChangedListener.zoomState.setRatio(1.0f);
            snapshot = ZoomSnapshots.snapshotOf(errorChangedListener.zoomState);
          }
          errorChangedListener.updateState(snapshot);
          completer.setException(new CameraState.StateError("Camera is not active."));
          return;
        }
        // The requested binding is published before the ratio goes to zoomImpl. The session config
        // is refreshed last so that it sees the new zoom.
        errorChangedListener.updateState(baseImageBinding);
        errorChangedListener.zoomImpl.setZoomRatio(baseImageBinding.getRatio(), completer);
        errorChangedListener.cameraControl.updateSessionConfig();
        break;
      }
      default: {
        ((ScheduledWork)this.target).getClass();
        throw null;
      }
    }
  }
  
  public ActiveCameraTask(final int kind, final Object target, final Object extra, final Object payload) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
    this.payload = payload;
  }
}
