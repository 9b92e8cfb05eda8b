/*
 * Singleton callback that opens the app's system settings page through PermissionHelper whenever
 * it receives an event.
 */
package com.esri.fieldmaps.profile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.PermissionHelper;

public final class AddGpsDeviceFragment$ClearAction extends Lambda implements Function1 {
    public static final AddGpsDeviceFragment$ClearAction INSTANCE = new AddGpsDeviceFragment$ClearAction();

    public AddGpsDeviceFragment$ClearAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        // The payload must be Unit: any other type fails the cast with ClassCastException, and
        // null fails this check. Beyond that the payload is ignored.
        Intrinsics.checkNotNullParameter((Unit) it, "it");
        PermissionHelper.INSTANCE.openAppSettings();
        return Unit.INSTANCE;
    }
}
