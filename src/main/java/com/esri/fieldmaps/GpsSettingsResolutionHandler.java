/*
 * Turns a failed location-settings check into something the user can fix. When the error is a Play
 * services ResolvableApiException, its resolution intent is wrapped in an IntentSenderRequest and
 * launched through MainFragment's gpsSettingActivityLauncher. Any other exception is ignored and
 * the handler just returns Unit.
 */
package com.esri.fieldmaps;

import android.content.IntentSender;
import androidx.activity.result.IntentSenderRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GpsSettingsResolutionHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final MainFragment this$0;

    public GpsSettingsResolutionHandler(MainFragment mainFragment) {
        super(1);
        this.this$0 = mainFragment;
    }

    @Override
    public final Unit invoke(Exception exc) {
        Exception exc2 = exc;
        Intrinsics.checkNotNullParameter(exc2, "error");
        if (exc2 instanceof com.google.android.gms.common.api.ResolvableApiException) {
            IntentSender intentSender = ((com.google.android.gms.common.api.ResolvableApiException) exc2).getResolution().getIntentSender();
            // Built with no fill-in intent and zero flag mask and values, so the resolution intent
            // is sent unchanged.
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest(intentSender, null, 0, 0);
            MainFragment mainFragment = this.this$0;
            androidx.activity.result.ActivityResultLauncher activityResultLauncher = mainFragment.gpsSettingActivityLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intentSenderRequest);
            } else {
                // The launcher must be initialized before a resolvable error arrives; if it is
                // not, this throws instead of launching.
                Intrinsics.throwUninitializedPropertyAccessException("gpsSettingActivityLauncher");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
