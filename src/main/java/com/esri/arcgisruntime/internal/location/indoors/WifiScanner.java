/*
 * Runs periodic Wi-Fi scans and hands each result set to a WifiScanListener as entries holding a
 * BSSID packed into a long and a signal level. startScanning checks permissions, that Wi-Fi is on
 * and that scan throttling is off. It then registers this receiver for scan-result broadcasts and
 * starts a WifiScanThread that requests a scan every 500 ms. onReceive reads the latest results
 * and passes them on, and stopScanning unregisters the receiver, stops the thread and joins it.
 * mWifiManager is set in startScanning and used by the thread and the receiver, so startScanning
 * must run first.
 */
package com.esri.arcgisruntime.internal.location.indoors;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.esri.arcgisruntime.internal.jni.SensorType;
import com.esri.arcgisruntime.internal.location.LocationPermissions;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiScanner extends BroadcastReceiver {
  public interface WifiScanListener {
    void onWifiScanResults(Calendar cal, List<WifiScanEntry> results);
  }

  private static final String TAG = "com.esri.arcgisruntime.internal.location.indoors.d";
  private static final String WIFI_THROTTLING_EXCEPTION_MESSAGE = "WiFi throttling is enabled. IndoorsLocationDataSource WiFi positioning is not activated.";
  /**
   * Milliseconds the scan thread sleeps between scan requests.
   */
  private static final int SCAN_INTERVAL = 500;

  private final Context mContext;
  private final WifiScanListener mWifiProviderListener;

  private Map<String, Boolean> mPermissions = new HashMap<>();

  private WifiScanThread mWifiScanThread;
  private WifiManager mWifiManager;

  public WifiScanner(Context context, WifiScanListener wifiProviderListener) {
    ArgumentChecks.checkNotNull(wifiProviderListener, "wifiProviderListener");
    ArgumentChecks.checkNotNull(context, "context");

    this.mContext = context.getApplicationContext();
    this.mWifiProviderListener = wifiProviderListener;
  }

  private boolean hasWifiPermissions() {
    mPermissions = LocationPermissions.getPermissionStatus(mContext, SensorType.WIFI);
    return !mPermissions.containsValue(false);
  }

  @SuppressLint("MissingPermission")
  private void checkWifiThrottling() {
    int version = Build.VERSION.SDK_INT;

    // P always fails. Q reads the global setting and treats a missing setting as throttled. Later
    // versions ask WifiManager. Versions below P pass.
    if (version == Build.VERSION_CODES.P) {
      throw new IllegalStateException(WIFI_THROTTLING_EXCEPTION_MESSAGE);
    } else if (version == Build.VERSION_CODES.Q) {
      try {
        int whenThrottlingEnabled = Settings.Global.getInt(mContext.getContentResolver(), "wifi_scan_throttle_enabled");
        if (whenThrottlingEnabled != 0) {
          throw new IllegalStateException(WIFI_THROTTLING_EXCEPTION_MESSAGE);
        }
      } catch (Settings.SettingNotFoundException e) {
        throw new IllegalStateException(WIFI_THROTTLING_EXCEPTION_MESSAGE);
      }
    } else if (version > Build.VERSION_CODES.Q && mWifiManager.isScanThrottleEnabled()) {
      throw new IllegalStateException(WIFI_THROTTLING_EXCEPTION_MESSAGE);
    }
  }

  @SuppressWarnings("deprecation")
  public void startScanning() {
    if (!hasWifiPermissions()) {
      throw new IllegalStateException(LocationPermissions.getMissingPermissionsMessage(mPermissions));
    }

    // This must be set before checkWifiThrottling, which calls mWifiManager on versions after Q.
    mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    if (!mWifiManager.isWifiEnabled()) {
      throw new IllegalStateException("WiFi is deactivated.");
    }

    checkWifiThrottling();

    mWifiScanThread = new WifiScanThread();

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
    // The receiver is registered before the thread starts, so the broadcast for the first scan
    // request can be received.
    mContext.registerReceiver(this, intentFilter);

    mWifiScanThread.start();
  }

  public void stopScanning() {
    // The guard makes a stop before start, or a repeated stop, do nothing. Unregistering a
    // receiver that is not registered throws IllegalArgumentException.
    if (mWifiScanThread != null && mWifiScanThread.isAlive()) {
      mContext.unregisterReceiver(this);
      mWifiScanThread.stopThread();

      try {
        // Waits for run to return so no scan request is issued after this method ends; an
        // interrupt during the wait is swallowed.
        mWifiScanThread.join();
      } catch (InterruptedException ignored) {
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Calendar cal = Calendar.getInstance();

    List<WifiScanEntry> reports = new ArrayList<>();
    List<android.net.wifi.ScanResult> scanResults = mWifiManager.getScanResults();

    // When the broadcast reports no update, the listener is still called below, with an empty
    // list.
    if (intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false) && scanResults != null) {
      for (android.net.wifi.ScanResult scanResult : scanResults) {
        try {
          long bssid = MacAddressParser.parseMacAddress(scanResult.BSSID);
          // A null BSSID parses to 0 and is rejected here. Like a malformed address, it is logged
          // and skipped without dropping the other entries.
          if (bssid == 0L) {
            throw new IllegalArgumentException("BSSID is equals to 0");
          }

          reports.add(new WifiScanEntry(bssid, scanResult.level));
        } catch (IllegalArgumentException iae) {
          Log.e(TAG, iae.getMessage());
        }
      }
    }
    mWifiProviderListener.onWifiScanResults(cal, reports);
  }

  public final class WifiScanThread extends Thread {
    private volatile boolean mIsRunning;

    private WifiScanThread() {
      mIsRunning = false;
    }

    public void stopThread() {
      mIsRunning = false;
      // The interrupt wakes the thread from its sleep, so it exits without waiting out the
      // interval.
      interrupt();
    }

    @Override
    public void run() {
      mIsRunning = true;

      while (mIsRunning && !isInterrupted()) {
        // A rejected scan request is only logged; the loop keeps trying at the next interval.
        if (!mWifiManager.startScan()) {
          Log.e(TAG, "Start WiFi scanning failed");
        }
        try {
          Thread.sleep(SCAN_INTERVAL);
        } catch (InterruptedException ignored) {
          break;
        }
      }
    }
  }

  public static final class MacAddressParser {
    public static long parseMacAddress(String macAddress) {
      if (macAddress == null) {
        return 0L;
      }

      final String[] macAddressParts = macAddress.split(":");

      if (macAddressParts.length != 6) {
        throw new IllegalArgumentException("Invalid mac address " + macAddress);
      }

      long result = 0;
      for (int i = 0; i < macAddressParts.length; i++) {
        // Part i is shifted left by (5 - i) bytes, so "01:02:03:04:05:06" becomes 0x010203040506.
        // A part that is not hex throws NumberFormatException, a subclass of
        // IllegalArgumentException, which onReceive catches.
        result += Long.parseLong(macAddressParts[i], 16) << (6 - i - 1) * 8;
      }

      return result;
    }
  }
}
