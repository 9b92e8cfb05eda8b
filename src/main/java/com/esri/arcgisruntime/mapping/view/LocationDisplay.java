package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.os.Handler;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.internal.jni.BooleanCallback;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDisplay;
import com.esri.arcgisruntime.internal.jni.LayerListener;
import com.esri.arcgisruntime.internal.jni.LocationCallback3;
import com.esri.arcgisruntime.internal.jni.LocationDisplayAutoPanMode;
import com.esri.arcgisruntime.internal.mapping.view.SymbolImageHelper;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.location.AndroidLocationDataSource;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

/**
 * Displays the device's location on a map view using a set of symbols. It also provides options to show and
 * customize location accuracy, auto pan mode settings and data source status. The location is driven by a
 * LocationDataSource, which is an AndroidLocationDataSource unless another one is set.
 */
public final class LocationDisplay {
  /**
   * Every getter and setter below delegates to this core object, so it is never null after
   * construction.
   */
  private final CoreLocationDisplay mCoreLocationDisplay;

  /**
   * Copy-on-write lists let a listener be added or removed while a core callback is iterating; the
   * running dispatch loop keeps its snapshot and is unaffected.
   */
  private final List<LocationListenerWrapper> mLocationChangedListeners = new CopyOnWriteArrayList<>();
  private final List<AutoPanModeListenerWrapper> mAutoPanModeChangedListeners = new CopyOnWriteArrayList<>();
  private final List<DataSourceStatusListenerWrapper> mDataSourceStatusChangedListeners = new CopyOnWriteArrayList<>();

  /**
   * Cached wrappers for the core symbols. Setters fill them, getters fill them lazily from the
   * core, and loadMarkerSymbols fills the four marker symbols when their futures complete.
   */
  private Symbol mAcquiringSymbol;
  private Symbol mDefaultSymbol;
  private Symbol mCourseSymbol;
  private Symbol mHeadingSymbol;
  private Symbol mPingAnimationSymbol;
  private Symbol mAccuracySymbol;
  private LocationDataSource mLocationDataSource;

  /**
   * Event listener for LocationChanged events. Implement this interface and
   * add an instance to receive delegated messages in LocationChanged events.
   */
  public interface LocationChangedListener {
    /**
     * Notifies when a location changed event occurs.
     * 
     * @param event the notification source event
     */
    void onLocationChanged(LocationChangedEvent event);
  }

  /**
   * Identifies the available auto pan modes.
   */
  public enum AutoPanMode {
    /**
     * The map doesn't do anything to keep the map device's location visible and centered in the map view.
     */
    OFF, 
    /**
     * The map pans to keep the map device's location visible in the map view.
     */
    RECENTER,
    /**
     * In addition to the panning features of recenter mode, the map can also rotate according to the device heading.
     */
    NAVIGATION,
    /**
     * In addition to the panning features of recenter mode, the map can also rotate according to the device compass
     * heading.
     */
    COMPASS_NAVIGATION;

    /**
     * Converts an AutoPanMode into its corresponding core auto pan mode.
     * 
     * @return com.esri.arcgisruntime.internal.jni.LocationDisplayAutoPanMode corresponding to the AutoPanMode
     */
    public static LocationDisplayAutoPanMode toCoreMode(AutoPanMode autoPanMode) {
      // A null mode fails here with a NullPointerException from the enum switch, before any core
      // call is made.
      switch (autoPanMode) {
        case OFF:
          return LocationDisplayAutoPanMode.OFF;
        case RECENTER:
          return LocationDisplayAutoPanMode.RECENTER;
        case NAVIGATION:
          return LocationDisplayAutoPanMode.NAVIGATION;
        case COMPASS_NAVIGATION:
          return LocationDisplayAutoPanMode.COMPASSNAVIGATION;
        // Unreachable while both enums have the same four constants. A constant added to only one
        // side falls through to the exception below.
        default:
          break;
      }
      // The message has no space before "to", so it reads e.g. "RECENTERto
      // CoreLocationDisplayAutoPanMode".
      throw new UnsupportedOperationException(
          "Conversion from AutoPanMode " + autoPanMode + "to CoreLocationDisplayAutoPanMode not supported.");
    }

    /**
     * Converts a core auto pan mode into its corresponding AutoPanMode.
     * 
     * @return the AutoPanMode corresponding to the core auto pan mode
     */
    public static AutoPanMode fromCoreMode(LocationDisplayAutoPanMode coreLocationDisplayAutoPanMode) {
      // The mapping is the exact inverse of toCoreMode. Keep the two switches in step so a round
      // trip returns the same mode.
      switch (coreLocationDisplayAutoPanMode) {
        case OFF:
          return AutoPanMode.OFF;
        case RECENTER:
          return AutoPanMode.RECENTER;
        case NAVIGATION:
          return AutoPanMode.NAVIGATION;
        case COMPASSNAVIGATION:
          return AutoPanMode.COMPASS_NAVIGATION;
        default:
          break;
      }
      throw new UnsupportedOperationException("Conversion from CoreLocationDisplayAutoPanMode "
          + coreLocationDisplayAutoPanMode + " to AutoPanMode not supported.");
    }
  }

  /**
   * Event listener for AutoPanModeChanged events. Implement this interface and
   * add an instance to receive delegated messages in AutoPanModeChanged events.
   */
  public interface AutoPanModeChangedListener {
    /**
     * Notifies when an auto pan mode changed event occurs.
     * 
     * @param event the notification source event
     */
    void onAutoPanModeChanged(AutoPanModeChangedEvent event);
  }

  /**
   * Event listener for DataSourceStatusChanged events. Implement this interface and
   * add an instance to receive delegated messages in DataSourceStatusChanged events.
   */
  public interface DataSourceStatusChangedListener {
    /**
     * Notifies when a data source status changed event occurs.
     * 
     * @param event the notification source event
     */
    void onStatusChanged(DataSourceStatusChangedEvent event);
  }

  /**
   * Helper class for wrapping LocationChangedListener and using a
   * runnable to dispatch events from a thread.
   */
  public static class LocationListenerWrapper {
    /**
     * Holds the listener and, only if the wrapper was built on the UI thread, a Handler for
     * posting events back to that thread.
     */
    private final LocationChangedListener mListener;
    private Handler mHandler;

    /**
     * The thread that adds the listener decides how it is called. Added on the UI thread, it
     * always runs on the UI thread. Added elsewhere, it runs on whatever thread the core callback
     * arrives on.
     */
    public LocationListenerWrapper(LocationChangedListener locationChangedListener) {
      mListener = locationChangedListener;

      // initialize the handler if needed
      if (ThreadChecker.isMainThread()) {
        // new Handler() binds to the current thread's Looper, so it must be created here on the UI
        // thread and not later at dispatch time.
        mHandler = new Handler();
      }
    }

    public LocationChangedListener getListener() {
      return mListener;
    }
    
    /**
     * Dispatches the event on the thread that the listener is associated with.
     * 
     * @param event the event to dispatch
     */
    public void dispatchEvent(final LocationChangedEvent event) {
      // if on a non-UI thread, call listener on UI thread
      if (mHandler != null && !ThreadChecker.isMainThread()) {
        // The post is asynchronous, so the listener runs after dispatchEvent returns and after any
        // later listeners in the same loop that are called directly.
        mHandler.post(new Runnable() {
          public void run() {
            mListener.onLocationChanged(event);
          }
        });
      } else {
        // call listener on the calling (UI) thread
        mListener.onLocationChanged(event);
      }
    }
  }

  /**
   * The order matters. Core callbacks are wired first, then the data source is attached and the
   * default options are set, and the symbol loads are started last.
   */
  public LocationDisplay(Context context, CoreLocationDisplay coreLocationDisplay) {
    if (coreLocationDisplay == null) {
      // A null core display is rejected up front because every later call dereferences it.
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "coreLocationDisplay"));
    }
    // Marker symbols are not available yet when the constructor returns. They arrive
    // asynchronously through loadMarkerSymbols.
    mCoreLocationDisplay = coreLocationDisplay;

    // register the core callbacks
    this.initCoreCallbacks();

    // initialize location data source
    this.setLocationDataSource(new AndroidLocationDataSource(context));
    // initialize course symbol on movement
    this.setUseCourseSymbolOnMovement(true);
    // create and set default and other marker symbols
    this.loadMarkerSymbols(context);
  }

  /**
   * Return a boolean value indicating if the LocationDisplay has been started or not.
   * 
   * @return true if LocationDisplay has been started, false if not.
   */
  public final boolean isStarted() {
    // The started state is owned by the core. No flag is kept on the Java side.
    return mCoreLocationDisplay.isStarted();
  }

  /**
   * Starts the location display to begin receiving location updates.
   */
  public final void startAsync() {
    // The call returns without waiting for the start. Progress is reported through the data source
    // status listeners.
    mCoreLocationDisplay.start();
  }

  /**
   * Stops the location display from receiving location updates.
   */
  public final void stop() {
    mCoreLocationDisplay.stop();
  }

  /**
   * Registers one bridge callback per event type with the core. Each bridge fans its event out to
   * the wrappers in the matching list.
   */
  private void initCoreCallbacks() {
    // add listener to receive call backs on location changed
    mCoreLocationChangedCallbackListener = new LocationCallback3() {
      // The location is converted once per listener inside the loop, so each listener gets its own
      // Location object. With no listeners, no conversion is done.
      @Override
      public void onLocation(CoreLocation coreLocation) {
        // get locations listeners list
        for (LocationListenerWrapper locationListenerWrapper : mLocationChangedListeners) {
          // convert com.esri.arcgisruntime.internal.jni.CoreLocation to LocationDataSource.Location
          LocationDataSource.Location mLocation = CoreConverter.toLocation(coreLocation);
          // dispatch location changed event
          locationListenerWrapper.dispatchEvent(new LocationChangedEvent(LocationDisplay.this, mLocation));
        }
      }

    };
    // These callbacks are held in fields as well as handed to the core, so they stay reachable for
    // as long as this display exists.
    mCoreLocationDisplay.setLocationChangedListener(mCoreLocationChangedCallbackListener);

    // add listener to receive call backs on AutoPan mode changed
    mCoreAutoPanModeChangedCallbackListener = new LayerListener() {
      // The mode is converted separately for each listener. With no listeners registered, an
      // unknown core mode never reaches fromCoreMode's exception.
      @Override
      public void onLayer(LocationDisplayAutoPanMode locationDisplayAutoPanMode) {
        // get auto pan mode listeners list
        for (AutoPanModeListenerWrapper autoPanModeListener : mAutoPanModeChangedListeners) {
          AutoPanMode mAutoPanMode = AutoPanMode.fromCoreMode(locationDisplayAutoPanMode);
          // dispatch auto pan mode changed event
          autoPanModeListener.dispatchEvent(new AutoPanModeChangedEvent(LocationDisplay.this, mAutoPanMode));
        }
      }

    };
    mCoreLocationDisplay.setAutoPanModeChangedListener(mCoreAutoPanModeChangedCallbackListener);

    // add listener to receive call backs on status changed
    mCoreStatusChangedCallbackListener = new BooleanCallback() {
      @Override
      public void onChanged(boolean status) {
        // get data source status listeners list
        for (DataSourceStatusListenerWrapper dataSourceStatusListener : mDataSourceStatusChangedListeners) {
          // dispatch status changed event
          dataSourceStatusListener.dispatchEvent(new DataSourceStatusChangedEvent(LocationDisplay.this, status));
        }
      }
    };
    mCoreLocationDisplay.setStatusChangedListener(mCoreStatusChangedCallbackListener);
    
  }

  /**
   * The fields are declared after initCoreCallbacks but are assigned there. Java allows this
   * because declaration order does not matter for instance fields.
   */
  private BooleanCallback mCoreStatusChangedCallbackListener;
  private LayerListener mCoreAutoPanModeChangedCallbackListener;
  private LocationCallback3 mCoreLocationChangedCallbackListener;

  /**
   * Loads the default marker symbols from drawables and applies each one once it has been created.
   */
  private void loadMarkerSymbols(Context context) {
    // Each marker symbol is built asynchronously from a bundled drawable. It is cached and applied
    // to the core only once its future completes.
    final ListenableFuture<?> acquiringFuture = PictureMarkerSymbol.createAsync(
        SymbolImageHelper.loadDrawable(context, R.drawable.arcgisruntime_location_display_acquiring_symbol));
    acquiringFuture.addDoneListener(new Runnable() {
      @Override
      public void run() {
        // A failed or interrupted load leaves both the cached field and the core symbol unchanged.
        try {
          // The done listener's thread is decided by the future, so this field can be written from
          // a thread other than the one that constructed this object.
          mAcquiringSymbol = (Symbol) acquiringFuture.get();
          // A null result is not passed to the core, so the core keeps its existing symbol.
          if (mAcquiringSymbol != null) {
            mCoreLocationDisplay.setAcquiringSymbol(mAcquiringSymbol.getInternal());
          }
        } catch (InterruptedException | ExecutionException e) {
          // keep the current symbol if loading failed
        }
      }
    });

    final ListenableFuture<?> defaultFuture = PictureMarkerSymbol.createAsync(
        SymbolImageHelper.loadDrawable(context, R.drawable.arcgisruntime_location_display_default_symbol));
    defaultFuture.addDoneListener(new Runnable() {
      @Override
      public void run() {
        try {
          mDefaultSymbol = (Symbol) defaultFuture.get();
          if (mDefaultSymbol != null) {
            mCoreLocationDisplay.setDefaultSymbol(mDefaultSymbol.getInternal());
          }
        } catch (InterruptedException | ExecutionException e) {
          // keep the current symbol if loading failed
        }
      }
    });

    final ListenableFuture<?> courseFuture = PictureMarkerSymbol.createAsync(
        SymbolImageHelper.loadDrawable(context, R.drawable.arcgisruntime_location_display_course_symbol));
    courseFuture.addDoneListener(new Runnable() {
      @Override
      public void run() {
        try {
          mCourseSymbol = (Symbol) courseFuture.get();
          if (mCourseSymbol != null) {
            mCoreLocationDisplay.setCourseSymbol(mCourseSymbol.getInternal());
          }
        } catch (InterruptedException | ExecutionException e) {
          // keep the current symbol if loading failed
        }
      }
    });

    final ListenableFuture<?> headingFuture = PictureMarkerSymbol.createAsync(
        SymbolImageHelper.loadDrawable(context, R.drawable.arcgisruntime_location_display_compass_symbol));
    headingFuture.addDoneListener(new Runnable() {
      @Override
      public void run() {
        try {
          mHeadingSymbol = (Symbol) headingFuture.get();
          if (mHeadingSymbol != null) {
            mCoreLocationDisplay.setHeadingSymbol(mHeadingSymbol.getInternal());
          }
        } catch (InterruptedException | ExecutionException e) {
          // keep the current symbol if loading failed
        }
      }
    });
  }

  /**
   * Gets this LocationDisplay's location data source. The LocationDataSource drives location updates for the
   * LocationDisplay.
   * 
   * @return  this LocationDisplay's location data source.
   */
  public LocationDataSource getLocationDataSource() {
    return mLocationDataSource;
  }

  /**
   * Sets a LocationDataSource to drive location updates for the LocationDisplay.
   * 
   * @param locationDataSource a LocationDataSource instance
   * @throws IllegalArgumentException if locationDataSource is null
   */
  public void setLocationDataSource(LocationDataSource locationDataSource) {
    // A null source is rejected before the old source is detached, so a failed call leaves the
    // current source fully attached.
    if (locationDataSource == null) {
      throw new IllegalArgumentException(String.format("Parameter %s must not be null", "locationDataSource"));
    }
    // delisten old locationDataSource is not null and in instance of AndroidLocationDataSource
    if (mLocationDataSource instanceof AndroidLocationDataSource) {
      // Removal must happen before the field is overwritten, otherwise the old source could no
      // longer be reached and would keep receiving auto pan events.
      this.removeAutoPanModeChangedListener((AutoPanModeChangedListener) mLocationDataSource);
    }
    // set locationDataSource
    mLocationDataSource = locationDataSource;
    // The core is switched to the new source before the new source is registered for auto pan
    // events.
    mCoreLocationDisplay.setDataSource(mLocationDataSource.getInternal());
    // listen to new locationDataSource is not null and in instance of AndroidLocationDataSource
    if (mLocationDataSource instanceof AndroidLocationDataSource) {
      // An AndroidLocationDataSource also implements AutoPanModeChangedListener. It is registered
      // like any other listener, so it follows the thread rules of the thread calling this method.
      this.addAutoPanModeChangedListener((AutoPanModeChangedListener) mLocationDataSource);
    }
  }

  /**
   * Add a listener to receive location changed notifications. Listeners will be called on the thread where
   * they are added.
   * 
   * @param locationChanged the listener which will receive notifications
   */
  public void addLocationChangedListener(LocationChangedListener locationChanged) {
    // Duplicates are not checked. Adding the same listener twice wraps it twice, so it is notified
    // twice per event.
    ArgumentChecks.checkNotNull(locationChanged, "locationChangedListener");
    // add the listener to the list
    mLocationChangedListeners.add(new LocationListenerWrapper(locationChanged));
  }

  /**
   * Remove a listener from receiving location changed notifications.
   * 
   * @param locationChanged the listener which will no longer receive notifications
   * @return if the listener existed in the list of listeners
   */
  public boolean removeLocationChangedListener(LocationChangedListener locationChanged) {
    ArgumentChecks.checkNotNull(locationChanged, "locationChangedListener");
    // get list of listeners
    for (LocationListenerWrapper l : mLocationChangedListeners) {
      // A listener added twice needs two removals because each call returns after the first match.
      if (l.getListener() == locationChanged) {
        // remove the requested listener
        return mLocationChangedListeners.remove(l);
      }
    }
    return false;
  }

  /**
   * Add a listener to receive auto pan mode changed notifications. Listeners will be called on the thread where
   * they are added.
   * 
   * @param autoPanModeChanged the listener which will receive notifications
   */
  public void addAutoPanModeChangedListener(AutoPanModeChangedListener autoPanModeChanged) {
    // Duplicates are allowed here, just as for location listeners.
    ArgumentChecks.checkNotNull(autoPanModeChanged, "autoPanModeChangedListener");
    // add the listener to the list
    mAutoPanModeChangedListeners.add(new AutoPanModeListenerWrapper(autoPanModeChanged));
  }

  /**
   * Remove a listener from receiving auto pan mode changed notifications.
   * 
   * @param autoPanModeChanged the listener which will no longer receive notifications
   * @return if the listener existed in the list of listeners
   */
  public boolean removeAutoPanModeChangedListener(AutoPanModeChangedListener autoPanModeChanged) {
    ArgumentChecks.checkNotNull(autoPanModeChanged, "autoPanModeChangedListener");
    // get list of listeners
    for (AutoPanModeListenerWrapper l : mAutoPanModeChangedListeners) {
      if (l.getListener() == autoPanModeChanged) {
        // remove the requested listener
        return mAutoPanModeChangedListeners.remove(l);
      }
    }
    return false;
  }

  /**
   * Add a listener to receive data source status changed notifications. Listeners will be called on the thread where
   * they are added.
   * 
   * @param dataSourceStatusChanged the listener which will receive notifications
   */
  public void addDataSourceStatusChangedListener(DataSourceStatusChangedListener dataSourceStatusChanged) {
    // Duplicates are allowed here, just as for location listeners.
    ArgumentChecks.checkNotNull(dataSourceStatusChanged, "dataSourceStatusChangedListener");
    // add the listener to the list
    mDataSourceStatusChangedListeners.add(new DataSourceStatusListenerWrapper(dataSourceStatusChanged));
  }

  /**
   * Remove a listener from receiving data source status changed notifications.
   * 
   * @param dataSourceStatusChanged the listener which will no longer receive notifications
   * @return if the listener existed in the list of listeners
   */
  public boolean removeDataSourceStatusChangedListener(DataSourceStatusChangedListener dataSourceStatusChanged) {
    ArgumentChecks.checkNotNull(dataSourceStatusChanged, "dataSourceStatusChangedListener");
    // get list of listeners
    for (DataSourceStatusListenerWrapper l : mDataSourceStatusChangedListeners) {
      if (l.getListener() == dataSourceStatusChanged) {
        // remove the requested listener
        return mDataSourceStatusChangedListeners.remove(l);
      }
    }
    return false;
  }

  /**
   * Event sent when the location changes.
   */
  public static final class LocationChangedEvent extends EventObject {

    /**
     * The event holds a LocationDisplay, so it is only serializable in form. The version id only
     * matters if the event is actually serialized.
     */
    private static final long serialVersionUID = 1L;
    private final LocationDisplay mLocationDisplay;
    private final LocationDataSource.Location mLocation;

    /**
     * This override narrows the return type to LocationDisplay, so callers need no cast from
     * Object.
     */
    @Override
    public LocationDisplay getSource() {
      return mLocationDisplay;
    }

    public LocationChangedEvent(LocationDisplay locationDisplay, LocationDataSource.Location location) {
      super(locationDisplay);
      mLocationDisplay = locationDisplay;
      mLocation = location;
    }

    /**
     * Gets the location from a location data source.
     * 
     * @return a Location instance that represents recent location updates from a data source.
     */
    public LocationDataSource.Location getLocation() {
      return mLocation;
    }
  }

  /**
   * Helper class for wrapping AutoPanModeChangedListener and using a
   * runnable to dispatch events from a thread.
   */
  public static class AutoPanModeListenerWrapper {
    /**
     * This works the same as LocationListenerWrapper: a Handler exists only if the wrapper was
     * built on the UI thread.
     */
    private final AutoPanModeChangedListener mListener;
    private Handler mHandler;

    public AutoPanModeListenerWrapper(AutoPanModeChangedListener autoPanModeChangedListener) {
      mListener = autoPanModeChangedListener;

      // initialize the handler if needed
      if (ThreadChecker.isMainThread()) {
        // The Handler binds to the constructing thread's Looper, which is the UI thread here.
        mHandler = new Handler();
      }
    }

    public AutoPanModeChangedListener getListener() {
      return mListener;
    }
    
    /**
     * Dispatches the event on the thread that the listener is associated with.
     * 
     * @param event the event to dispatch
     */
    public void dispatchEvent(final AutoPanModeChangedEvent event) {
      // if on a non-UI thread, call listener on UI thread
      if (mHandler != null && !ThreadChecker.isMainThread()) {
        // The posted delivery runs later on the UI thread, after dispatchEvent has returned.
        mHandler.post(new Runnable() {
          public void run() {
            mListener.onAutoPanModeChanged(event);
          }
        });
      } else {
        // call listener on the calling (UI) thread
        mListener.onAutoPanModeChanged(event);
      }
    }
  }

  /**
   * Event sent when the auto pan mode changes.
   */
  public static final class AutoPanModeChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final LocationDisplay mLocationDisplay;
    private final AutoPanMode mAutoPanMode;

    /**
     * This override narrows the return type to LocationDisplay, so callers need no cast from
     * Object.
     */
    @Override
    public LocationDisplay getSource() {
      return mLocationDisplay;
    }

    public AutoPanModeChangedEvent(LocationDisplay locationDisplay, AutoPanMode autoPanMode) {
      super(locationDisplay);
      mLocationDisplay = locationDisplay;
      mAutoPanMode = autoPanMode;
    }

    /**
     * Gets the auto pan mode of the associated LocationDisplay.
     * 
     * @return a AutoPanMode instance that represents a mode related to auto panning
     */
    public AutoPanMode getAutoPanMode() {
      return mAutoPanMode;
    }
  }

  /**
   * Helper class for wrapping DataSourceStatusChangedListener and using a
   * runnable to dispatch events from a thread.
   */
  public static class DataSourceStatusListenerWrapper {
    /**
     * This works the same as LocationListenerWrapper: a Handler exists only if the wrapper was
     * built on the UI thread.
     */
    private final DataSourceStatusChangedListener mListener;
    private Handler mHandler;

    public DataSourceStatusListenerWrapper(DataSourceStatusChangedListener dataSourcsStatusChangedListener) {
      mListener = dataSourcsStatusChangedListener;

      // initialize the handler if needed
      if (ThreadChecker.isMainThread()) {
        // The Handler binds to the constructing thread's Looper, which is the UI thread here.
        mHandler = new Handler();
      }
    }

    public DataSourceStatusChangedListener getListener() {
      return mListener;
    }
    
    /**
     * Dispatches the event on the thread that the listener is associated with.
     * 
     * @param event the event to dispatch
     */
    public void dispatchEvent(final DataSourceStatusChangedEvent event) {
      // if on a non-UI thread, call listener on UI thread
      if (mHandler != null && !ThreadChecker.isMainThread()) {
        // The posted delivery runs later on the UI thread, after dispatchEvent has returned.
        mHandler.post(new Runnable() {
          public void run() {
            mListener.onStatusChanged(event);
          }
        });
      } else {
        // call listener on the calling (UI) thread
        mListener.onStatusChanged(event);
      }
    }
  }

  /**
   * Event sent when the data source status changes.
   */
  public static final class DataSourceStatusChangedEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private final LocationDisplay mLocationDisplay;
    private final boolean mStarted;

    /**
     * This override narrows the return type to LocationDisplay, so callers need no cast from
     * Object.
     */
    @Override
    public LocationDisplay getSource() {
      return mLocationDisplay;
    }

    /**
     * Only the started flag is captured. getError reads the error when it is called, not when the
     * event was created.
     */
    public DataSourceStatusChangedEvent(LocationDisplay locationDisplay, boolean started) {
      super(locationDisplay);
      mLocationDisplay = locationDisplay;
      mStarted = started;
    }

    /**
     * Gets error that occurred during the data source's status update.
     * 
     * @return an Throwable object that occurred during the data source's status update.
     */
    public Throwable getError() {
      // get locationDataSource from locationDisplay
      LocationDataSource locationDataSource = mLocationDisplay.getLocationDataSource();
      // get the error from the locationDataSource
      return locationDataSource != null ? locationDataSource.getError() : null;
    }

    /**
     * Gets a boolean value indicating event occurred due to the data source either starting or stopping.
     * 
     * @return True if data source had started. False if data source had stopped.
     */
    public boolean isStarted() {
      return mStarted;
    }

  }

  /**
   * The wander extent factor manages the extent of wandering that must occur before location display
   * resumes panning the map. The factor is a ratio of the map view extent size (width or height).
   * Valid range is 0.0 to 1.0 inclusive.
   * @return float, this property's value
   */
  public float getWanderExtentFactor() {
    return mCoreLocationDisplay.getWanderExtentFactor();
  }

  /**
   * The wander extent factor manages the extent of wandering that must occur before location display
   * resumes panning the map.
   * @param val float, new value for this property
   * @throws IllegalArgumentException when parameter must be within the range
   */
  public void setWanderExtentFactor(float val) {
    // Values at either end, 0.0 or 1.0, are accepted. Values outside them throw before the core is
    // touched.
    if (val < 0f || val > 1f) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of bounds",
          "wanderExtentFactor"));
    }
    mCoreLocationDisplay.setWanderExtentFactor(val);
  }

  /**
   * The map scale to be applied at the time a location is first shown. The value must be greater than or
   * equal to 0.0.
   * @return double, this property's value
   */
  public double getInitialZoomScale() {
    return mCoreLocationDisplay.getInitialZoomScale();
  }

  /**
   * The map scale to be applied at the time a location is first shown. The value must be greater than or
   * equal to 0.0.
   * @param val double, new value for this property
   * @throws IllegalArgumentException when parameter must be within the range
   */
  public void setInitialZoomScale(double val) {
    // Zero is accepted. Only negative scales are rejected.
    if (val < 0.0) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of bounds",
          "initialZoomScale"));
    }
    mCoreLocationDisplay.setInitialZoomScale(val);
  }

  /**
   * The map point of the map device's location.
   * @return Point, this property's value
   * @see Point
   */
  public Point getMapLocation() {
    // A new Point is created from the core value on each call, so repeated calls do not share one
    // instance.
    return Point.createFromInternal(mCoreLocationDisplay.getMapLocation());
  }

  /**
   * Whether the accuracy symbol is shown.
   * @return whether the accuracy symbol is shown
   */
  public boolean isShowAccuracy() {
    return mCoreLocationDisplay.isShowAccuracy();
  }

  /**
   * Use this method to enable or disable symbol used to represent the basic device contour based on a
   * defined horizontal accuracy set by the device positioning system.
   * @param val boolean, new value for this property
   */
  public void setShowAccuracy(boolean val) {
    mCoreLocationDisplay.setShowAccuracy(val);
  }

  /**
   * The symbol used to represent the ping animation.
   * @return Symbol, this property's value
   */
  public Symbol getPingAnimationSymbol() {
    // The first read caches a wrapper around the core symbol. Later reads return the cache and do
    // not re-read the core.
    if(mPingAnimationSymbol == null)
      mPingAnimationSymbol = CoreConverter.toSymbol(mCoreLocationDisplay.getPingAnimationSymbol());
    return mPingAnimationSymbol;
  }

  /**
   * The symbol used to represent the ping animation.
   * @param val Symbol, new value for this property
   * @see Symbol
   */
  public void setPingAnimationSymbol(Symbol val) {
    // The core is updated before the cached field, so if the core call throws, the cache keeps its
    // old value.
    ArgumentChecks.checkNotNull(val, "pingAnimationSymbol");
    mCoreLocationDisplay.setPingAnimationSymbol(val.getInternal());
    mPingAnimationSymbol = val;
  }

  /**
   * Whether the ping animation is shown.
   * @return whether the ping animation is shown
   */
  public boolean isShowPingAnimation() {
    return mCoreLocationDisplay.isShowPingAnimationSymbol();
  }

  /**
   * Sets whether the ping animation is shown.
   * @param val boolean, new value for this property
   */
  public void setShowPingAnimation(boolean val) {
    mCoreLocationDisplay.setShowPingAnimationSymbol(val);
  }

  /**
   * The symbol used to represent the basic device contour based on a defined horizontal accuracy set by the
   * device positioning system.
   * @param val Symbol, new value for this property
   * @see Symbol
   */
  public void setAccuracySymbol(Symbol val) {
    ArgumentChecks.checkNotNull(val, "accuracySymbol");
    mCoreLocationDisplay.setAccuracySymbol(val.getInternal());
    mAccuracySymbol = val;
  }

  /**
   * The symbol used to represent the basic device contour based on a defined horizontal accuracy set by the
   * device positioning system.
   * @return Symbol, this property's value
   * @see Symbol
   */
  public Symbol getAccuracySymbol() {
    // The getter caches on first read and returns the cached wrapper after that.
    if (mAccuracySymbol == null)
      mAccuracySymbol = CoreConverter.toSymbol(mCoreLocationDisplay.getAccuracySymbol());
    return mAccuracySymbol;
  }

  /**
   * The symbol used to represent the location point when it is being acquired, that is during location
   * display startups.
   * By default, a PictureMarkerSymbol created from the arcgisruntime_location_display_acquiring_symbol drawable.
   */
  public Symbol getAcquiringSymbol() {
    // Before the async load finishes, the getter wraps and caches the core's current symbol. The
    // completed load then overwrites the field.
    if (mAcquiringSymbol == null)
      mAcquiringSymbol = CoreConverter.toSymbol(mCoreLocationDisplay.getAcquiringSymbol());
    return mAcquiringSymbol;
  }

  /**
   * The symbol used to represent the location point when it is being acquired, that is during location
   * display startups.
   * By default, a PictureMarkerSymbol created from the arcgisruntime_location_display_acquiring_symbol drawable.
   * @param val Symbol, new value for this property
   * @see Symbol
   */
  public void setAcquiringSymbol(Symbol val) {
    ArgumentChecks.checkNotNull(val, "acquiringSymbol");
    mCoreLocationDisplay.setAcquiringSymbol(val.getInternal());
    mAcquiringSymbol = val;
  }

  /**
   * A constant that indicates the auto pan mode in which the location display is currently configured.
   * Auto pan modes are used to indicate how the map display should behave in response to location changes.
   * One of the following types: OFF, RECENTER, NAVIGATION, COMPASS_NAVIGATION.
   * @return AutoPanMode, this property's value
   */
  public AutoPanMode getAutoPanMode() {
    // A core mode that has no Java constant makes fromCoreMode throw
    // UnsupportedOperationException.
    return AutoPanMode.fromCoreMode(mCoreLocationDisplay.getAutoPanMode());
  }

  /**
   * A constant that indicates the auto pan mode in which the location display is currently configured.
   * Auto pan modes are used to indicate how the map display should behave in response to location changes.
   * One of the following types: OFF, RECENTER, NAVIGATION, COMPASS_NAVIGATION.
   * @param val AutoPanMode, new value for this property
   */
  public void setAutoPanMode(AutoPanMode val) {
    // A null mode throws NullPointerException in toCoreMode, so the core keeps its current mode.
    mCoreLocationDisplay.setAutoPanMode(AutoPanMode.toCoreMode(val));
  }

  /**
   * The navigation point height factor. Valid range is 0.0 to 1.0 inclusive.
   * @return float, this property's value
   */
  public float getNavigationPointHeightFactor() {
    return mCoreLocationDisplay.getNavigationPointHeightFactor();
  }

  /**
   * The navigation point height factor. Valid range is 0.0 to 1.0 inclusive.
   * @param val float, new value for this property
   * @throws IllegalArgumentException when parameter must be within the range
   */
  public void setNavigationPointHeightFactor(float val) {
    // Both ends, 0.0 and 1.0, are valid.
    if (val < 0f || val > 1f) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of bounds",
              "navigationPointHeightFactor"));
    }
    mCoreLocationDisplay.setNavigationPointHeightFactor(val);
  }

  /**
   * The symbol used to represent the course.
   * By default, a PictureMarkerSymbol created from the arcgisruntime_location_display_course_symbol drawable.
   */
  public Symbol getCourseSymbol() {
    // The getter caches on first read, with the same async replacement as the acquiring symbol.
    if (mCourseSymbol == null)
      mCourseSymbol = CoreConverter.toSymbol(mCoreLocationDisplay.getCourseSymbol());
    return mCourseSymbol;
  }

  /**
   * The symbol used to represent the course.
   * By default, a PictureMarkerSymbol created from the arcgisruntime_location_display_course_symbol drawable.
   * @param val Symbol, new value for this property
   * @see Symbol
   */
  public void setCourseSymbol(Symbol val) {
    ArgumentChecks.checkNotNull(val, "courseSymbol");
    mCoreLocationDisplay.setCourseSymbol(val.getInternal());
    mCourseSymbol = val;
  }

  /**
   * The default symbol used to represent the map device's location if specific symbols are not defined.
   * By default, a PictureMarkerSymbol created from the arcgisruntime_location_display_default_symbol drawable.
   */
  public Symbol getDefaultSymbol() {
    // The getter caches on first read, with the same async replacement as the acquiring symbol.
    if (mDefaultSymbol == null)
      mDefaultSymbol = CoreConverter.toSymbol(mCoreLocationDisplay.getDefaultSymbol());
    return mDefaultSymbol;
  }

  /**
   * The default symbol used to represent the map device's location if specific symbols are not defined.
   * By default, a PictureMarkerSymbol created from the arcgisruntime_location_display_default_symbol drawable.
   * @param val Symbol, new value for this property
   * @see Symbol
   */
  public void setDefaultSymbol(Symbol val) {
    ArgumentChecks.checkNotNull(val, "defaultSymbol");
    mCoreLocationDisplay.setDefaultSymbol(val.getInternal());
    mDefaultSymbol = val;
  }

  /**
   * The symbol used to represent the heading, that is, the direction the map device is facing.
   * By default, a PictureMarkerSymbol created from the arcgisruntime_location_display_compass_symbol drawable.
   */
  public Symbol getHeadingSymbol() {
    // The getter caches on first read, with the same async replacement as the acquiring symbol.
    if (mHeadingSymbol == null)
      mHeadingSymbol = CoreConverter.toSymbol(mCoreLocationDisplay.getHeadingSymbol());
    return mHeadingSymbol;
  }

  /**
   * The symbol used to represent the heading, that is, the direction the map device is facing.
   * By default, a PictureMarkerSymbol created from the arcgisruntime_location_display_compass_symbol drawable.
   * @param val Symbol, new value for this property
   * @see Symbol
   */
  public void setHeadingSymbol(Symbol val) {
    ArgumentChecks.checkNotNull(val, "headingSymbol");
    mCoreLocationDisplay.setHeadingSymbol(val.getInternal());
    mHeadingSymbol = val;
  }

  /**
   * The heading of the map device.
   * @return double, this property's value
   */
  public double getHeading() {
    return mCoreLocationDisplay.getHeading();
  }

  /**
   * The full location object of the map device.
   * @return Location, this property's value
   */
  public com.esri.arcgisruntime.location.LocationDataSource.Location getLocation() {
    // A new Location is converted from the core on each call.
    return CoreConverter.toLocation(mCoreLocationDisplay.getLocation());
  }

  /**
   * Sets whether the location symbol is shown.
   * @param val boolean, new value for this property
   */
  public void setShowLocation(boolean val) {
    mCoreLocationDisplay.setShowLocation(val);
  }

  /**
   * Sets whether the course symbol is used while the device is moving.
   * @param val boolean, new value for this property
   */
  public void setUseCourseSymbolOnMovement(boolean val) {
    // The constructor sets this to true, so a new display uses the course symbol on movement until
    // it is changed.
    mCoreLocationDisplay.setUseCourseSymbolOnMovement(val);
  }

  /**
   * Whether the course symbol is used while the device is moving.
   * @return boolean, this property's value
   */
  public boolean isUseCourseSymbolOnMovement() {
    return mCoreLocationDisplay.isUseCourseSymbolOnMovement();
  }

  /**
   * Opacity float value between 0.0 (invisible) and 1.0 (visible).
   * @return float, this property's value
   */
  public float getOpacity() {
    return mCoreLocationDisplay.getOpacity();
  }

  /**
   * Opacity float value between 0.0 (invisible) and 1.0 (visible).
   * @param val float, new value for this property
   * @throws IllegalArgumentException when parameter must be within the range
   */
  public void setOpacity(float val) {
    // Both ends, 0.0 and 1.0, are valid.
    if (val < 0f || val > 1f) {
      throw new IllegalArgumentException(String.format("Parameter %s is out of bounds",
          "opacity"));
    }
    mCoreLocationDisplay.setOpacity(val);
  }

  /**
   * Whether the location symbol is shown.
   * @return boolean, this property's value
   */
  public boolean isShowLocation() {
    return mCoreLocationDisplay.isShowLocation();
  }

}
