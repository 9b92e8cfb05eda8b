/*
 * Reacts to a failed location-settings check. When the error is a ResolvableApiException, it wraps
 * the resolution's IntentSender in an IntentSenderRequest and launches it through the fragment's
 * GPS-settings activity launcher, so the user sees the system resolution screen. Any other
 * exception is ignored, and Unit is returned in all cases.
 */
package app.browse3;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResultLauncher;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import com.google.android.gms.common.api.ResolvableApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GpsSettingsResolutionHandler extends Lambda implements Function1 {
    public final DownloadMapAreaFragment fragment;

    public GpsSettingsResolutionHandler(DownloadMapAreaFragment downloadMapAreaFragment) {
        this.fragment = downloadMapAreaFragment;
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Exception error = (Exception) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        // Only resolvable errors carry a resolution to launch; other exceptions fall through
        // without any effect.
        if (error instanceof ResolvableApiException) {
            IntentSender intentSender = ((ResolvableApiException) error).getStatus().getResolution().getIntentSender();
            // A null fill-in intent and zero flag mask and flag values mean the sender is launched
            // unchanged.
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest(intentSender, null, 0, 0);
            ActivityResultLauncher activityResultLauncher = this.fragment.gpsSettingActivityLauncher;
            // gpsSettingActivityLauncher must be assigned on the fragment before this handler can
            // receive a resolvable error. Otherwise an UninitializedPropertyAccessException naming
            // that property is thrown.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intentSenderRequest);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("gpsSettingActivityLauncher");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
