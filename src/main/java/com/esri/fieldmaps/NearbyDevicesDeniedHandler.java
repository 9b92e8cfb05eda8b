/*
 * Shows MainFragment a yes/no prompt saying that the nearby devices permission was denied, with
 * buttons for settings or cancel. There is no guard field, so each call shows a new prompt, and
 * button presses go to the shared AlertCallbackHandler instance.
 */
package com.esri.fieldmaps;

import app.extensions.ContextUtilsKt;
import app.editing.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.map.AlertCallbackHandler;
import app.picker.YesNoPromptInfo;
import java.util.Arrays;

public final class NearbyDevicesDeniedHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final MainFragment this$0;

    public NearbyDevicesDeniedHandler(MainFragment mainFragment) {
        super(1);
        this.this$0 = mainFragment;
    }

    @Override
    public final Unit invoke(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "it");
        MainFragment.Companion companion = MainFragment.Companion;
        MainFragment mainFragment = this.this$0;
        String appName = ContextUtilsKt.getAppName(mainFragment.requireActivity());
        String string = mainFragment.getResources().getString(R.string.nearby_devices_denied_title);
        String string2 = mainFragment.getResources().getString(R.string.nearby_devices_denied_message_format);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…es_denied_message_format)");
        // The message resource is a format string whose single argument is the app name from the
        // hosting activity.
        String format = String.format(string2, Arrays.copyOf(new Object[]{appName}, 1));
        String string3 = mainFragment.getResources().getString(R.string.settings);
        String string4 = mainFragment.getResources().getString(R.string.cancel);
        // A single shared handler receives the button result, not one bound to this fragment.
        AlertCallbackHandler alertCallbackHandler = AlertCallbackHandler.instance;
        CoroutineLauncher.showYesNoPrompt(mainFragment, new YesNoPromptInfo(string, format, string3, string4, false, false, alertCallbackHandler, 112));
        return Unit.INSTANCE;
    }
}
