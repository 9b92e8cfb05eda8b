/*
 * Zero-argument callback that clears the fragment's bluetoothDialog reference by setting it to
 * null and then returns Unit. It touches nothing else on the fragment.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentClearYAction extends Lambda implements Function0 {
    public final MainFragment fragment;

    public MainFragmentClearYAction(MainFragment mainFragment) {
        this.fragment = mainFragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        this.fragment.bluetoothDialog = null;
        return Unit.INSTANCE;
    }
}
