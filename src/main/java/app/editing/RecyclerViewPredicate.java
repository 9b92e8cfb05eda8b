/*
 * Stateless predicate over views that returns true only for a RecyclerView or a subclass of it,
 * boxed as a Boolean; a null view is rejected.
 */
package app.editing;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerViewPredicate extends Lambda implements Function1 {
    /**
     * A shared instance; since the predicate holds no state, one object serves every caller.
     */
    public static final RecyclerViewPredicate INSTANCE = new RecyclerViewPredicate();

    public RecyclerViewPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        return Boolean.valueOf(view instanceof RecyclerView);
    }
}
