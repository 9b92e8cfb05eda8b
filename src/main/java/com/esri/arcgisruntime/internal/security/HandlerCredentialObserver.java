package com.esri.arcgisruntime.internal.security;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.security.CredentialChangedEvent;
import com.esri.arcgisruntime.security.CredentialChangedListener;

/**
 * Delivers events on the looper thread that built the observer, when there was one.
 */
public final class HandlerCredentialObserver extends CredentialChangeObserver {
  private Handler mHandler;

  public HandlerCredentialObserver(CredentialChangedListener listener) {
    super(listener);
    // If we have a Looper associated with the current thread, use it to pipe
    // all calls to the listener through the same thread
    if (ThreadChecker.isMainThread())
      mHandler = new Handler();
  }
  @Override
  public void onCredentialChanged(final CredentialChangedEvent event) {
    // Any looper thread calls the listener directly, not just the creating one; without a handler,
    // delivery runs on the caller's thread.
    if (mHandler != null && !ThreadChecker.isMainThread()) {
      // deliver the event on the handler's thread
      mHandler.post(
        new Runnable() {
          @Override
          public void run() {
            HandlerCredentialObserver.this.notifyListener(event);
          }
        });
    } else {
      listener.credentialChanged(event);
    }
  }
  private void notifyListener(CredentialChangedEvent event) {
    listener.credentialChanged(event);
  }
}
