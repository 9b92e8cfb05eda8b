/*
 * Stand-in for the native core's NMEA location data source (CoreNMEALocationDataSource's JNI methods):
 * a new source (a location data source of ShadowCoreLocationDataSource) for a receiver (made plain, WGS84, or with
 * the receiver's spatial reference, which its locations' positions are in), its
 * satellites callback, and the bytes pushed to it, read as NMEA 0183 sentences (a line each, from
 * '$' to the checksum after '*'; a sentence whose checksum doesn't match is skipped):
 * GGA gives the position, fix quality, heights, HDOP and differential age and station, and each GGA
 * hands a location to the source's location callback; RMC the date, speed (knots) and course; GSA
 * the satellites in use and the dilutions of precision; GSV the satellites in view, handed to the
 * satellites callback when a talker's last GSV sentence has come; GST the horizontal accuracy (the latitude and
 * longitude errors' root sum of squares) and vertical accuracy (the altitude error) of the next GGA's location.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreNMEALocationDataSource.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreNMEALocationDataSource {

  /** What a source has read so far, by its handle's id. */
  private static final Map<Long, Reader> sReaders = new ConcurrentHashMap<>();

  /** A source's sentences read so far. */
  static final class Reader {
    final StringBuilder pending = new StringBuilder();
    Object satellitesListener;
    /** The receiver's spatial reference; null for a plain source's, WGS84. */
    ShadowCoreSpatialReference.SpatialReference spatialReference;
    /** RMC's date (UTC midnight, ms); -1 until one is read. */
    long date = -1;
    double velocity = Double.NaN;
    double course = Double.NaN;
    double pdop = Double.NaN;
    double vdop = Double.NaN;
    /** GST's accuracies (meters); NaN until one is read. */
    double horizontalAccuracy = Double.NaN;
    double verticalAccuracy = Double.NaN;
    /** The satellites in use by the last GSA sentences since the last GGA, and those of the cycle before. */
    Set<Integer> inUse = new HashSet<>();
    Set<Integer> lastInUse = new HashSet<>();
    /** Each talker's satellites in view: complete, and being read. */
    final Map<String, List<ShadowCoreNMEASatelliteInfo.Satellite>> inView = new LinkedHashMap<>();
    final Map<String, List<ShadowCoreNMEASatelliteInfo.Satellite>> reading = new LinkedHashMap<>();
  }

  @Implementation
  protected static long nativeCreate() {
    long handle = ShadowCoreLocationDataSource.nativeCreate();
    sReaders.put(handle, new Reader());
    return handle;
  }

  /** A source for a receiver of the given spatial reference: its locations' positions are in it. */
  @Implementation
  protected static long nativeCreateWithReceiverSpatialReference(long spatialReferenceHandle) {
    long handle = nativeCreate();
    reader(handle).spatialReference = RuntimeCore.get(spatialReferenceHandle, ShadowCoreSpatialReference.SpatialReference.class);
    return handle;
  }

  private static Reader reader(long handle) {
    return sReaders.get(ShadowCoreLocationDataSource.nativeGetInstanceId(handle));
  }

  @Implementation
  protected static long nativeSetSatellitesChangedCallback(long handle, Object callbackListener) {
    reader(handle).satellitesListener = callbackListener;
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback("satellites", callbackListener));
  }

  @Implementation
  protected static void nativeDestroyNMEALocationDataSourceSatellitesChangedCallback(long handle, long callback) {
    reader(handle).satellitesListener = null;
    RuntimeCore.destroy(callback);
  }

  @Implementation
  protected static void nativePushData(long handle, byte[] data) {
    Reader reader = reader(handle);
    reader.pending.append(new String(data, StandardCharsets.US_ASCII));
    int end;
    while ((end = reader.pending.indexOf("\n")) >= 0) {
      String line = reader.pending.substring(0, end).trim();
      reader.pending.delete(0, end + 1);
      read(handle, reader, line);
    }
  }

  private static void read(long handle, Reader reader, String line) {
    int star = line.lastIndexOf('*');
    if (!line.startsWith("$") || star < 0 || line.length() < 7) {
      return;
    }
    int sum = 0;
    for (int i = 1; i < star; i++) {
      sum ^= line.charAt(i);
    }
    try {
      if (Integer.parseInt(line.substring(star + 1).trim(), 16) != sum) {
        return;
      }
    } catch (NumberFormatException e) {
      return;
    }
    String[] f = line.substring(1, star).split(",", -1);
    String talker = f[0].substring(0, f[0].length() - 3);
    switch (f[0].substring(f[0].length() - 3)) {
      case "GGA":
        gga(handle, reader, f);
        break;
      case "RMC":
        rmc(reader, f);
        break;
      case "GSA":
        reader.inUse.addAll(satelliteNumbers(f));
        reader.pdop = number(f, 15);
        reader.vdop = number(f, 17);
        break;
      case "GSV":
        gsv(reader, talker, f);
        break;
      case "GST":
        // the latitude and longitude errors' root sum of squares, and the altitude error (1 sigma)
        reader.horizontalAccuracy = Math.hypot(number(f, 6), number(f, 7));
        reader.verticalAccuracy = number(f, 8);
        break;
      default:
        break;
    }
  }

  private static void gga(long handle, Reader reader, String[] f) {
    ShadowCoreLocation.Location location = new ShadowCoreLocation.Location();
    location.type = 1;
    location.fixType = f.length > 6 && !f[6].isEmpty() ? Integer.parseInt(f[6]) : 0;
    location.y = degrees(f, 2, 3, "S");
    location.x = degrees(f, 4, 5, "W");
    location.hdop = number(f, 8);
    location.heightAboveGeoid = number(f, 9);
    location.geoidalSeparation = number(f, 11);
    // the position's z is the height above the ellipsoid
    location.z = location.heightAboveGeoid + (Double.isNaN(location.geoidalSeparation) ? 0 : location.geoidalSeparation);
    location.dgpsAge = number(f, 13);
    location.referenceStationId = f.length > 14 && !f[14].isEmpty() ? Integer.parseInt(f[14]) : -1;
    location.velocity = reader.velocity;
    location.course = reader.course;
    location.pdop = reader.pdop;
    location.vdop = reader.vdop;
    location.horizontalAccuracy = reader.horizontalAccuracy;
    location.verticalAccuracy = reader.verticalAccuracy;
    location.time = time(reader, f[1]);
    location.spatialReference = reader.spatialReference;
    // a new cycle: the GSA sentences that follow tell the satellites in use now
    reader.lastInUse = reader.inUse;
    reader.inUse = new HashSet<>();
    location.satellites = satellites(reader);
    if (location.fixType == 0 || Double.isNaN(location.x) || Double.isNaN(location.y)) {
      location.x = Double.NaN;
      location.y = Double.NaN;
    }
    Object listener = RuntimeCore.get(handle, ShadowCoreLocationDataSource.LocationDataSource.class).callbacks.get("location");
    long locationHandle = RuntimeCore.newHandle(location);
    if (listener != null) {
      ((CoreLocationDataSource) listener).onLocationChanged(locationHandle);
    } else {
      RuntimeCore.destroy(locationHandle);
    }
  }

  private static void rmc(Reader reader, String[] f) {
    if (f.length > 9 && f[9].length() == 6) {
      Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      date.clear();
      date.set(2000 + Integer.parseInt(f[9].substring(4, 6)), Integer.parseInt(f[9].substring(2, 4)) - 1,
          Integer.parseInt(f[9].substring(0, 2)));
      reader.date = date.getTimeInMillis();
    }
    // knots to meters per second
    reader.velocity = number(f, 7) * 1852.0 / 3600.0;
    reader.course = number(f, 8);
  }

  private static void gsv(Reader reader, String talker, String[] f) {
    int total = (int) number(f, 1);
    int index = (int) number(f, 2);
    if (index == 1) {
      reader.reading.put(talker, new ArrayList<>());
    }
    List<ShadowCoreNMEASatelliteInfo.Satellite> list = reader.reading.get(talker);
    if (list == null) {
      return;
    }
    for (int i = 4; i + 3 < f.length; i += 4) {
      if (f[i].isEmpty()) {
        continue;
      }
      int id = Integer.parseInt(f[i]);
      list.add(new ShadowCoreNMEASatelliteInfo.Satellite(id, system(talker), number(f, i + 1), number(f, i + 2),
          reader.inUse.contains(id) || reader.lastInUse.contains(id)));
    }
    if (index == total) {
      reader.inView.put(talker, reader.reading.remove(talker));
      Object listener = reader.satellitesListener;
      if (listener != null) {
        ((CoreNMEALocationDataSource) listener).onSatellitesChanged(ShadowCoreNMEASatelliteInfo.newArray(satellites(reader)));
      }
    }
  }

  private static List<ShadowCoreNMEASatelliteInfo.Satellite> satellites(Reader reader) {
    List<ShadowCoreNMEASatelliteInfo.Satellite> all = new ArrayList<>();
    for (List<ShadowCoreNMEASatelliteInfo.Satellite> list : reader.inView.values()) {
      all.addAll(list);
    }
    return all;
  }

  /** The numbers of the satellites a GSA sentence names as used (fields 3 to 14). */
  private static Set<Integer> satelliteNumbers(String[] f) {
    Set<Integer> ids = new HashSet<>();
    for (int i = 3; i <= 14 && i < f.length; i++) {
      if (!f[i].isEmpty()) {
        ids.add(Integer.parseInt(f[i]));
      }
    }
    return ids;
  }

  /** An NMEAGNSSSystem value by the sentence's talker. */
  private static int system(String talker) {
    switch (talker) {
      case "GP":
        return 1;
      case "GL":
        return 2;
      case "GA":
        return 3;
      case "GB":
      case "BD":
        return 4;
      case "GQ":
        return 5;
      case "GI":
        return 6;
      default:
        return 0;
    }
  }

  private static double number(String[] f, int i) {
    return i < f.length && !f[i].isEmpty() ? Double.parseDouble(f[i]) : Double.NaN;
  }

  /** Degrees from (d)ddmm.mmmm and its hemisphere; negative in the given one. */
  private static double degrees(String[] f, int i, int hemisphere, String negative) {
    double value = number(f, i);
    if (Double.isNaN(value)) {
      return Double.NaN;
    }
    double degrees = Math.floor(value / 100);
    degrees += (value - degrees * 100) / 60;
    return hemisphere < f.length && negative.equals(f[hemisphere]) ? -degrees : degrees;
  }

  /** The time of a fix: hhmmss.ss on RMC's date, or on today's (UTC) before any RMC. */
  private static long time(Reader reader, String hhmmss) {
    long date = reader.date;
    if (date < 0) {
      Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      today.set(Calendar.HOUR_OF_DAY, 0);
      today.set(Calendar.MINUTE, 0);
      today.set(Calendar.SECOND, 0);
      today.set(Calendar.MILLISECOND, 0);
      date = today.getTimeInMillis();
    }
    if (hhmmss.length() < 6) {
      return date;
    }
    return date + Integer.parseInt(hhmmss.substring(0, 2)) * 3600000L + Integer.parseInt(hhmmss.substring(2, 4)) * 60000L
        + Math.round(Double.parseDouble(hhmmss.substring(4)) * 1000);
  }
}
