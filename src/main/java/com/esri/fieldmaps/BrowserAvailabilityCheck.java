/*
 * Answers, as a boxed Boolean from invoke, whether the package manager resolves an ACTION_VIEW
 * intent for a fixed https address to some activity; nothing is launched.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Checks whether an app is available to open a web link.
 */
public final class BrowserAvailabilityCheck extends Lambda implements Function0 {
    public final Context context;

    public BrowserAvailabilityCheck(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Boolean available;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.arcgis.com"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity returns null when no installed activity matches, which yields false.
            available = intent.resolveActivity(this.context.getPackageManager()) != null;
        } catch (Exception e) {
            // Any exception during parsing or lookup also reports false rather than propagating.
            available = false;
        }

        return available;
    }
}
