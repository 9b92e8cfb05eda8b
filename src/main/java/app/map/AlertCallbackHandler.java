/*
 * One shared callback for the button chosen in an alert dialog. Only the Positive button opens the
 * app settings through PermissionHelper, and every button yields Unit.
 */
package app.map;

import app.picker.DialogButton;

import app.ui.PermissionHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AlertCallbackHandler extends Lambda implements Function1 {
    public AlertCallbackHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-DialogButton argument, and the check throws
        // on null.
        Intrinsics.checkNotNullParameter((DialogButton) obj, "alertCallbackType");
        if (obj == DialogButton.Positive) {
            PermissionHelper.INSTANCE.openAppSettings();
        }
        return Unit.INSTANCE;
    }

    public static final AlertCallbackHandler instance = new AlertCallbackHandler();
}
