/*
 * One-argument callback run when a Bluetooth device is chosen. It posts a BluetoothDeviceViewModel
 * captured at construction to the owning view model's device-selected event.
 */
package app.profile;

import app.editing.CoroutineLauncher;

import android.bluetooth.BluetoothDevice;

public final class BluetoothDeviceLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AddGpsDeviceViewModel owner;
    public final BluetoothDeviceViewModel callback;

    public BluetoothDeviceLambda(AddGpsDeviceViewModel addGpsDeviceViewModel, BluetoothDeviceViewModel bluetoothDeviceViewModel) {
        super(1);
        this.owner = addGpsDeviceViewModel;
        this.callback = bluetoothDeviceViewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        // The BluetoothDevice argument is only null-checked, and a null argument throws. The event
        // carries the captured view model, not this argument.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((BluetoothDevice) p0, "it");
        CoroutineLauncher.postEvent(this.owner.deviceSelectedEvent, this.callback);
        return kotlin.Unit.INSTANCE;
    }
}
