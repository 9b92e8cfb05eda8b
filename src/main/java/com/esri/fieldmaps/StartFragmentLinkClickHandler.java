/*
 * Ignores its argument and asks the start fragment's view model to connect to the URL captured at
 * construction, passing true; it always returns Unit.
 */
package com.esri.fieldmaps;

import auth.SignInViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentLinkClickHandler extends Lambda implements Function1 {

    public StartFragmentLinkClickHandler(StartFragment fragment, String url) {
        super(1);
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public Object invoke(Object p1) {
        // The view model is fetched at click time, not when the handler is built.
        fragment.getViewModel().connect(url, true);
        return Unit.INSTANCE;
    }

    public final StartFragment fragment;
    public final String url;
}
