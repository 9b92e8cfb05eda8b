package com.esri.fieldmaps;

import signin.SignInResult;

/**
 * Any sign-in result returns the view model to the start screen. The result itself is only
 * checked, not read.
 */
public final class OfflineStateChangeAction extends ce.k_2 implements be.l_2 {
    public final StartViewModel viewModel;

    public OfflineStateChangeAction(StartViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object j(Object it) {
        ce.j_2.e((SignInResult) it, "it");
        viewModel.showStartScreen();
        return rd.o_2.a;
    }
}
