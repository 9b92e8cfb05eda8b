package app.camera;

/**
 * Created open, with a new counter.
 */
public final class StateHolder
{
  public final LockCounter state;
  public boolean isClosed;
  
  public StateHolder() {
    this.isClosed = false;
    this.state = new LockCounter();
  }
}
