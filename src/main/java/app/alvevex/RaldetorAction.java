/*
 * Closed set of raldetor action kinds. There are three stateless singletons, compared by identity,
 * and UnknownAction, which keeps the raw action string and is compared by value.
 */
package app.alvevex;

import kotlin.jvm.internal.Intrinsics;

public abstract class RaldetorAction {

    public static final class ShowAction extends RaldetorAction {
        public static final ShowAction INSTANCE = new ShowAction();
    }

    public static final class HideAction extends RaldetorAction {
        public static final HideAction INSTANCE = new HideAction();
    }

    public static final class SkipAction extends RaldetorAction {
        public static final SkipAction INSTANCE = new SkipAction();
    }

    public static final class UnknownAction extends RaldetorAction {
        public final String action;

        public UnknownAction(String action) {
            this.action = action;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UnknownAction)) {
                return false;
            }
            UnknownAction other = (UnknownAction) o;
            if (!Intrinsics.areEqual(action, other.action)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return action.hashCode();
        }

        @Override
        public final String toString() {
            // Example: UnknownAction("x") prints as "Unknown(action=x)".
            return new StringBuilder("Unknown(action=").append(action).append(")").toString();
        }
    }
}
