/*
 * Wraps one Bluetooth device as a profile list row that shows the device name, exposes a connected
 * flag as the row's enabled state, and on a tap posts a one-time connect event carrying the device
 * for an observer to act on.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.MutableLiveData;

import app.editing.CoroutineLauncher;
import app.ui.ConsumableEvent;
import app.ui.ScopedListItem;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class BluetoothDeviceViewModel extends ScopedListItem implements ProfileItemAction {

   public final BluetoothDevice bluetoothDevice;
   public final MutableLiveData<Boolean> connected;
   public final MutableLiveData<ConsumableEvent<BluetoothDevice>> connectEvent;
   @SuppressLint("MissingPermission")
   public final String deviceName;

   public BluetoothDeviceViewModel(CoroutineScope coroutineScope, Application application, BluetoothDevice bluetoothDevice) {
      super(application, coroutineScope);
      Intrinsics.checkNotNullParameter(bluetoothDevice, "bluetoothDevice");
      this.bluetoothDevice = bluetoothDevice;
      String name = this.bluetoothDevice.getName();
      // A device can report no name; the empty string keeps the row's label non-null.
      if (name == null) {
         name = "";
      }
      this.deviceName = name;
      // Starts as not connected; nothing in this class sets it again, so it changes only when
      // another owner writes it.
      this.connected = new MutableLiveData(false);
      this.connectEvent = new MutableLiveData();
   }

   @Override
   public final String getName() {
      return this.deviceName;
   }

   @Override
   public final MutableLiveData<Boolean> getEnabledState() {
      return this.connected;
   }

   @Override
   public final void perform() {
      CoroutineLauncher.postEvent(this.connectEvent, this.bluetoothDevice);
   }
}
