/*
 * Produces an int expiration value. A non-null OAuth token interval from the app settings wins.
 * Otherwise the value comes from the managed restriction maxRefreshTokenExpiration: 0 becomes
 * 20160, negatives become -1 and positives pass through. Having no restrictions manager or no
 * bundle gives -1.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import app.extensions.ContextUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.settings3.AppSettings;

/**
 * Gets the refresh token expiration from the managed restrictions or the app settings.
 */
public final class MaxRefreshTokenExpirationProvider extends Lambda implements Function0 {
    public final Context context;

    public MaxRefreshTokenExpirationProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        RestrictionsManager manager = ContextUtilsKt.getRestrictionsManager(context);
        BaseBundle applicationRestrictions;
        Number expirationSeconds;
        // getInt returns 0 for a missing key, so a bundle without the entry ends up as 20160.
        if (manager != null && (applicationRestrictions = manager.getApplicationRestrictions()) != null) {
            expirationSeconds = Integer.valueOf(applicationRestrictions.getInt("maxRefreshTokenExpiration"));
        } else {
            expirationSeconds = null;
        }

        int refreshDeviceExpirationMinutes;
        if (expirationSeconds != null) {
            refreshDeviceExpirationMinutes =  expirationSeconds.intValue();
            if (refreshDeviceExpirationMinutes == 0) {
                refreshDeviceExpirationMinutes = 20160;
            } else if (refreshDeviceExpirationMinutes < 0) {
                // Example: a restriction of -5 is reported as -1, while 30 stays 30.
                refreshDeviceExpirationMinutes = -1;
            }
        } else {
            refreshDeviceExpirationMinutes = -1;
        }

        SharedPreferences preferences = AppSettings.preferences;
        Number validity = AppSettings.getOauthTokenInterval();
        // The restriction value is computed even when the setting overrides it; for example, a
        // setting of 60 with a restriction of 30 returns 60.
        return  validity != null ? validity.intValue() : refreshDeviceExpirationMinutes;
    }
}
