package app.camera;

/**
 * Created open, with a new counter; the constructor argument is not kept.
 */
public final class StateHolder
{
  public final LockCounter state;
  public boolean isClosed;
  
  public StateHolder(final AttachmentSyncDirection attachmentSyncDirection) {
    this.isClosed = false;
    this.state = new LockCounter();
  }
}
