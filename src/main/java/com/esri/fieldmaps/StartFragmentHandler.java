/*
 * No-argument action that passes the start fragment captured at construction to the static
 * StartFragment.onPromptConfirmed, then returns Unit.
 */
package com.esri.fieldmaps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StartFragmentHandler extends Lambda<Unit> implements Function0<Unit> {

    public final StartFragment fragment;

    public StartFragmentHandler(StartFragment startFragment) {
        super(0);
        this.fragment = startFragment;
    }

    @Override
    public final Unit invoke() {
        StartFragment.onPromptConfirmed(this.fragment);
        return Unit.INSTANCE;
    }
}
