/*
 * Stateless predicate, shared through instance, that is true when the given view is a RecyclerView
 * or one of its subclasses; a null view gives false.
 */
package app.editing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsRecyclerViewPredicate extends Lambda implements Function1 {
    public static final IsRecyclerViewPredicate instance = new IsRecyclerViewPredicate();

    public IsRecyclerViewPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        return it instanceof RecyclerView;
    }
}
