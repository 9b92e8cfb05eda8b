package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDirectionEvent;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.Calendar;
import java.util.List;

/**
 * Event that occurs during driving directions.
 */
public final class DirectionEvent {

    /**
     * Values are read through this core object; the arrival time, messages and geometry are cached
     * after the first read.
     */
    private final CoreDirectionEvent mCoreDirectionEvent;

    private Calendar mEstimatedArrivalTime;
    private List<DirectionMessage> mEventStrings;
    private Point mGeometry;

    private DirectionEvent(CoreDirectionEvent coreDirectionEvent) {
        mCoreDirectionEvent = coreDirectionEvent;
    }

    /**
     * Creates a DirectionEvent instance from a core DirectionEvent.
     *
     * @param coreDirectionEvent The core DirectionEvent object
     * @return a new instance of DirectionEvent or null if coreDirectionEvent is null
     */
    public static DirectionEvent createFromInternal(CoreDirectionEvent coreDirectionEvent) {
        if (coreDirectionEvent != null) {
            return new DirectionEvent(coreDirectionEvent);
        }
        return null;
    }

    /**
     * The estimated arrival time for this event.
     *
     * @return the estimated arrival time, or null if none is available
     */
    public Calendar getEstimatedArrivalTime() {
        // A null result from the core object is not cached, so the core object is queried again on
        // each call until it returns a value.
        if (mEstimatedArrivalTime == null) {
            CoreDateTime coreDateTime = mCoreDirectionEvent.getEstimatedArrivalTime();
            if (coreDateTime != null) {
                try {
                    mEstimatedArrivalTime = CoreConverter.toCalendar(coreDateTime);
                } finally {
                    // The core date handle is released in every case, including when the
                    // conversion fails.
                    coreDateTime.dispose();
                }
            }
        }
        return mEstimatedArrivalTime;
    }

    /**
     * The delay that will be added to the arrival time at the next stop that occurs after this event.
     *
     * @return the delay that will be added to the arrival time at the next stop that occurs after this event
     */
    public double getEstimatedArrivalTimeShift() {
        return mCoreDirectionEvent.getEstimatedArrivalTimeShift();
    }

    /**
     * A set of messages describing the event.
     *
     * @return A set of event messages
     */
    public List<DirectionMessage> getEventMessages() {
        if (mEventStrings == null) {
            // The message list is converted once; later calls return the same list object.
            mEventStrings = ListConverter.toList(mCoreDirectionEvent.getEventMessages());
        }
        return mEventStrings;
    }

    /**
     * The event text.
     *
     * @return the event text
     */
    public String getEventText() {
        return mCoreDirectionEvent.getEventText();
    }

    /**
     * The point where the event occurs.
     *
     * @return The point where the event occurs
     */
    public Point getGeometry() {
        if (mGeometry == null) {
            // The point is converted once; if the core object has no geometry, null is returned
            // and the conversion is retried on the next call.
            mGeometry = Point.createFromInternal(mCoreDirectionEvent.getGeometry());
        }
        return mGeometry;
    }

    /**
     * Retrieves the internal direction event object.
     *
     * @return the underlying direction event object
     */
    public CoreDirectionEvent getInternal() {
        return mCoreDirectionEvent;
    }
}
