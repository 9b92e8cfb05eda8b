/*
 * Answers a Bluetooth-disabled signal on MainFragment with a yes/no prompt that offers settings or
 * cancel, and shows at most one such prompt at a time. The prompt is kept in the fragment's
 * bluetoothDialog field, so a repeat signal while that field is set does nothing. With the prompt,
 * it registers the LocationHelper broadcast receiver if it is not yet registered. It also launches
 * a coroutine in the view lifecycle scope that waits for Bluetooth to come back on and then
 * dismisses the dialog.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.IntentFilter;
import location.LocationHelper;
import app.extensions.ContextUtilsKt;
import app.editing.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.picker.YesNoPromptInfo;
import java.util.Arrays;

public final class BluetoothDisabledHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final MainFragment this$0;

    public BluetoothDisabledHandler(MainFragment mainFragment) {
        super(1);
        this.this$0 = mainFragment;
    }

    @Override
    public final Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        MainFragment mainFragment = this.this$0;
        // A non-null bluetoothDialog means a prompt is already up, so this call returns Unit with
        // no side effects.
        if (mainFragment.bluetoothDialog == null) {
            String appName = ContextUtilsKt.getAppName(mainFragment.requireActivity());
            String string = mainFragment.getResources().getString(R.string.bluetooth_disabled_title);
            String string2 = mainFragment.getResources().getString(R.string.bluetooth_disabled_message);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(com.…uetooth_disabled_message)");
            // The message resource is a format string whose single argument is the app name taken
            // from the hosting activity.
            String format = String.format(string2, Arrays.copyOf(new Object[]{appName}, 1));
            String string3 = mainFragment.getResources().getString(R.string.settings);
            String string4 = mainFragment.getResources().getString(R.string.cancel);
            MainFragmentBluetoothDialogHandler mainFragmentBluetoothDialogHandler = new MainFragmentBluetoothDialogHandler(mainFragment);
            // The prompt is stored in bluetoothDialog in the same expression that shows it, so the
            // guard above is already set for any later signal.
            CoroutineLauncher.showYesNoPrompt(mainFragment, mainFragment.bluetoothDialog = new YesNoPromptInfo(string, format, string3, string4, false, false, mainFragmentBluetoothDialogHandler, 112));
            LocationHelper bluetoothStateReceiver = mainFragment.getLocationHelper();
            Context context = mainFragment.requireActivity();
            // Register the Bluetooth state receiver only once.
            synchronized (bluetoothStateReceiver) {
                if (!bluetoothStateReceiver.registered) {
                    bluetoothStateReceiver.registered = true;
                    context.registerReceiver(bluetoothStateReceiver, (IntentFilter) bluetoothStateReceiver.intentFilter.getValue());
                }
            }
            // The coroutine is bound to the fragment's view lifecycle, so the wait for Bluetooth
            // ends when that view is destroyed.
            CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainFragment.getViewLifecycleOwner()), null, null, (scope, continuation) -> DismissDialogOnBluetoothOnCoroutineKt.dismissDialogOnBluetoothOn(mainFragment, continuation), 3);
        }
        return Unit.INSTANCE;
    }
}
