/*
 * Maps an EditToolbarCallbacks value to Boolean TRUE when it is an EditMultipleSheetPresenter,
 * EditMultipleSheetController or RenleNoMenuProvider, and to FALSE otherwise. Null gives FALSE,
 * and any other type throws ClassCastException.
 */
package com.esri.fieldmaps;

import app.editmultiple.EditMultipleSheetController;
import app.editmultiple.EditMultipleSheetPresenter;
import renleno.RenleNoMenuProvider;
import androidx.arch.core.util.Function;

public final class CommonDataFilter<I, O> implements Function {
    @Override
    public final Object apply(Object obj) {
        EditToolbarCallbacks it = (EditToolbarCallbacks) obj;
        return Boolean.valueOf((it instanceof EditMultipleSheetPresenter) || (it instanceof EditMultipleSheetController) || (it instanceof RenleNoMenuProvider));
    }
}
