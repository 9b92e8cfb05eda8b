/*
 * Reacts to a changed use case on the tool. Both kinds pass the use case's sessionConfig to
 * tool.attachState.d under a key of its name plus its hashCode. For example, a use case named
 * "Preview" with hash 12345 is keyed "Preview12345". Kind 0 then only refreshes the session
 * config.
 */
package app.camera;

import cameracore.CameraUseCase;

public final class UseCaseUpdateTask implements Runnable
{
  /** 0 marks the use case as updated, anything else resets it. */
  public final int kind;
  public final RectangleSketchTool tool;
  public final CameraUseCase useCase;
  
  @Override
  public final void run() {
    final int kind = this.kind;
    final RectangleSketchTool tool = this.tool;
    switch (kind) {
      case 0: {
        final CameraUseCase useCase = this.useCase;
        tool.debugLog("Use case " + useCase + " UPDATED");
        tool.attachState.d(useCase.getName() + useCase.hashCode(), useCase.sessionConfig);
        tool.updateSessionConfig();
        return;
      }
      default: {
        final CameraUseCase useCase2 = this.useCase;
        tool.debugLog("Use case " + useCase2 + " RESET");
        tool.attachState.d(useCase2.getName() + useCase2.hashCode(), useCase2.sessionConfig);
        // The session is reset before the config is refreshed, and it is reopened only if the tool
        // is OPENED at this point, so a closed tool stays closed.
        tool.resetSession();
        tool.updateSessionConfig();
        if (tool.state == RectangleSketchTool.State.OPENED) {
          tool.openSession();
        }
        return;
      }
    }
  }
  
  public UseCaseUpdateTask(final RectangleSketchTool tool, final CameraUseCase useCase, final int kind) {
    this.kind = kind;
    this.tool = tool;
    this.useCase = useCase;
  }
}
