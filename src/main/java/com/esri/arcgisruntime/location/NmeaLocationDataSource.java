package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.ArrayListener;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A location data source that reads the NMEA sentences of a GNSS receiver, pushed to it with
 * {@link #pushData(byte[])}.
 */
public class NmeaLocationDataSource extends LocationDataSource {

  private final CoreNMEALocationDataSource mCoreNmeaLocationDataSource;

  private final List<SatellitesChangedListener> mSatellitesChangedListeners = new CopyOnWriteArrayList<>();

  // The core holds its callback weakly, so it is kept here for the life of this data source.
  private final ArrayListener mCoreSatellitesChangedListener = satellites -> fireSatellitesChanged(satellites);

  /**
   * Creates a data source for a receiver whose positions are in WGS 84.
   */
  public NmeaLocationDataSource() {
    this(new CoreNMEALocationDataSource());
  }

  /**
   * Creates a data source for a receiver whose positions are in the given spatial reference.
   *
   * @param receiverSpatialReference the spatial reference of the receiver's positions
   */
  public NmeaLocationDataSource(SpatialReference receiverSpatialReference) {
    this(new CoreNMEALocationDataSource(
        receiverSpatialReference != null ? receiverSpatialReference.getInternal() : null));
  }

  private NmeaLocationDataSource(CoreNMEALocationDataSource coreNmeaLocationDataSource) {
    super(coreNmeaLocationDataSource);
    mCoreNmeaLocationDataSource = coreNmeaLocationDataSource;
    coreNmeaLocationDataSource.setSatellitesChangedListener(mCoreSatellitesChangedListener);
  }

  /**
   * The sentences are pushed by the caller, so there is nothing to start.
   */
  @Override
  protected void onStart() {
    onStartCompleted(null);
  }

  @Override
  protected void onStop() {
  }

  /**
   * Passes bytes read from the receiver, which hold NMEA sentences, to the data source.
   *
   * @param data the bytes
   */
  public void pushData(byte[] data) {
    mCoreNmeaLocationDataSource.pushData(data);
  }

  public void addSatellitesChangedListener(SatellitesChangedListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("listener must not be null");
    }
    mSatellitesChangedListeners.add(listener);
  }

  public boolean removeSatellitesChangedListener(SatellitesChangedListener listener) {
    return mSatellitesChangedListeners.remove(listener);
  }

  private void fireSatellitesChanged(CoreArray satellites) {
    try {
      if (!mSatellitesChangedListeners.isEmpty()) {
        SatellitesChangedEvent event = new SatellitesChangedEvent(this, toSatelliteInfos(satellites));
        for (SatellitesChangedListener listener : mSatellitesChangedListeners) {
          listener.satellitesChanged(event);
        }
      }
    } finally {
      if (satellites != null) {
        satellites.dispose();
      }
    }
  }

  private static List<NmeaSatelliteInfo> toSatelliteInfos(CoreArray satellites) {
    List<NmeaSatelliteInfo> infos = new ArrayList<>();
    if (satellites != null) {
      for (long i = 0, size = satellites.getSize(); i < size; i++) {
        infos.add(NmeaSatelliteInfo.createFromInternal(satellites.at(i).getNMEASatelliteInfo()));
      }
    }
    return Collections.unmodifiableList(infos);
  }

  @Override
  public CoreNMEALocationDataSource getInternal() {
    return mCoreNmeaLocationDataSource;
  }

  /**
   * A location read from NMEA sentences, with the receiver's fix and satellite details.
   */
  public static final class NmeaLocation extends Location {

    private final CoreNMEALocation mCoreNmeaLocation;

    NmeaLocation(CoreNMEALocation coreNmeaLocation) {
      super(coreNmeaLocation);
      mCoreNmeaLocation = coreNmeaLocation;
    }

    public NmeaAccuracyType getAccuracyType() {
      String name = mCoreNmeaLocation.getAccuracyType().name();
      return "GST".equals(name) ? NmeaAccuracyType.GST
          : "GGA".equals(name) ? NmeaAccuracyType.GGA
          : "GSA".equals(name) ? NmeaAccuracyType.GSA
          : NmeaAccuracyType.UNKNOWN;
    }

    /**
     * Gets the age of the differential corrections.
     *
     * @return seconds since the last correction
     */
    public double getDgpsAge() {
      return mCoreNmeaLocation.getDGPSAge();
    }

    public NmeaFixType getFixType() {
      return NmeaFixType.valueOf(mCoreNmeaLocation.getFixType().name());
    }

    /**
     * Gets the height of the geoid above the ellipsoid.
     *
     * @return meters
     */
    public double getGeoidalSeparation() {
      return mCoreNmeaLocation.getGeoidalSeparation();
    }

    public double getHeightAboveGeoid() {
      return mCoreNmeaLocation.getHeightAboveGeoid();
    }

    public double getHdop() {
      return mCoreNmeaLocation.getHDOP();
    }

    public double getPdop() {
      return mCoreNmeaLocation.getPDOP();
    }

    public double getVdop() {
      return mCoreNmeaLocation.getVDOP();
    }

    /**
     * Gets the position as the receiver gave it, before any change of spatial reference.
     *
     * @return the received position
     */
    public Point getReceivedPosition() {
      return Point.createFromInternal(mCoreNmeaLocation.getReceivedPosition());
    }

    public int getReferenceStationId() {
      return mCoreNmeaLocation.getReferenceStationId();
    }

    public List<NmeaSatelliteInfo> getSatellites() {
      return toSatelliteInfos(mCoreNmeaLocation.getSatellites());
    }

    @Override
    public CoreNMEALocation getInternal() {
      return mCoreNmeaLocation;
    }
  }

  /**
   * Tells which satellites the receiver sees; the source is the data source.
   */
  public static final class SatellitesChangedEvent extends EventObject {

    private final List<NmeaSatelliteInfo> mSatelliteInfos;

    public SatellitesChangedEvent(NmeaLocationDataSource source, List<NmeaSatelliteInfo> satelliteInfos) {
      super(source);
      mSatelliteInfos = satelliteInfos;
    }

    @Override
    public NmeaLocationDataSource getSource() {
      return (NmeaLocationDataSource) super.getSource();
    }

    public List<NmeaSatelliteInfo> getSatelliteInfos() {
      return mSatelliteInfos;
    }
  }

  /**
   * Listens for the satellites a receiver sees.
   */
  public interface SatellitesChangedListener {

    void satellitesChanged(SatellitesChangedEvent satellitesChangedEvent);
  }
}
