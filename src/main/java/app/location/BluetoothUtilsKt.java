package app.location;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import app.ui.PermissionHelper;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;

import java.util.Objects;

public final class BluetoothUtilsKt {
    /**
     * Returns the bonded Bluetooth device with the same address, or null when none is found or
     * the permission is not granted.
     */
    @SuppressLint("MissingPermission")
    public static final BluetoothDevice findBondedDevice(BluetoothGpsDevice device) {
        // Without the granted Bluetooth permission, the bonded devices are never read and the
        // method returns null.
        PermissionHelper.PermissionStatus state = PermissionHelper.INSTANCE.checkBluetoothPermission();
        BluetoothDevice found = null;
        if (state == PermissionHelper.PermissionStatus.Granted) {
            for (BluetoothDevice bonded : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                // Devices are matched only by address, and the first bonded device with an equal
                // address wins.
                if (Objects.equals(bonded.getAddress(), device.address)) {
                    found = bonded;
                    break;
                }
            }
        }
        return found;
    }
}
