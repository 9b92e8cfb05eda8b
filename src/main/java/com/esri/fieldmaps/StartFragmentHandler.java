package com.esri.fieldmaps;

import be.Function0;
import ce.Lambda;
import rd.Unit;

/**
 * Zero-argument action that runs the start fragment's prompt-confirmation handling.
 */
public final class StartFragmentHandler extends Lambda implements Function0<Unit> {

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
