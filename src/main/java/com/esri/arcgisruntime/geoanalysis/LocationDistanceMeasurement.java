package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Distance;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreDistance;
import com.esri.arcgisruntime.internal.jni.CoreLocationDistanceMeasurement;
import com.esri.arcgisruntime.internal.jni.DistanceListener;
import com.esri.arcgisruntime.internal.mapping.view.ListenerRunner;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.EventListener;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Measure the distance between two points in the scene view.
 */
public final class LocationDistanceMeasurement extends Analysis {
    private final CoreLocationDistanceMeasurement mCoreLocationDistanceMeasurement;
    /**
     * These are the caller's Point objects, kept so the getters return them without a round trip
     * to the core object.
     */
    private Point mStartLocation;
    private Point mEndLocation;

    private final List<ListenerRunner<MeasurementChangedListener, MeasurementChangedEvent>>
            mMeasurementChangedRunners = new CopyOnWriteArrayList<>();

    /**
     * Kept in a field so the callback stays reachable for as long as the core object may call it.
     */
    private final DistanceListener mCoreMeasurementChangedCallback =
            new DistanceListener() {
        @Override
        public void onDistances(CoreDistance directDistance, CoreDistance horizontalDistance, CoreDistance verticalDistance) {

            // The three Distance wrappers are created only when at least one listener exists.
            if (!LocationDistanceMeasurement.this.mMeasurementChangedRunners.isEmpty()) {
                // Create an event by converting the CoreDistance values to Distance:
                final MeasurementChangedEvent event = new MeasurementChangedEvent(LocationDistanceMeasurement.this,
                        Distance.createFromInternal(directDistance), Distance.createFromInternal(horizontalDistance), Distance.createFromInternal(verticalDistance));

                // Fire each listener runner:
                for (ListenerRunner<MeasurementChangedListener, MeasurementChangedEvent> runner :
                        mMeasurementChangedRunners) {
                    runner.dispatch(event);
                }
            }
        }
    };


    /**
     * The locations are stored after this(...) returns, so the private constructor cannot set
     * them; objects made through createFromInternal leave both null.
     */
    public LocationDistanceMeasurement(Point startLocation, Point endLocation) {
        this(createCoreMeasurement(startLocation, endLocation));
        mStartLocation = startLocation;
        mEndLocation = endLocation;
    }

    private static CoreLocationDistanceMeasurement createCoreMeasurement(Point startLocation, Point endLocation) {
        ArgumentChecks.checkNotNull(startLocation, "startLocation");
        ArgumentChecks.checkNotNull(endLocation,"endLocation");

        // Both points are checked before either getInternal call, so a null argument fails with
        // its own name.
        return new CoreLocationDistanceMeasurement(startLocation.getInternal(), endLocation.getInternal());
    }

    @Override
    public CoreLocationDistanceMeasurement getInternal() {
        return mCoreLocationDistanceMeasurement;
    }

    private LocationDistanceMeasurement(CoreLocationDistanceMeasurement coreLocationDistanceMeasurement) {
        super(coreLocationDistanceMeasurement);

        mCoreLocationDistanceMeasurement = coreLocationDistanceMeasurement;
        coreLocationDistanceMeasurement.setMeasurementChangedCallback(mCoreMeasurementChangedCallback);
    }

    /**
     * Wrapped instances have no cached start or end point; getStartLocation and getEndLocation
     * return null until a setter is called.
     */
    public static LocationDistanceMeasurement createFromInternal(CoreLocationDistanceMeasurement coreLocationDistanceMeasurement) {
        return coreLocationDistanceMeasurement != null ? new LocationDistanceMeasurement(coreLocationDistanceMeasurement): null;
    }




    /**
     *  The direct distance between the start and the end points.
     *
     *  @return Direct distance
     */
    public Distance getDirectDistance() {
        // A new Distance wrapper is built on every call from the core value.
        return Distance.createFromInternal(mCoreLocationDistanceMeasurement.getDirectDistance());
    }

    /**
     *  The distance on the horizontal or x-y plane between the start and the end points.
     */
    public Distance getHorizontalDistance() {
        return Distance.createFromInternal(mCoreLocationDistanceMeasurement.getHorizontalDistance());
    }

    /**
     *  The start point of the measurement.
     */
    public Point getStartLocation() {
        return mStartLocation;
    }

    /**
     * The cache is updated before the core object, so the getter returns the new point even while
     * the core update is in progress.
     */
    public void setStartLocation(Point startLocation) {
        ArgumentChecks.checkNotNull(startLocation, "startLocation");
        mStartLocation = startLocation;
        mCoreLocationDistanceMeasurement.setStartLocation(startLocation.getInternal());
    }

    /**
     *  The end point of the measurement.
     */
    public Point getEndLocation(){
        return mEndLocation;
    }

    public void setEndLocation(Point endLocation){
        ArgumentChecks.checkNotNull(endLocation, "endLocation");
        mEndLocation = endLocation;
        mCoreLocationDistanceMeasurement.setEndLocation(endLocation.getInternal());
    }

    /**
     *  The distance on the vertical or z axis between the start and the end points.
     */
    public Distance getVerticalDistance() {
        return Distance.createFromInternal(mCoreLocationDistanceMeasurement.getVerticalDistance());
    }

    /**
     *  Measurement will be displayed in this unit system. Modifying this property will
     *  change how measurement will be displayed but it will not modify distances.
     */
    public UnitSystem getUnitSystem() {
        return CoreConverter.toUnitSystem(mCoreLocationDistanceMeasurement.getUnitSystem());
    }

    /**
     * A null unit system is rejected before conversion to the core form.
     */
    public void setUnitSystem(UnitSystem unitSystem) {
        ArgumentChecks.checkNotNull(unitSystem, "unitSystem");
        mCoreLocationDistanceMeasurement.setUnitSystem(CoreConverter.toCoreUnitSystem(unitSystem));
    }

    /**
     *  Adds a listener that is called when the measurement changes.
     *  */
    public void addMeasurementChangedListener(MeasurementChangedListener listener) {
        // Null listeners are rejected here, so dispatch never calls through a null.
        ArgumentChecks.checkNotNull(listener, "listener");
        mMeasurementChangedRunners
                .add(new ListenerRunner<MeasurementChangedListener, MeasurementChangedEvent>(listener) {
                    @Override
                    public void handle(MeasurementChangedEvent event) {
                        listener.measurementChanged(event);
                    }
                });
    }

    public boolean removeMeasurementChangedListener(MeasurementChangedListener listener) {
        return ListenerRunner.removeListener(mMeasurementChangedRunners, listener);
    }

    /**
     * Listener for when the measurement changes. This event listener can be added by using
     * method addMeasurementChangedListener.
     */
    public interface MeasurementChangedListener extends EventListener {
        void measurementChanged(MeasurementChangedEvent event);
    }

    /**
     * Event for when the start point, the end point, or the unit system changes. MeasurementChangedEvent
     * inherits from EventObject.
     */
    public static final class MeasurementChangedEvent extends EventObject {

        @Override
        public LocationDistanceMeasurement getSource() {
            return (LocationDistanceMeasurement) super.getSource();
        }

        /**
         * The direct distance between the start and the end points.
         */
        private final Distance mDirectDistance;

        /**
         * The distance on the horizontal or x-y plane between the start and the end points.
         */
        private final Distance mHorizontalDistance;

        /**
         * The distance on the vertical or z axis between the start and the end points.
         */
        private final Distance mVerticalDistance;

        private static final long serialVersionUID = 1L;

        /**
         * Private, so these events are made only by this class's own callback.
         */
        private MeasurementChangedEvent(LocationDistanceMeasurement source, Distance directDistance,
                                        Distance horizontalDistance, Distance verticalDistance) {
            super(source);
            mDirectDistance = directDistance;
            mHorizontalDistance = horizontalDistance;
            mVerticalDistance = verticalDistance;
        }

        public Distance getDirectDistance() {
            return mDirectDistance;
        }

        public Distance getHorizontalDistance() {
            return mHorizontalDistance;
        }

        public Distance getVerticalDistance() {
            return mVerticalDistance;
        }
    }


}
