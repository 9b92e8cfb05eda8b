/*
 * Result of a single-choice dialog: either a choice made, carrying the dialog and the clicked
 * position, or a shared cancelled marker. ChoiceMade has value equality over both fields, while
 * ChoiceCancelled has no equals override, so it matches only itself and callers compare against
 * INSTANCE.
 */
package app.picker;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogChoice {
    public static final class ChoiceMade extends DialogChoice {
        public final DialogInterface dialog;
        public final int which;

        public ChoiceMade(DialogInterface dialog, int which) {
            super();
            this.dialog = dialog;
            this.which = which;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DialogChoice.ChoiceMade)) {
                return false;
            }
            DialogChoice.ChoiceMade choiceMade = (DialogChoice.ChoiceMade) other;
            if (!Intrinsics.areEqual(dialog, choiceMade.dialog)) {
                return false;
            }
            return which == choiceMade.which;
        }

        @Override
        public final int hashCode() {
            // dialog is hashed directly, so a ChoiceMade with a null dialog throws here.
            int result = dialog.hashCode() * 31;
            return Integer.hashCode(which) + result;
        }

        @Override
        public final String toString() {
            return "Choice(dialog=" + dialog + ", which=" + which + ")";
        }
    }

    public static final class ChoiceCancelled extends DialogChoice {
        public static final DialogChoice.ChoiceCancelled INSTANCE = new DialogChoice.ChoiceCancelled();
    }
}
