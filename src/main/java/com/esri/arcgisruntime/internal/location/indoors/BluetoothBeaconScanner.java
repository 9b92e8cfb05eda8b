/*
 * Scans Bluetooth LE advertisements and reports each one that parses as an iBeacon to a
 * BeaconListener, with a timestamp, an uppercase "uuid.major.minor" id and the RSSI. startScan
 * checks permissions through LocationPermissions and fetches the adapter and LE scanner. It then
 * registers this object as the scan callback with no filters and no batching; stopScan unregisters
 * it. onScanResult passes the raw advertisement bytes to IBeaconParser, which matches a fixed
 * four-byte prefix and reads UUID, major and minor at fixed offsets.
 */
package com.esri.arcgisruntime.internal.location.indoors;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import com.esri.arcgisruntime.internal.jni.SensorType;
import com.esri.arcgisruntime.internal.location.LocationPermissions;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class BluetoothBeaconScanner extends ScanCallback {
  public interface BeaconListener {
    void onBeaconDetected(Calendar cal, String beaconId, int detectedRssi);
  }

  private static final int SCAN_MODE = ScanSettings.SCAN_MODE_LOW_LATENCY;

  private final Context mContext;
  private final BeaconListener mRadioProviderListener;

  /**
   * Keeps the last permission check result so startScan can name the missing permissions in its
   * exception.
   */
  private Map<String, Boolean> mPermissions = new HashMap<>();

  @SuppressWarnings("deprecation")
  private final BluetoothManager mBluetoothManager;

  private BluetoothAdapter mBluetoothAdapter;
  private BluetoothLeScanner mBluetoothLeScanner;

  public BluetoothBeaconScanner(Context context, BeaconListener listener) {
    mContext = context.getApplicationContext();
    mRadioProviderListener = listener;
    mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
  }

  @SuppressWarnings("deprecation")
  private boolean hasBluetoothPermissions() {
    mPermissions = LocationPermissions.getPermissionStatus(mContext, SensorType.IBEACON);
    // Every permission in the map must be granted; one false value fails the check.
    return !mPermissions.containsValue(false);
  }

  /**
   * Throws IllegalStateException on missing permissions, no adapter, or (Android S and later)
   * Bluetooth switched off; on older versions also while Bluetooth is still switching on.
   */
  @SuppressLint("MissingPermission")
  public void startScan() {
    // The permission check must run first because it refills mPermissions, which the message below
    // reads.
    if (!hasBluetoothPermissions()) {
      throw new IllegalStateException(LocationPermissions.getMissingPermissionsMessage(mPermissions));
    }

    mBluetoothAdapter = mBluetoothManager.getAdapter();
    if (mBluetoothAdapter == null) {
      throw new IllegalStateException("BluetoothAdapter is not available.");
    }
    if (!mBluetoothAdapter.isEnabled()) {
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
        throw new IllegalStateException("Bluetooth is not enabled.");
      }
      mBluetoothAdapter.enable();
    }

    mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
    if (mBluetoothLeScanner == null) {
      throw new IllegalStateException("Bluetooth is not enabled.");
    }

    ScanSettings.Builder builder = new ScanSettings.Builder();
    builder.setScanMode(SCAN_MODE);
    // A delay of 0 delivers each result through onScanResult at once, so onBatchScanResults
    // receives nothing of its own.
    builder.setReportDelay(0);
    ScanSettings settings = builder.build();

    // A null filter list delivers every advertisement; non-iBeacon records are dropped later by
    // IBeaconParser.
    mBluetoothLeScanner.startScan(null, settings, this);
  }

  @SuppressLint("MissingPermission")
  public void stopScan() {
    // Both fields stay null until startScan gets that far, so calling stop before start does
    // nothing.
    if (mBluetoothAdapter != null && mBluetoothLeScanner != null) {
      mBluetoothLeScanner.stopScan(this);
    }
  }

  @Override
  public void onBatchScanResults(List<ScanResult> results) {
    super.onBatchScanResults(results);
  }

  @Override
  public void onScanFailed(int errorCode) {
    super.onScanFailed(errorCode);
    // Restarts through startScan only after a registration failure, which can be transient; startScan
    // rechecks permissions and adapter state, and its exception is not let out of this callback.
    if (errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
      try {
        startScan();
      } catch (IllegalStateException e) {
        // Scan stays stopped.
      }
    }
  }

  @Override
  public void onScanResult(int callbackType, ScanResult result) {
    super.onScanResult(callbackType, result);

    if (result.getScanRecord() == null) {
      return;
    }

    IBeaconParser.IBeaconData data = IBeaconParser.parse(result.getScanRecord().getBytes());

    if (data != null) {
      // For example, UUID "aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee" with major 1 and minor 2 becomes
      // "AAAAAAAA-BBBB-CCCC-DDDD-EEEEEEEEEEEE.1.2" after the next line.
      String beaconId = data.getUuid() + "." + data.getMajor() + "." + data.getMinor();
      // UUID.toString gives lowercase hex. Locale.ENGLISH keeps the uppercasing independent of the
      // device locale.
      beaconId = beaconId.toUpperCase(Locale.ENGLISH);

      // The timestamp is taken when the callback runs, not read from the ScanResult.
      Calendar cal = Calendar.getInstance();

      mRadioProviderListener.onBeaconDetected(cal, beaconId, result.getRssi());
    }
  }

  public static class IBeaconParser {
    /**
     * This prefix is compared against raw bytes 5 to 8 of the scan record.
     */
    private static final byte[] IBEACON_PATTERN = new byte[] { (byte) 0x4C, (byte) 0x00, (byte) 0x02, (byte) 0x15 };
    private static final int BYTE_START_POSITION = 5;
    /**
     * 65536 is 2^16. Adding it to a negative short restores the unsigned 16-bit value.
     */
    private static final int MAX_NUMBER_OF_MINOR_MAJOR = 65536;

    public static class IBeaconData {
      private String mUuid;
      private int mMajor;
      private int mMinor;
      @SuppressWarnings("unused")
      private int mTxPower;

      public String getUuid() {
        return mUuid;
      }

      public int getMinor() {
        return mMinor;
      }

      public int getMajor() {
        return mMajor;
      }
    }

    public static IBeaconData parse(byte[] scanResult) {
      // The last byte read is at raw index 29 (BYTE_START_POSITION + 24), so records shorter than
      // 30 bytes are rejected.
      if (scanResult == null || scanResult.length < BYTE_START_POSITION + 25) {
        return null;
      }

      byte[] iBeaconExactPattern = Arrays.copyOfRange(scanResult, BYTE_START_POSITION, BYTE_START_POSITION + IBEACON_PATTERN.length);

      if (!Arrays.equals(iBeaconExactPattern, IBEACON_PATTERN)) {
        return null;
      }

      // sliceBuffer adds BYTE_START_POSITION to both bounds again. So these calls read raw bytes 9
      // to 16 for the high UUID half and 17 to 24 for the low half, then 25 to 26 for major and 27
      // to 28 for minor. All are big-endian, the ByteBuffer default.
      long mostSignificantBytes = sliceBuffer(scanResult, BYTE_START_POSITION - 1, BYTE_START_POSITION + 7).getLong();
      long leastSignificantBytes = sliceBuffer(scanResult, BYTE_START_POSITION + 7, BYTE_START_POSITION + 15).getLong();

      int major = sliceBuffer(scanResult, BYTE_START_POSITION + 15, BYTE_START_POSITION + 17).getShort();
      int minor = sliceBuffer(scanResult, BYTE_START_POSITION + 17, BYTE_START_POSITION + 19).getShort();
      // For example, bytes 0xFF 0xFE read as short -2, and -2 + 65536 gives 65534.
      if (major < 0) {
        major += MAX_NUMBER_OF_MINOR_MAJOR;
      }
      if (minor < 0) {
        minor += MAX_NUMBER_OF_MINOR_MAJOR;
      }

      IBeaconData data = new IBeaconData();
      data.mUuid = new UUID(mostSignificantBytes, leastSignificantBytes).toString();
      data.mMajor = major;
      data.mMinor = minor;
      // The signed byte at raw index 29 is stored as is.
      data.mTxPower = scanResult[BYTE_START_POSITION + 24];

      return data;
    }

    // Both bounds are shifted by BYTE_START_POSITION.
    private static ByteBuffer sliceBuffer(byte[] data, int start, int end) {
      // The buffer is sized to exactly end - start bytes. flip sets position 0 and the limit to
      // that length, so the following getLong or getShort reads from the first copied byte.
      ByteBuffer buffer = ByteBuffer.allocate(end - start);
      buffer.put(data, start + BYTE_START_POSITION, end - start);
      ((Buffer) buffer).flip();

      return buffer;
    }
  }
}
