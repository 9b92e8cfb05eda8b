/*
 * Pairs an int count starting at zero with a dedicated lock object.
 */
package app.camera;

public final class LockCounter
{
  public final Object lock;
  public int count;
  
  public LockCounter() {
    this.count = 0;
    this.lock = new Object();
  }
}
