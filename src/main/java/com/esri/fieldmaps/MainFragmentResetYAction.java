/*
 * Zero-argument callback that resets the fragment's bluetoothDialog field to null and returns
 * Unit. It changes nothing else.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentResetYAction extends Lambda implements Function0 {
    public final MainFragment fragment;

    public MainFragmentResetYAction(MainFragment mainFragment) {
        this.fragment = mainFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        this.fragment.bluetoothDialog = null;
        return Unit.INSTANCE;
    }
}
