/*
 * Binds a paired Bluetooth GNSS receiver to the catalyst facade through BaseBinding. The
 * constructor takes the receiver type and display name from the BluetoothDevice, then sets the
 * initial state from the adapter and bond state. connect opens the facade session by the device's
 * Bluetooth address, and power updates pass to BaseBinding after a check on the device name.
 */
package app.location2;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import welvavex.jssi.android.catalystfacade.PowerSourceState;
import welvavex.jssi.android.catalystfacade.ReturnCode;

@SuppressLint({"MissingPermission"})
public final class WelvavexBluetoothProvider extends BaseBinding {

    // Underlying Bluetooth device
    public final BluetoothDevice device;

    public WelvavexBluetoothProvider(
            BluetoothDevice bluetoothDevice, WelvavexFacadeContainer welvavexFacadeContainer
    ) {
        // The superclass is built first, so the receiver type and name come straight from the
        // argument. An unknown receiver type becomes WelvavexGNSS.
        super(
                welvavexFacadeContainer,
                orDefault(BluetoothReceiverTypeKt.receiverTypeOf(bluetoothDevice)),
                bluetoothDevice.getName()
        );
        device = bluetoothDevice;

        Intrinsics.checkNotNullParameter(welvavexFacadeContainer, "welvavexFacadeContainer");
        // Enabled requires both that the default adapter is switched on and that the device is
        // bonded. An unpaired device on an enabled adapter starts Disabled.
        LocationProvider.ProviderState state = BluetoothAdapter.getDefaultAdapter().isEnabled()
                && device.getBondState() == BluetoothDevice.BOND_BONDED
                    ? LocationProvider.ProviderState.Enabled : LocationProvider.ProviderState.Disabled;
        mutableState.setValue(state);
    }

    // Falls back to a generic Welvavex receiver when the type is not recognized
    private static GnssReceiverType orDefault(GnssReceiverType receiverType) {
        return receiverType == null ? GnssReceiverType.WelvavexGNSS : receiverType;
    }

    // Connect using Bluetooth facade
    @Override
    public final ReturnCode connect() {
        // Connects by the device's Bluetooth hardware address, not its name, and returns the
        // facade's ReturnCode unchanged for the caller to inspect.
        ReturnCode connect = catalystFacade.connectViaBluetooth(device.getAddress());
        Intrinsics.checkNotNullExpressionValue(
                connect, "catalystFacade.connectVi\u2026(bluetoothDevice.address)"
        );
        return connect;
    }

    // Skip power update for DA2 Welvavex devices
    @Override
    public final void onPowerUpdate(PowerSourceState powerState) {
        BluetoothDevice bluetoothDevice = device;
        Intrinsics.checkNotNullParameter(bluetoothDevice, "<this>");
        String name = bluetoothDevice.getName();
        // getName can return null, and then this check throws NullPointerException before any
        // power update is forwarded.
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // Prefix matches here ignore case, because the third argument is true.
        if (StringsKt.startsWith(
                name, "welvavex", true
        )) {
            name = bluetoothDevice.getName();
            Intrinsics.checkNotNullExpressionValue(name, "name");
            if (StringsKt.startsWith(name, "DA2", true)) return;
        }
        super.onPowerUpdate(powerState);
    }
}
