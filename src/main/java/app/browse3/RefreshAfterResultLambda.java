/*
 * Accepts a Unit result, ignores its value, and asks the captured download fragment to refresh,
 * then returns Unit.
 */
package app.browse3;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshAfterResultLambda extends Lambda implements Function1 {
    public final DownloadMapAreaFragment fragment;

    public RefreshAfterResultLambda(DownloadMapAreaFragment downloadMapAreaFragment) {
        this.fragment = downloadMapAreaFragment;
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit it = (Unit) obj;
        // A null argument throws here, so refresh is not reached.
        Intrinsics.checkNotNullParameter(it, "it");
        int stable = DownloadMapAreaFragment.$stable;
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
