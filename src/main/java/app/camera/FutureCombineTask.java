/*
 * Releases one capture session and signals when it and its surface are done. On run, the session
 * is dropped from the tool's releasingSessions and its release begins. The release future is then
 * combined with the future from surface.d(). onComplete is registered on the combined future, so
 * it runs only after that future finishes.
 */
package app.camera;

import app.util2.ContextUtils;

import com.google.android.gms.common.api.PendingResult;
import executors.DirectExecutor;
import futureutils.CombinedFuture;

import java.util.ArrayList;
import java.util.Arrays;

public final class FutureCombineTask implements Runnable
{
  public final RectangleSketchTool tool;
  public final SessionController session;
  public final androidx.camera.core.impl.DeferrableSurface surface;
  public final Runnable onComplete;
  
  @Override
  public final void run() {
    this.tool.releasingSessions.remove(this.session);
    final PendingResult release = this.tool.releaseSession(this.session);
    this.surface.a();
    // The list holds the release future first and the surface future second; both feed a single
    // CombinedFuture built on the default executor.
    final CombinedFuture combined = new CombinedFuture(new ArrayList(Arrays.asList(new PendingResult[]{ release, this.surface.d() })), false, ContextUtils.getDefaultInstance());
    final DirectExecutor defaultInstance = ContextUtils.getDefaultInstance();
    final Runnable onComplete = this.onComplete;
    combined.addListener(onComplete, defaultInstance);
  }
  
  public FutureCombineTask(final RectangleSketchTool tool, final SessionController session, final androidx.camera.core.impl.DeferrableSurface surface, final CameraActionRunnable onComplete) {
    this.tool = tool;
    this.session = session;
    this.surface = surface;
    this.onComplete = onComplete;
  }
}
