package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wrapper over a native KML audio player. Native code calls back into the on* methods, which
 * forward to listeners registered through the matching set*Callback method.
 */
public class CoreKMLAudioPlayer {

   static {
      ArcGISRuntimeEnvironment.initialize();
   }

   private final AtomicBoolean mDisposed = new AtomicBoolean(false);

   protected long handle;

   private static native long nativeCreateWithSource(String arg1);

   public static native void nativeDestroy(long cptr);

   private static native void nativeDestroyKMLAudioPlayerDestroyCallback(
           long cptr, long callbackPtr);

   private static native void nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(
           long cptr, long callbackPtr);

   private static native void nativeDestroyKMLAudioPlayerGetTotalDurationCallback(
           long cptr, long callbackPtr);

   private static native void nativeDestroyKMLAudioPlayerPauseCallback(
           long cptr, long callbackPtr);

   private static native void nativeDestroyKMLAudioPlayerPlayCallback(
           long cptr, long callbackPtr);

   private static native long nativeSetDestroyCallback(long cptr, Object arg);

   private static native long nativeSetGetCurrentPositionCallback(long cptr, 
           Object arg);

   private static native long nativeSetGetTotalDurationCallback(long cptr, 
           Object arg);

   private static native long nativeSetPauseCallback(long cptr, Object arg);

   private static native long nativeSetPlayCallback(long cptr, Object arg);

   private static native void nativeSetCurrentPosition(long cptr, double arg);

   private static native void nativeSetTotalDuration(long cptr, double arg);

   /**
    * Each clear passes the current handle to native code, so dispose() runs this before the native
    * player is destroyed.
    */
   private void clearAllCallbacks() {
      clearDestroyCallback();

      clearGetCurrentPositionCallback();

      clearGetTotalDurationCallback();

      clearPauseCallback();

      clearPlayCallback();
   }

   //  DoneListener3
   private long mDestroyCallbackHandle;

   /**
    * Listeners are held only weakly, so the player does not keep them alive. Callers must keep
    * their own strong reference, or the callback silently does nothing once the listener is
    * collected.
    */
   private WeakReference<DoneListener3> mDestroyCallbackListener;

   //  NotifyListener2
   private long mGetCurrentPositionCallbackHandle;

   private WeakReference<NotifyListener2> mGetCurrentPositionCallbackListener;

   //  ReadyListener
   private long mGetTotalDurationCallbackHandle;

   private WeakReference<ReadyListener> mGetTotalDurationCallbackListener;

   //  DoneListener2
   private long mPauseCallbackHandle;

   private WeakReference<DoneListener2> mPauseCallbackListener;

   //  Callback
   private long mPlayCallbackHandle;

   private WeakReference<Callback> mPlayCallbackListener;

   /**
    * This constructor leaves the handle at 0. Only the String constructor creates a native peer.
    */
   public CoreKMLAudioPlayer() {
   }

   /**
    * Sets the current playback position.
    */
   public void setCurrentPosition(double currentPosition) {
      long jniHandle = getHandle();
      nativeSetCurrentPosition(jniHandle, currentPosition);
   }

   /**
    * Sets the audio file's total duration.
    */
   public void setTotalDuration(double totalDuration) {
      long jniHandle = getHandle();
      nativeSetTotalDuration(jniHandle, totalDuration);
   }

   /**
    * Clears the Destroy callback. After this method is called, 
    * setDestroyCallback is able to be resubmitted.
    */
   private void clearDestroyCallback() {
      // A zero callback handle means nothing is registered, so clearing twice, or before any set,
      // is a no-op.
      if (mDestroyCallbackHandle != 0) {
         nativeDestroyKMLAudioPlayerDestroyCallback(handle, mDestroyCallbackHandle);
         this.mDestroyCallbackHandle = 0;
         this.mDestroyCallbackListener = null;
      }
   }

   /**
    * Called from native code. The weak reference is read once into a local, so the listener cannot
    * be collected between the null check and the call.
    */
   public void onDestroy() {
      DoneListener3 listener = null;
      if (mDestroyCallbackListener != null) {
         listener = mDestroyCallbackListener.get();
      }
      if (listener != null) {
         listener.onDone();
      }
   }

   /**
    * Sets the destroy. NOTE: This will clear any existing callback.
    */
   public void setDestroyCallback(DoneListener3 doneListener3) {
      // clear any existing callback listener
      clearDestroyCallback();

      // A null listener leaves the callback cleared, which is how a caller removes it.
      if (doneListener3 != null) {
         this.mDestroyCallbackListener = new WeakReference<DoneListener3>(doneListener3);

         // invoke the native method to create the callback
         long jniHandle = handle;
         // Native code receives this player, not the listener, so every callback goes through
         // onDestroy() and the weak reference. The returned handle is kept so the callback can be
         // released later.
         this.mDestroyCallbackHandle = nativeSetDestroyCallback(jniHandle, this);
      }
   }

   /**
    * Clears the GetCurrentPosition callback. After this method is called, 
    * setGetCurrentPositionCallback is able to be resubmitted.
    */
   private void clearGetCurrentPositionCallback() {
      if (mGetCurrentPositionCallbackHandle != 0) {
         nativeDestroyKMLAudioPlayerGetCurrentPositionCallback(handle, mGetCurrentPositionCallbackHandle);
         this.mGetCurrentPositionCallbackHandle = 0;
         this.mGetCurrentPositionCallbackListener = null;
      }
   }

   /**
    * Same forwarding as onDestroy(): no registered listener, or a collected one, means nothing
    * happens.
    */
   public void onGetCurrentPosition() {
      NotifyListener2 listener = null;
      if (mGetCurrentPositionCallbackListener != null) {
         listener = mGetCurrentPositionCallbackListener.get();
      }
      if (listener != null) {
         listener.onNotify();
      }
   }

   /**
    * Sets the getCurrentPosition. NOTE: This will clear any existing callback.
    */
   public void setGetCurrentPositionCallback(NotifyListener2 notifyListener2) {
      // clear any existing callback listener
      clearGetCurrentPositionCallback();

      if (notifyListener2 != null) {
         this.mGetCurrentPositionCallbackListener = new WeakReference<NotifyListener2>(notifyListener2);

         // invoke the native method to create the callback
         long jniHandle = handle;
         // As with the destroy callback, the returned handle must be stored for
         // clearGetCurrentPositionCallback() to release it.
         this.mGetCurrentPositionCallbackHandle = nativeSetGetCurrentPositionCallback(jniHandle, this);
      }
   }

   /**
    * Clears the GetTotalDuration callback. After this method is called, 
    * setGetTotalDurationCallback is able to be resubmitted.
    */
   private void clearGetTotalDurationCallback() {
      if (mGetTotalDurationCallbackHandle != 0) {
         nativeDestroyKMLAudioPlayerGetTotalDurationCallback(handle, mGetTotalDurationCallbackHandle);
         this.mGetTotalDurationCallbackHandle = 0;
         this.mGetTotalDurationCallbackListener = null;
      }
   }

   public void onGetTotalDuration() {
      ReadyListener listener = null;
      if (mGetTotalDurationCallbackListener != null) {
         listener = mGetTotalDurationCallbackListener.get();
      }
      if (listener != null) {
         listener.onReady();
      }
   }

   /**
    * Sets the getTotalDuration. NOTE: This will clear any existing callback.
    */
   public void setGetTotalDurationCallback(ReadyListener readyListener2) {
      // clear any existing callback listener
      clearGetTotalDurationCallback();

      if (readyListener2 != null) {
         this.mGetTotalDurationCallbackListener = new WeakReference<ReadyListener>(readyListener2);

         // invoke the native method to create the callback
         long jniHandle = handle;
         // As with the destroy callback, the returned handle must be stored for
         // clearGetTotalDurationCallback() to release it.
         this.mGetTotalDurationCallbackHandle = nativeSetGetTotalDurationCallback(jniHandle, this);
      }
   }

   /**
    * Clears the Pause callback. After this method is called, setPauseCallback is 
    * able to be resubmitted.
    */
   private void clearPauseCallback() {
      if (mPauseCallbackHandle != 0) {
         nativeDestroyKMLAudioPlayerPauseCallback(handle, mPauseCallbackHandle);
         this.mPauseCallbackHandle = 0;
         this.mPauseCallbackListener = null;
      }
   }

   public void onPause() {
      DoneListener2 listener = null;
      if (mPauseCallbackListener != null) {
         listener = mPauseCallbackListener.get();
      }
      if (listener != null) {
         listener.onDone();
      }
   }

   /**
    * Sets the pause. NOTE: This will clear any existing callback.
    */
   public void setPauseCallback(DoneListener2 doneListener2) {
      // clear any existing callback listener
      clearPauseCallback();

      if (doneListener2 != null) {
         this.mPauseCallbackListener = new WeakReference<DoneListener2>(doneListener2);

         // invoke the native method to create the callback
         long jniHandle = handle;
         // As with the destroy callback, the returned handle must be stored for
         // clearPauseCallback() to release it.
         this.mPauseCallbackHandle = nativeSetPauseCallback(jniHandle, this);
      }
   }

   /**
    * Clears the Play callback. After this method is called, setPlayCallback is 
    * able to be resubmitted.
    */
   private void clearPlayCallback() {
      if (mPlayCallbackHandle != 0) {
         nativeDestroyKMLAudioPlayerPlayCallback(handle, mPlayCallbackHandle);
         this.mPlayCallbackHandle = 0;
         this.mPlayCallbackListener = null;
      }
   }

   public void onPlay() {
      Callback listener = null;
      if (mPlayCallbackListener != null) {
         listener = mPlayCallbackListener.get();
      }
      if (listener != null) {
         listener.invoke();
      }
   }

   /**
    * Sets the play. NOTE: This will clear any existing callback.
    */
   public void setPlayCallback(Callback callback) {
      // clear any existing callback listener
      clearPlayCallback();

      if (callback != null) {
         this.mPlayCallbackListener = new WeakReference<Callback>(callback);

         // invoke the native method to create the callback
         long jniHandle = handle;
         // As with the destroy callback, the returned handle must be stored for
         // clearPlayCallback() to release it.
         this.mPlayCallbackHandle = nativeSetPlayCallback(jniHandle, this);
      }
   }

   /**
    * Disposes the object
    */
   private void dispose() {
      // Callbacks are cleared and the native player is destroyed once only, even if finalization
      // overlaps another call.
      if (mDisposed.compareAndSet(false, true)) {
         clearAllCallbacks();

         if (getHandle() != 0) {
            nativeDestroy(getHandle());
         }


         // After this, the native setters and callback clears receive a handle of 0.
         this.handle = 0;
      }

   }

   /**
    * Gets the handle to the native peer object.
    *
    * @return pointer to native object
    */
   public long getHandle() {
      return this.handle;
   }

   @Override
   public void finalize() throws Throwable {
      try {
         // dispose() is private, so finalization is the only release path in this class.
         dispose();
      }
      catch (Exception e) {
         System.err.println("Error - exception thrown in finalizer of CoreKMLAudioPlayer.\n"
                            + e.getMessage());
         e.printStackTrace();
      }
      finally {
         super.finalize();
      }
   }

   public CoreKMLAudioPlayer(String arg1) {
      // The native peer created here is owned by this instance and freed in dispose().
      this.handle = nativeCreateWithSource(arg1);
   }

}
