/*
 * A Unit-signal handler that refreshes the fragment's GPS banner each time it is invoked.
 */
package com.esri.fieldmaps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainFragmentRefreshHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    public MainFragmentRefreshHandler(MainFragment mainFragment) {
        super(1);
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null argument fails this check before the banner is touched, and the Unit value itself
        // is not used.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        MainFragment.Companion companion = MainFragment.Companion;
        this.fragment.refreshGpsBanner();
        return Unit.INSTANCE;
    }
}
