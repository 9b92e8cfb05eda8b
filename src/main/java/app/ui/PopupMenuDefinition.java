/*
 * Value types describing a popup menu: its items, the view it anchors to and an optional dismissal
 * callback. Each item holds a title, an enabled flag, a separator flag and an optional action.
 * Both classes compare, hash and print over all their fields; items, anchor and title are checked
 * non-null, while the callbacks may be null.
 */
package app.ui;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PopupMenuDefinition {

    public final List<Item> items;
    public final View anchor;
    public final Function0<Unit> onDismissed;

    public PopupMenuDefinition(final List<Item> items,
                               final View anchor,
                               final Function0<Unit> onDismissed) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(anchor, "anchor");
        this.items = items;
        this.anchor = anchor;
        this.onDismissed = onDismissed;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PopupMenuDefinition)) {
            return false;
        }
        final PopupMenuDefinition other = (PopupMenuDefinition) obj;
        if (!Intrinsics.areEqual(items, other.items)) return false;
        if (!Intrinsics.areEqual(anchor, other.anchor)) return false;
        // Callbacks compare with their own equals, which is identity unless overridden, so two
        // definitions built with separately created lambdas are unequal.
        return Intrinsics.areEqual(onDismissed, other.onDismissed);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash with a null onDismissed counted as 0; the int arithmetic
        // simply wraps on overflow.
        return ((((items.hashCode() * 31) + anchor.hashCode()) * 31) +
                (onDismissed == null ? 0 : onDismissed.hashCode()));
    }

    @Override
    public final String toString() {
        return "PopupMenuDefinition(items=" +
               items +
               ", anchor=" +
               anchor +
               ", onDismissed=" +
               onDismissed +
               ")";
    }

    public static final class Item {

        public final String title;
        public final boolean isEnabled;
        public final boolean hasSeparator;
        public final Function0<Unit> action;

        public Item(final String title, final boolean isEnabled, final boolean hasSeparator,
                    final Function0<Unit> action) {
            super();
            // Only the title is checked for null; a null action is allowed and hashes as 0.
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.isEnabled = isEnabled;
            this.hasSeparator = hasSeparator;
            this.action = action;
        }

        /**
         * Not usable: always throws.
         */
        public Item() {
            throw null;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Item)) return false;
            final Item other = (Item) obj;
            if (!Intrinsics.areEqual(title, other.title)) return false;
            if (isEnabled != other.isEnabled) return false;
            if (hasSeparator != other.hasSeparator) return false;
            return Intrinsics.areEqual(action, other.action);
        }

        @Override
        public final int hashCode() {
            // For a title hashing to h, enabled, with no separator and a null action, this gives
            // ((h*31+1)*31+0)*31+0 = h*29791+961.
            return ((((((title.hashCode() * 31) + (isEnabled ? 1 : 0)) * 31) +
                    (hasSeparator ? 1 : 0)) * 31) + (action == null ? 0 : action.hashCode()));
        }

        @Override
        public final String toString() {
            return "Item(title=" +
                   title +
                   ", isEnabled=" +
                   isEnabled +
                   ", hasSeparator=" +
                   hasSeparator +
                   ", action=" +
                   action +
                   ")";
        }
    }
}
