/*
 * Supplies the completer for a FutureSupport future and returns a label naming it. Kind 0 starts
 * zoom work by posting an ActiveCameraTask to the listener's executor. That task completes the
 * future later. Every other kind stores the completer in an AtomicReference for other code to
 * complete.
 */
package app.camera;

import java.util.concurrent.atomic.AtomicReference;

import futures.FutureSupport;

import cameracore.BaseImageBinding;

public final class CompleterAdapter implements FutureSupport.Resolver
{
  /** Selects which resolver this instance acts as. */
  public final int kind;
  public final Object target;
  public final Object extra;
  
  @Override
  public final String attachCompleter(final FutureSupport.Completer completer) {
    final int kind = this.kind;
    final Object extra = this.extra;
    final Object target = this.target;
    switch (kind) {
      // The label is the extra string plus "-Surface", so an extra of "Preview" yields
      // "Preview-Surface".
      default: {
        ((AtomicReference)target).set(completer);
        return (String)extra + "-Surface";
      }
      case 0: {
        final ErrorChangedListener errorChangedListener = (ErrorChangedListener)target;
        final BaseImageBinding baseImageBinding = (BaseImageBinding)extra;
        // The completer is not completed here; the posted task fails it or hands it on to
        // zoomImpl.
        errorChangedListener.executor.execute(new ActiveCameraTask(0, errorChangedListener, completer, baseImageBinding));
        return "setZoomRatio";
      }
    }
  }
  
  public CompleterAdapter(final int kind, final Object target, final Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }
}
