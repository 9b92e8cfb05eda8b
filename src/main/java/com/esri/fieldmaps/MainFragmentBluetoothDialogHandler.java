/*
 * Handles the button pressed in the fragment's Bluetooth dialog: it stops the location helper from
 * receiving broadcasts if it is registered, forgets the dialog, and opens the system Bluetooth
 * settings screen only for the positive button.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import location.LocationHelper;
import app.picker.DialogButton;

public final class MainFragmentBluetoothDialogHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    public MainFragmentBluetoothDialogHandler(MainFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        DialogButton it = (DialogButton) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        MainFragment.Companion companion = MainFragment.Companion;
        MainFragment fragment = this.fragment;
        LocationHelper bluetoothProviderState = fragment.getLocationHelper();
        Context context = fragment.requireContext();
        // The check and the clear run under the helper's lock so two callers cannot both
        // unregister it; unregisterReceiver throws for a receiver that is not registered.
        synchronized (bluetoothProviderState) {
            if (bluetoothProviderState.registered) {
                bluetoothProviderState.registered = false;
                context.unregisterReceiver(bluetoothProviderState);
            }
        }

        fragment.bluetoothDialog = null;
        if (it == DialogButton.Positive) {
            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
            // The new-task flag lets the settings activity start as its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
        }

        return Unit.INSTANCE;
    }
}
