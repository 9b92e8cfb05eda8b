/*
 * Handles clicks for two screens, chosen by kind. Kind 0 launches TcpIpGpsDeviceConnectCoroutine
 * for a GPS device from the main fragment. Any other kind opens a URI from the about screen as a
 * custom tab tinted with the toolbar color. The fragment and target fields are cast according to
 * kind, so a caller must pair a MainFragment with a GpsDevice for 0, and an AboutFragment with a
 * String URI otherwise.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.fieldmaps.profile.AboutFragment;
import app.editing.CoroutineLauncher;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

public final class ClickListener implements android.view.View.OnClickListener {
    public final Fragment fragment;
    public final Object target;
    public final int kind;

    public ClickListener(Fragment fragment, Object target, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainFragment this$0 = (MainFragment) this.fragment;
                GpsDevice $activeLocationProvider = (GpsDevice) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($activeLocationProvider, "$activeLocationProvider");
                // The coroutine runs in the view lifecycle owner's scope, so it is cancelled when
                // the fragment's view is destroyed.
                CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0.getViewLifecycleOwner()), null, null, new TcpIpGpsDeviceConnectCoroutine(this$0, $activeLocationProvider, null), 3);
                return;
            default:
                AboutFragment aboutFragment = (AboutFragment) this.fragment;
                String $uri = (String) this.target;
                int defaultValue = 0;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                Intrinsics.checkNotNullParameter($uri, "$uri");
                Context context = aboutFragment.requireContext();
                Object lock = null;
                // Toolbar color is forced opaque
                Integer num = ContextCompat.getColor(context, R.color.color_toolbar) | 0xff000000;
                Uri uri = Uri.parse($uri);
                // The VIEW intent is assembled by hand with the custom-tabs extras: toolbar color,
                // session, instant apps and share state.
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle bundle = new Bundle();
                if (num != null) {
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", num.intValue());
                }
                // A freshly built intent has no session extra, so this branch runs every time and
                // leaves the session key present with a null binder.
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle2 = new Bundle();
                    BundleCompat.putBinder(bundle2, "android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle2);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.putExtras(new Bundle());
                // The color bundle is merged last, so its toolbar color extra is in place on the
                // intent.
                intent.putExtras(bundle);
                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                Context context2 = aboutFragment.requireContext();
                // The data URI is set after all extras, and startActivity gets no options bundle.
                intent.setData(uri);
                ContextCompat.startActivity(context2, intent, null);
                return;
        }
    }
}
