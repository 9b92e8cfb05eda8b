/*
 * Stand-in for the native core's jobs (CoreJob's JNI methods, which the offline map task's download and
 * generate jobs inherit): a job of its type doing its work, given by the stand-in that makes it, once
 * started, on a thread of its own. It tells its callbacks its status (started, then succeeded or
 * failed), its progress (0, then 100 once done) and its end; it adds no messages; a failed job's error
 * is the work's failure, its message the failure's.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreJob;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.concurrent.Callable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreJob.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreJob {

  /** A job of the core: its type, its work (which gives its result), its state (a status code is its place in CoreJobStatus) and its callbacks. */
  static final class Job {
    final int type;
    final Callable<Object> work;
    long instanceId;
    volatile CoreJobStatus status = CoreJobStatus.NOTSTARTED;
    volatile int progress;
    volatile Object result;
    volatile Throwable error;
    volatile CoreJob doneCallback;
    volatile CoreJob statusCallback;
    volatile CoreJob progressCallback;

    Job(int type, Callable<Object> work) {
      this.type = type;
      this.work = work;
    }

    private void status(CoreJobStatus status) {
      this.status = status;
      CoreJob callback = statusCallback;
      if (callback != null) {
        callback.onStatusChanged(status.ordinal());
      }
    }

    /** Does the work: the result kept, or the failure; then the progress, the status and the end told. */
    private void run() {
      try {
        result = work.call();
      } catch (Throwable failure) {
        error = failure;
      }
      progress = 100;
      CoreJob callback = progressCallback;
      if (callback != null) {
        callback.onProgressChanged();
      }
      status(error == null ? CoreJobStatus.SUCCEEDED : CoreJobStatus.FAILED);
      callback = doneCallback;
      if (callback != null) {
        callback.onJobDone();
      }
    }
  }

  /** A handle to a new job, which is its id. */
  static long newJob(Job job) {
    job.instanceId = RuntimeCore.newHandle(job);
    return job.instanceId;
  }

  static Job job(long handle) {
    return RuntimeCore.get(handle, Job.class);
  }

  /** Starts a job not started yet: its work runs on a thread of its own. */
  @Implementation
  protected static boolean nativeStart(long handle) {
    Job job = job(handle);
    synchronized (job) {
      if (job.status != CoreJobStatus.NOTSTARTED) {
        return false;
      }
      job.status(CoreJobStatus.STARTED);
    }
    Thread thread = new Thread(job::run, "job " + handle);
    thread.setDaemon(true);
    thread.start();
    return true;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return job(handle).instanceId;
  }

  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return job(handle).type;
  }

  @Implementation
  protected static int nativeGetStatus(long handle) {
    return job(handle).status.ordinal();
  }

  @Implementation
  protected static int nativeGetProgress(long handle) {
    return job(handle).progress;
  }

  @Implementation
  protected static long nativeGetMessages(long handle) {
    job(handle);
    return RuntimeCore.newHandle(new ShadowCoreVector.Vector(ElementType.JOBMESSAGE.getValue()));
  }

  @Implementation
  protected static long nativeGetError(long handle) {
    Throwable error = job(handle).error;
    return error == null ? 0 : RuntimeCore.newHandle(new ShadowCoreError.Error(0, 0, String.valueOf(error.getMessage()), String.valueOf(error)));
  }

  @Implementation
  protected static long nativeSetJobDoneCallback(long handle, Object caller) {
    job(handle).doneCallback = (CoreJob) caller;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyJobJobDoneCallback(long handle, long callbackHandle) {
    job(handle).doneCallback = null;
  }

  @Implementation
  protected static long nativeSetStatusChangedCallback(long handle, Object caller) {
    job(handle).statusCallback = (CoreJob) caller;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyJobStatusChangedCallback(long handle, long callbackHandle) {
    job(handle).statusCallback = null;
  }

  @Implementation
  protected static long nativeSetProgressChangedCallback(long handle, Object caller) {
    job(handle).progressCallback = (CoreJob) caller;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyJobProgressChangedCallback(long handle, long callbackHandle) {
    job(handle).progressCallback = null;
  }

  /** Nothing changes a job but its status and progress, and it adds no messages and asks for no requests of its own. */
  @Implementation
  protected static long nativeSetJobChangedCallback(long handle, Object caller) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyJobJobChangedCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetMessageAddedCallback(long handle, Object caller) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyJobMessageAddedCallback(long handle, long callbackHandle) {
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object caller) {
    return handle;
  }

  @Implementation
  protected static void nativeDestroyJobRequestRequiredCallback(long handle, long callbackHandle) {
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
