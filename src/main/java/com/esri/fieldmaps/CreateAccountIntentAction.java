/*
 * Opens a fixed account-creation web page with a VIEW intent started from the start fragment, then
 * returns Unit. If no activity handles the URI, startActivity's ActivityNotFoundException is not
 * caught here.
 */
package com.esri.fieldmaps;

import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CreateAccountIntentAction extends Lambda<Unit> implements Function0<Unit> {
    public final StartFragment fragment;

    public CreateAccountIntentAction(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Unit invoke() {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example/en-us/products/create-account"));
        this.fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
