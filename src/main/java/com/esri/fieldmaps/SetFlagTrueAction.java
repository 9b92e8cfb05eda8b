package com.esri.fieldmaps;

import be.Function0;
import ce.Lambda;
import rd.Unit;

/**
 * Zero-argument action that sets the view model's flag to true.
 */
public final class SetFlagTrueAction extends Lambda implements Function0<Unit> {

    public final MainViewModel viewModel;

    public SetFlagTrueAction(MainViewModel mainViewModel) {
        super(0);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.flagLiveData.k(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
