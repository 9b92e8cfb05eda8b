/*
 * Reports which Android runtime permissions the app holds for a sensor kind, as a map from
 * permission name to a granted flag. getPermissionStatus picks the Bluetooth set for IBEACON or
 * the Wi-Fi set for WIFI. Callers treat any false value as a failure and pass the same map to
 * getMissingPermissionsMessage, which names each permission that was not granted.
 */
package com.esri.arcgisruntime.internal.location;

import androidx.core.content.PermissionChecker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.esri.arcgisruntime.internal.jni.SensorType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LocationPermissions {
  public static Map<String, Boolean> getPermissionStatus(Context context, SensorType sensorType) {
    if (sensorType == SensorType.IBEACON) {
      return getBluetoothPermissionStatus(context);
    } else {
      if (sensorType == SensorType.WIFI) {
        return getWifiPermissionStatus(context);
      }
    }
    // Any other sensor kind gets an empty map; containsValue(false) on it is false, so callers
    // treat it as fully granted.
    return (new HashMap<String, Boolean>());
  }

  private static Map<String, Boolean> getBluetoothPermissionStatus(Context context) {
    Map<String, Boolean> permissions = new HashMap<>();
    permissions.put(Manifest.permission.ACCESS_FINE_LOCATION, PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    permissions.put(Manifest.permission.BLUETOOTH,  PermissionChecker.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED);
    permissions.put(Manifest.permission.BLUETOOTH_ADMIN,  PermissionChecker.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED);

    // On S and later, coarse location and BLUETOOTH_SCAN are added to the map, so a caller's
    // all-granted check covers all five.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      permissions.put(Manifest.permission.ACCESS_COARSE_LOCATION, PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
      permissions.put(Manifest.permission.BLUETOOTH_SCAN, PermissionChecker.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED);
    }

    return permissions;
  }

  /**
   * Names appear in HashMap iteration order, which is not fixed. For example, {A=true, B=false,
   * C=false} gives "Missing permissions: B, C" or "Missing permissions: C, B". A map with no false
   * value yields only the prefix. A null value would throw when unboxed at the check.
   */
  public static String getMissingPermissionsMessage(Map<String, Boolean> permissions) {
    StringBuilder msg = new StringBuilder("Missing permissions: ");
    boolean nonFirst = false;
    for (Iterator<Map.Entry<String, Boolean>> iterator = permissions.entrySet().iterator(); iterator.hasNext(); ) {
      Map.Entry<String, Boolean> entry;
      entry = iterator.next();
      // nonFirst puts ", " before every listed name except the first.
      if (!entry.getValue()) {
        if (nonFirst) {
          msg.append(", ");
        } else {
          nonFirst = true;
        }
        msg.append(entry.getKey());
      }
    }
    return msg.toString();
  }

  private static Map<String, Boolean> getWifiPermissionStatus(Context context) {
    Map<String, Boolean> permissions = new HashMap<>();
    permissions.put(Manifest.permission.ACCESS_FINE_LOCATION,  PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    permissions.put(Manifest.permission.ACCESS_WIFI_STATE,  PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED);

    // Only coarse location is added on S and later; the Wi-Fi set has no scan permission
    // counterpart here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      permissions.put(Manifest.permission.ACCESS_COARSE_LOCATION, PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    return permissions;
  }

}
