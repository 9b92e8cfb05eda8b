package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDirectionManeuver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.Calendar;
import java.util.List;

/**
 * A single maneuver of a route's driving directions, with its geometry, messages and events.
 */
public final class DirectionManeuver {

    /**
     * Values are read through this core object; lists, the arrival time and the geometry are
     * cached after the first read.
     */
    private final CoreDirectionManeuver mCoreDirectionManeuver;

    private List<DirectionEvent> mDirectionEvents;
    private Calendar mEstimatedArrivalTime;
    private List<DirectionMessage> mManeuverStrings;
    private Geometry mGeometry;

    private DirectionManeuver(CoreDirectionManeuver coreDirectionManeuver) {
        mCoreDirectionManeuver = coreDirectionManeuver;
    }

    /**
     * Creates a DirectionManeuver instance from a core DirectionManeuver.
     *
     * @param coreDirectionManeuver The core DirectionManeuver object
     * @return a new instance of DirectionManeuver or null if coreDirectionManeuver is null
     */
    public static DirectionManeuver createFromInternal(CoreDirectionManeuver coreDirectionManeuver) {
        if (coreDirectionManeuver != null) {
            return new DirectionManeuver(coreDirectionManeuver);
        }
        return null;
    }

    /**
     * A collection of direction events for this maneuver.
     *
     * @return A collection of direction events for this maneuver
     */
    public List<DirectionEvent> getDirectionEvents() {
        if (mDirectionEvents == null) {
            // The event list is converted once and then reused, so all callers share the same list
            // instance.
            mDirectionEvents = ListConverter.toList(mCoreDirectionManeuver.getDirectionEvents());
        }
        return mDirectionEvents;
    }

    /**
     * The direction text for the maneuver.
     *
     * @return The direction text for the maneuver
     */
    public String getDirectionText() {
        return mCoreDirectionManeuver.getDirectionText();
    }

    /**
     * The time required to complete the maneuver.
     *
     * @return The time required to complete the maneuver
     */
    public double getDuration() {
        return mCoreDirectionManeuver.getDuration();
    }

    /**
     * The estimated arrival time for the maneuver.
     *
     * @return The estimated arrival time for the maneuver.
     */
    public Calendar getEstimatedArrivalTime() {
        if (mEstimatedArrivalTime == null) {
            // The core date object is converted and then disposed; a null value is returned as
            // null and is not cached.
            CoreDateTime coreArrivalTime = mCoreDirectionManeuver.getEstimatedArrivalTime();
            if (coreArrivalTime != null) {
                try {
                    mEstimatedArrivalTime = CoreConverter.toCalendar(coreArrivalTime);
                } finally {
                    // Disposal in finally keeps the native handle from leaking if toCalendar
                    // throws.
                    coreArrivalTime.dispose();
                }
            }
        }
        return mEstimatedArrivalTime;
    }

    /**
     * The delay that will be added to the arrival time at the next stop that occurs
     * after this maneuver.
     *
     * @return The delay that will be added to the arrival time at the next stop that occurs
     * after this maneuver
     */
    public double getEstimatedArrivalTimeShift() {
        return mCoreDirectionManeuver.getEstimatedArrivalTimeShift();
    }

    /**
     * The starting level from which the directions progressed.
     *
     * @return The starting level from which the directions progressed.
     */
    public int getFromLevel() {
        return mCoreDirectionManeuver.getFromLevel();
    }

    /**
     * The geometry for this maneuver.
     *
     * @return The geometry for the maneuver
     */
    public Geometry getGeometry() {
        if (mGeometry == null) {
            // The geometry is converted once; a null result is not cached and the conversion is
            // retried on the next call.
            mGeometry = CoreConverter.toGeometry(mCoreDirectionManeuver.getGeometry());
        }
        return mGeometry;
    }

    /**
     * Retrieves the internal direction maneuver object.
     *
     * @return the underlying direction maneuver object
     */
    public CoreDirectionManeuver getInternal() {
        return mCoreDirectionManeuver;
    }

    /**
     * The length of the maneuver.
     *
     * @return The length of the maneuver
     */
    public double getLength() {
        return mCoreDirectionManeuver.getLength();
    }

    /**
     * The direction messages for this maneuver.
     *
     * @return A set of direction messages
     */
    public List<DirectionMessage> getManeuverMessages() {
        if (mManeuverStrings == null) {
            // The message list is cached after the first conversion.
            mManeuverStrings = ListConverter.toList(mCoreDirectionManeuver.getManeuverMessages());
        }
        return mManeuverStrings;
    }

    /**
     * The type of maneuver.
     *
     * @return The type of maneuver
     */
    public DirectionManeuverType getManeuverType() {
        return CoreConverter.toDirectionManeuverType(mCoreDirectionManeuver.getManeuverType());
    }

    /**
     * The ending level at which directions progressed.
     *
     * @return The ending level at which directions progressed.
     */
    public int getToLevel() {
        return mCoreDirectionManeuver.getToLevel();
    }
}
