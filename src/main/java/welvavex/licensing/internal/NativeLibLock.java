/*
 * Holds a public static load state, starting at zero, and a shared lock object.
 */
package welvavex.licensing.internal;

public class NativeLibLock {
  public static int loadState;
  public static final Object lock;
  static  {
         
    loadState = 0;
    lock = new Object();
  }
  
}
