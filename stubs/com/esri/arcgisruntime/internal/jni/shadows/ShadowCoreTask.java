/*
 * Stand-in for the native core's tasks (CoreTask's JNI methods), the runtime's handle on work that
 * finishes later: a task that the stand-in doing the work completes (with a result element, or
 * with an error), can be cancelled while it runs, says whether it is done or cancelled, and calls
 * its completion callback (CoreTask.onTaskCompleted) once it is done.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreTask.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreTask {

  /** The object behind a task's handle. */
  static final class Task {
    long instanceId;
    boolean done;
    boolean canceled;
    ShadowCoreElement.Element result;
    Throwable error;
    Object callback;

    /** Ends the task with its result (null for none) or its error, and tells its callback. */
    void complete(ShadowCoreElement.Element result, Throwable error) {
      Object toCall;
      synchronized (this) {
        if (done) {
          return;
        }
        done = true;
        this.result = result;
        this.error = error;
        toCall = callback;
      }
      if (toCall != null) {
        ((CoreTask) toCall).onTaskCompleted();
      }
    }
  }

  /** A handle to a new, running task; its first handle is its id. */
  static long newTask(Task task) {
    long handle = RuntimeCore.newHandle(task);
    task.instanceId = handle;
    return handle;
  }

  /** A handle to a new task that the work completes on a thread of its own (of the name): with its result, or its failure. */
  static long onThread(String name, java.util.concurrent.Callable<ShadowCoreElement.Element> work) {
    Task task = new Task();
    long handle = newTask(task);
    Thread thread = new Thread(() -> {
      try {
        task.complete(work.call(), null);
      } catch (Throwable failure) {
        task.complete(null, failure);
      }
    }, name);
    thread.setDaemon(true);
    thread.start();
    return handle;
  }

  private static Task task(long handle) {
    return RuntimeCore.get(handle, Task.class);
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return task(handle).instanceId;
  }

  @Implementation
  protected static boolean nativeIsDone(long handle) {
    return task(handle).done;
  }

  @Implementation
  protected static boolean nativeIsCanceled(long handle) {
    return task(handle).canceled;
  }

  /** A running task ends cancelled; a finished one can't be cancelled. */
  @Implementation
  protected static boolean nativeCancel(long handle) {
    Task task = task(handle);
    synchronized (task) {
      if (task.done) {
        return false;
      }
      task.canceled = true;
    }
    task.complete(null, null);
    return true;
  }

  /** A new handle to the task's result element; 0 when it has none. */
  @Implementation
  protected static long nativeGet(long handle) {
    ShadowCoreElement.Element result = task(handle).result;
    return result != null ? ShadowCoreElement.handle(result) : 0;
  }

  /**
   * The task's error: 0 for a task that ended without one. A task that ended with an error has no
   * native error object to hand out here (none of the tasks read this way fails).
   */
  @Implementation
  protected static long nativeGetError(long handle) {
    Throwable error = task(handle).error;
    if (error != null) {
      throw new UnsupportedOperationException("a task's error has no native stand-in here: " + error.getMessage(), error);
    }
    return 0L;
  }

  /** The callback is called once the task is done, at once when it is done already. */
  @Implementation
  protected static long nativeSetTaskCompletedCallback(long handle, Object callback) {
    Task task = task(handle);
    boolean done;
    synchronized (task) {
      task.callback = callback;
      done = task.done;
    }
    if (done) {
      ((CoreTask) callback).onTaskCompleted();
    }
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback("taskCompleted", callback));
  }

  @Implementation
  protected static void nativeDestroyTaskTaskCompletedCallback(long handle, long callbackHandle) {
    Task task = task(handle);
    synchronized (task) {
      task.callback = null;
    }
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
