/*
 * Describes a directions target by title, icon and overflow preference, and turns it into an
 * ActionItem whose selection handler calls onSelected. Subclasses such as
 * DirectionsActionWithNavigator supply the behavior by overriding onSelected.
 */
package directions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.actions.ActionItem;
import app.actions.ActionVisibility;

/**
 * A selectable directions target.
 */
public class DirectionsAction {
    public final String title;
    public final Drawable icon;
    public final ActionVisibility overflowPreference;

    public DirectionsAction(String title, Drawable icon, ActionVisibility overflowPreference) {
        Intrinsics.checkNotNullParameter(overflowPreference, "overflowPreference");
        this.title = title;
        this.icon = icon;
        this.overflowPreference = overflowPreference;
    }

    /**
     * The handler executed when the action is selected.
     */
    public void onSelected(Context context) {
        throw null;
    }

    public final ActionItem toAction(Context context) {
        return new ActionItem(
            this.title,
            this.icon,
            this.overflowPreference,
            null,
            null,
            (it) -> {
                final View view = (View)it;
                this.onSelected(context);
                return Unit.INSTANCE;
            });
    }
}
