/*
 * One-argument callback that forwards a ToolResult to the main fragment's view model through
 * onToolResult and returns Unit; a null argument fails the not-null check before the view model is
 * reached.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tools.ToolResult;

public final class MainFragmentResultHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    public MainFragmentResultHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ToolResult result = (ToolResult) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        this.fragment.mainViewModel().onToolResult(result);
        return Unit.INSTANCE;
    }
}
