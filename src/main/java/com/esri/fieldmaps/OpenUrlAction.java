/*
 * Clears the fragment's actionBarHelper, then tries to open the captured URL string with an
 * ACTION_VIEW intent through startActivitySafely.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class OpenUrlAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;
    public final String url;

    public OpenUrlAction(MainFragment mainFragment, String str) {
        super(0);
        this.fragment = mainFragment;
        this.url = str;
    }

    @Override
    public final Object invoke() {
        MainFragment.Companion companion = MainFragment.Companion;
        MainFragment mainFragment = this.fragment;
        mainFragment.actionBarHelper = null;
        Uri uri = null;
        // Any Throwable from parsing, such as one from a null url, leaves uri null and skips the
        // intent instead of propagating.
        try {
            Uri parse = Uri.parse(this.url);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
            uri = parse;
        } catch (Throwable unused) {
        }
        if (uri != null) {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            Context context = mainFragment.getContext();
            // A detached fragment has no context, so nothing is launched; actionBarHelper has
            // still been cleared.
            if (context != null) {
                app.extensions.ContextUtilsKt.startActivitySafely(context, intent);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
