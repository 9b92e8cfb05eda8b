package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;

import java.util.List;

//Notification Runner for a listener of events of type E
public abstract class ListenerRunner<L, E> {

    private final L mListener;

    private Handler mHandler;

    public ListenerRunner(L listener) {
        mListener = listener;
        // As in ViewpointChangedListenerRunner, a runner made on the main thread delivers its events
        // there; otherwise events arrive on the raising thread.
        if (ThreadChecker.isMainThread()) {
            mHandler = new Handler();
        }
    }

    public abstract void handle(E event);

    public void dispatch(final E event) {
        if (mHandler != null && !ThreadChecker.isMainThread()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handle(event);
                }
            });
        } else {
            handle(event);
        }
    }

    public L getListener() {
        return mListener;
    }

    // Removes the first runner wrapping this exact listener.
    public static <L, E> boolean removeListener(List<ListenerRunner<L, E>> runners, L listener) {
        for (ListenerRunner<L, E> runner : runners) {
            if (runner.getListener() == listener) {
                return runners.remove(runner);
            }
        }
        return false;
    }
}
