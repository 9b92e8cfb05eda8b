/*
 * Runs the stored no-argument action on each long press and returns true. That marks the event
 * consumed, so Android fires no click after it; a null action fails only when a press arrives.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLongClickListener implements View.OnLongClickListener {

    public final Function0<Unit> action;

    public ActionLongClickListener(final Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final Function0 function0 = action;
        Intrinsics.checkNotNullParameter(function0, "$action");
        function0.invoke();
        return true;
    }
}
