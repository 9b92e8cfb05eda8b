/*
 * Pairs a credential cache change listener with an Android Handler bound to the thread that
 * constructed the holder.
 */
package com.esri.arcgisruntime.internal.security;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.security.AuthenticationManager;

/**
 * Handler based cache listener.
 */
public final class HandlerCredentialCacheListener extends CredentialCacheListenerHolder {
    private final Handler mHandler;

    public HandlerCredentialCacheListener(AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
        super(listener);
        // new Handler() attaches to the calling thread's Looper, so one is created only on the
        // main thread; on any other thread the field stays null.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }else {
            mHandler = null;
        }
    }


}
