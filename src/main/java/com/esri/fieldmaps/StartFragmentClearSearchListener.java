/*
 * Callback that takes a View, resets the start fragment's search text LiveData to the empty string
 * and returns Unit. Observers are notified through setValue, which must run on the main thread.
 */
package com.esri.fieldmaps;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartFragmentClearSearchListener extends Lambda implements Function1  {
    public final StartFragment fragment;

    public StartFragmentClearSearchListener(StartFragment startFragment) {
        super(1);
        this.fragment = startFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        fragment.getViewModel().searchText.setValue("");
        return Unit.INSTANCE;
    }
}
