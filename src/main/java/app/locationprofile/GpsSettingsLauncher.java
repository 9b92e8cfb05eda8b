/*
 * Handles a failed location settings check for the extent picker fragment. It takes the resolution
 * intent from a resolvable error and passes it to the fragment's gpsSettingActivityLauncher, which
 * starts the settings prompt. The prompt's result then goes to that launcher's callback on the
 * fragment.
 */
package app.locationprofile;

import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the GPS settings check. Only an error of type com.google.android.gms.common.api.ResolvableApiException leads anywhere; every
 * other exception is swallowed and the callback still returns Unit.
 */
public final class GpsSettingsLauncher extends Lambda implements Function1 {
    /**
     * The launcher is read from this fragment on each call, not at construction, so the fragment
     * must register it before invoke runs.
     */
    public final ExtentPickerFragment fragment;

    public GpsSettingsLauncher(ExtentPickerFragment extentPickerFragment) {
        super(1);
        this.fragment = extentPickerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        Intrinsics.checkNotNullParameter(exc, "error");
        if (exc instanceof com.google.android.gms.common.api.ResolvableApiException) {
            IntentSender intentSender = ((com.google.android.gms.common.api.ResolvableApiException) exc).getResolution().getIntentSender();
            // The fill-in intent is null and both flag arguments are zero, so the resolution's
            // sender is launched unchanged.
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest(intentSender, null, 0, 0);
            ActivityResultLauncher activityResultLauncher = this.fragment.gpsSettingActivityLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intentSenderRequest);
            } else {
                // An unset launcher means invoke ran before the fragment assigned it; this throws
                // UninitializedPropertyAccessException, so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("gpsSettingActivityLauncher");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
