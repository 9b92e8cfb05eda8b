/*
 * Delivers attribution text change events to one wrapped listener, deciding per event between a
 * direct call and a post to the main thread's queue, based on whether a handler was captured at
 * construction and which thread raises the event.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;

//Notification Runner for AttributionTextChangedListeners
public final class AttributionTextChangedListenerRunner extends AttributionTextChangedHandler {

    /**
     * Stays null for a runner built off the main thread, which disables posting for its whole
     * life.
     */
    private Handler mHandler;

    public AttributionTextChangedListenerRunner(AttributionTextChangedListener listener) {
        super(listener);
        // As in ViewpointChangedListenerRunner: events raised off the main thread are posted to it
        // when the runner was made there.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    @Override
    public void onAttributionTextChanged(final AttributionTextChangedEvent event) {
        // A posted event runs later, so the raising thread returns before the listener sees it.
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.attributionTextChanged(event);
                }
            });
        } else {
            listener.attributionTextChanged(event);
        }
    }
}
