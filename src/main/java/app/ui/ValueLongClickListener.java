/*
 * Calls the stored one-argument action with the long-pressed view and returns true, consuming the
 * press so no click follows; a null action or view fails only when a press arrives.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ValueLongClickListener implements View.OnLongClickListener {

    public final Function1<View, Unit> action;

    public ValueLongClickListener(final Function1<View, Unit> action) {
        this.action = action;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final Function1 function1 = action;
        Intrinsics.checkNotNullParameter(function1, "$action");
        final View it = view;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        function1.invoke(it);
        return true;
    }
}
