package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.DoubleCallback;
import com.esri.arcgisruntime.internal.jni.LocationCallback3;
import com.esri.arcgisruntime.internal.jni.LocationDataSourceStopListener;
import com.esri.arcgisruntime.internal.jni.ReleaseListener;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Calendar;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The base class of the sources of locations shown by a location display or fed to a raldetor. A subclass starts
 * its provider in {@link #onStart()}, reports the outcome with {@link #onStartCompleted(Throwable)}, passes each
 * fix to {@link #updateLocation(Location)} and stops its provider in {@link #onStop()}.
 */
public abstract class LocationDataSource {

  /**
   * The states of a location data source.
   */
  public enum Status {
    STOPPED,
    STARTING,
    STARTED,
    STOPPING,
    FAILED_TO_START
  }

  private final CoreLocationDataSource mCoreLocationDataSource;

  private final List<LocationChangedListener> mLocationChangedListeners = new CopyOnWriteArrayList<>();

  private final List<HeadingChangedListener> mHeadingChangedListeners = new CopyOnWriteArrayList<>();

  // The core holds its callbacks weakly, so they are kept here for the life of this data source.
  private final ReleaseListener mCoreStartListener = () -> onStart();

  private final LocationDataSourceStopListener mCoreStopListener = () -> {
    try {
      onStop();
    } finally {
      getInternal().handleStop();
    }
  };

  private final LocationCallback3 mCoreLocationChangedListener =
      coreLocation -> fireLocationChanged(Location.createFromInternal(coreLocation));

  private final DoubleCallback mCoreHeadingChangedListener =
      heading -> fireHeadingChanged(heading);

  /**
   * Creates a location data source whose locations come from the subclass.
   */
  protected LocationDataSource() {
    this(new CoreLocationDataSource());
  }

  // Every data source made here registers its core object; a core data source not made from Java
  // has no wrapper, so its lookup gives null.
  private static final WrapperCache<CoreLocationDataSource, LocationDataSource> WRAPPER_CACHE =
      new WrapperCache<>(core -> null);

  /**
   * Gets the data source that wraps the given core data source.
   *
   * @param coreLocationDataSource the core data source
   * @return the data source made around it, or null if none was made from Java
   */
  public static LocationDataSource createFromInternal(CoreLocationDataSource coreLocationDataSource) {
    return WRAPPER_CACHE.get(coreLocationDataSource);
  }

  /**
   * Creates a location data source around a core data source.
   *
   * @param coreLocationDataSource the core data source
   */
  protected LocationDataSource(CoreLocationDataSource coreLocationDataSource) {
    mCoreLocationDataSource = coreLocationDataSource;
    WRAPPER_CACHE.put(this, coreLocationDataSource);
    coreLocationDataSource.setLocationDataSourceStartListener(mCoreStartListener);
    coreLocationDataSource.setLocationDataSourceStopListener(mCoreStopListener);
    coreLocationDataSource.setLocationChangedListener(mCoreLocationChangedListener);
    coreLocationDataSource.setHeadingChangedListener(mCoreHeadingChangedListener);
  }

  /**
   * Called when the data source is started; the subclass starts its provider and then calls
   * {@link #onStartCompleted(Throwable)}.
   */
  protected abstract void onStart();

  /**
   * Called when the data source is stopped; the subclass stops its provider.
   */
  protected abstract void onStop();

  /**
   * Reports the outcome of {@link #onStart()}.
   *
   * @param error the reason the provider could not start, or null if it started
   */
  protected final void onStartCompleted(Throwable error) {
    mCoreLocationDataSource.reportStartError(error);
  }

  /**
   * Passes a new location on to the display and the listeners.
   *
   * @param location the location
   */
  protected final void updateLocation(Location location) {
    mCoreLocationDataSource.updateLocation(location != null ? location.getInternal() : null);
  }

  /**
   * Passes a new heading on to the display and the listeners.
   *
   * @param heading the heading in degrees clockwise from north
   */
  protected final void updateHeading(double heading) {
    mCoreLocationDataSource.updateHeading(heading);
  }

  /**
   * Starts the data source.
   *
   * @return a future that is done once the data source has started or failed to start
   */
  public ListenableFuture<Void> startAsync() {
    return new ConvertingFuture<Void>(mCoreLocationDataSource.startAsync()) {
      @Override
      public Void convert(CoreElement coreElement) {
        return null;
      }
    };
  }

  /**
   * Stops the data source.
   *
   * @return a future that is done once the data source has stopped
   */
  public ListenableFuture<Void> stopAsync() {
    return new ConvertingFuture<Void>(mCoreLocationDataSource.stopAsync()) {
      @Override
      public Void convert(CoreElement coreElement) {
        return null;
      }
    };
  }

  public Status getStatus() {
    switch (mCoreLocationDataSource.getStatus()) {
      case STARTING:
        return Status.STARTING;
      case STARTED:
        return Status.STARTED;
      case STOPPING:
        return Status.STOPPING;
      case FAILEDTOSTART:
        return Status.FAILED_TO_START;
      default:
        return Status.STOPPED;
    }
  }

  public boolean isStarted() {
    return mCoreLocationDataSource.isStarted();
  }

  /**
   * Gets the error that made the data source fail to start or stop.
   *
   * @return the error, or null if there is none
   */
  public ArcGISRuntimeException getError() {
    return ArcGISRuntimeException.createFromInternal(mCoreLocationDataSource.getError());
  }

  public void addLocationChangedListener(LocationChangedListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }
    mLocationChangedListeners.add(listener);
  }

  public boolean removeLocationChangedListener(LocationChangedListener listener) {
    return mLocationChangedListeners.remove(listener);
  }

  public void addHeadingChangedListener(HeadingChangedListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }
    mHeadingChangedListeners.add(listener);
  }

  public boolean removeHeadingChangedListener(HeadingChangedListener listener) {
    return mHeadingChangedListeners.remove(listener);
  }

  private void fireLocationChanged(Location location) {
    LocationChangedEvent event = new LocationChangedEvent(this, location);
    for (LocationChangedListener listener : mLocationChangedListeners) {
      listener.locationChanged(event);
    }
  }

  private void fireHeadingChanged(double heading) {
    HeadingChangedEvent event = new HeadingChangedEvent(this, heading);
    for (HeadingChangedListener listener : mHeadingChangedListeners) {
      listener.headingChanged(event);
    }
  }

  public CoreLocationDataSource getInternal() {
    return mCoreLocationDataSource;
  }

  /**
   * A location fix: a position with its accuracy, speed, course and time.
   */
  public static class Location {

    /** Key of the additional source property that names the positioning source, such as GNSS or network. */
    public static final String KEY_POSITION_SOURCE = "positionSource";

    /** Key of the additional source property that holds the number of satellites used. */
    public static final String KEY_SATELLITE_COUNT = "satelliteCount";

    /** Key of the additional source property that holds the number of transmitters used. */
    public static final String KEY_TRANSMITTER_COUNT = "transmitterCount";

    /** Key of the additional source property that holds the floor of an indoor position. */
    public static final String KEY_FLOOR = "floor";

    private final Point mPosition;
    private final double mHorizontalAccuracy;
    private final double mVerticalAccuracy;
    private final double mVelocity;
    private final double mCourse;
    private final boolean mLastKnown;
    private final Calendar mTimeStamp;
    private final Map<String, Object> mAdditionalSourceProperties;
    private CoreLocation mCoreLocation;

    /**
     * Creates a location at a position, of unknown accuracy, speed and course, taken now.
     *
     * @param position the position
     */
    public Location(Point position) {
      this(position, Double.NaN, Double.NaN, Double.NaN, Double.NaN, false);
    }

    public Location(Point position, double horizontalAccuracy, double verticalAccuracy, double velocity,
        double course, boolean lastKnown) {
      this(position, horizontalAccuracy, verticalAccuracy, velocity, course, lastKnown, Calendar.getInstance());
    }

    public Location(Point position, double horizontalAccuracy, double verticalAccuracy, double velocity,
        double course, boolean lastKnown, Calendar timeStamp) {
      this(position, horizontalAccuracy, verticalAccuracy, velocity, course, lastKnown, timeStamp,
          Collections.<String, Object>emptyMap());
    }

    /**
     * Creates a location.
     *
     * @param position the position
     * @param horizontalAccuracy the horizontal accuracy in meters
     * @param verticalAccuracy the vertical accuracy in meters
     * @param velocity the speed in meters per second
     * @param course the direction of travel in degrees clockwise from north
     * @param lastKnown whether this is an old location rather than a current fix
     * @param timeStamp the time of the fix
     * @param additionalSourceProperties further properties of the source, keyed by the KEY_ constants or others
     */
    public Location(Point position, double horizontalAccuracy, double verticalAccuracy, double velocity,
        double course, boolean lastKnown, Calendar timeStamp, Map<String, Object> additionalSourceProperties) {
      mPosition = position;
      mHorizontalAccuracy = horizontalAccuracy;
      mVerticalAccuracy = verticalAccuracy;
      mVelocity = velocity;
      mCourse = course;
      mLastKnown = lastKnown;
      mTimeStamp = timeStamp;
      mAdditionalSourceProperties = additionalSourceProperties != null
          ? Collections.unmodifiableMap(new HashMap<>(additionalSourceProperties))
          : Collections.<String, Object>emptyMap();
    }

    protected Location(CoreLocation coreLocation) {
      this(Point.createFromInternal(coreLocation.getPosition()), coreLocation.getHorizontalAccuracy(),
          coreLocation.getVerticalAccuracy(), coreLocation.getVelocity(), coreLocation.getCourse(),
          coreLocation.isLastKnown(), toCalendar(coreLocation.getTimestamp()),
          coreLocation.getAdditionalSourceProperties() != null
              ? new NativeMapWrapper<String, Object>(coreLocation.getAdditionalSourceProperties()) : null);
      mCoreLocation = coreLocation;
    }

    /**
     * Creates a location from a core location, as an {@link NmeaLocationDataSource.NmeaLocation} where the core
     * location is one.
     *
     * @param coreLocation the core location
     * @return the location, or null if coreLocation is null
     */
    public static Location createFromInternal(CoreLocation coreLocation) {
      if (coreLocation == null) {
        return null;
      }
      if (coreLocation instanceof com.esri.arcgisruntime.internal.jni.CoreNMEALocation) {
        return new NmeaLocationDataSource.NmeaLocation(
            (com.esri.arcgisruntime.internal.jni.CoreNMEALocation) coreLocation);
      }
      return new Location(coreLocation);
    }

    private static Calendar toCalendar(CoreDateTime coreDateTime) {
      if (coreDateTime == null) {
        return null;
      }
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(coreDateTime.toUnixMilliseconds());
      return calendar;
    }

    public Point getPosition() {
      return mPosition;
    }

    public double getHorizontalAccuracy() {
      return mHorizontalAccuracy;
    }

    public double getVerticalAccuracy() {
      return mVerticalAccuracy;
    }

    public double getVelocity() {
      return mVelocity;
    }

    public double getCourse() {
      return mCourse;
    }

    public boolean isLastKnown() {
      return mLastKnown;
    }

    public Calendar getTimeStamp() {
      return mTimeStamp;
    }

    public Map<String, Object> getAdditionalSourceProperties() {
      return mAdditionalSourceProperties;
    }

    /**
     * Gets the core location, made on first use.
     *
     * @return the core location
     */
    public CoreLocation getInternal() {
      if (mCoreLocation == null) {
        mCoreLocation = new CoreLocation(
            mTimeStamp != null ? CoreDateTime.fromUnixMilliseconds(mTimeStamp.getTimeInMillis()) : null,
            mPosition != null ? mPosition.getInternal() : null, mCourse, mHorizontalAccuracy, mVelocity,
            mVerticalAccuracy, mLastKnown,
            ElementFactory.createDictionary(mAdditionalSourceProperties, String.class, Object.class));
      }
      return mCoreLocation;
    }
  }

  /**
   * Tells that the data source has a new location; the source is the data source.
   */
  public static final class LocationChangedEvent extends EventObject {

    private final Location mLocation;

    public LocationChangedEvent(LocationDataSource source, Location location) {
      super(source);
      mLocation = location;
    }

    @Override
    public LocationDataSource getSource() {
      return (LocationDataSource) super.getSource();
    }

    public Location getLocation() {
      return mLocation;
    }
  }

  /**
   * Listens for the new locations of a data source.
   */
  public interface LocationChangedListener {

    void locationChanged(LocationChangedEvent locationChangedEvent);
  }

  /**
   * Tells that the data source has a new heading; the source is the data source.
   */
  public static final class HeadingChangedEvent extends EventObject {

    private final double mHeading;

    public HeadingChangedEvent(LocationDataSource source, double heading) {
      super(source);
      mHeading = heading;
    }

    @Override
    public LocationDataSource getSource() {
      return (LocationDataSource) super.getSource();
    }

    /**
     * Gets the heading.
     *
     * @return the heading in degrees clockwise from north
     */
    public double getHeading() {
      return mHeading;
    }
  }

  /**
   * Listens for the new headings of a data source.
   */
  public interface HeadingChangedListener {

    void headingChanged(HeadingChangedEvent headingChangedEvent);
  }
}
