/*
 * Describes a settings section header by its title resource id alone.
 */
package app.profile;

public final class SettingSectionItem extends SettingItem {
    public SettingSectionItem(int titleResourceId) {
        super();
        this.title = titleResourceId;
    }

    public final int title;

    @Override
    public final String toString() {
        return "SettingSectionItem(title=" + this.title + ")";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.title);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Headers with the same title resource compare equal even when they are different
            // instances.
            return other instanceof SettingSectionItem && this.title == ((SettingSectionItem) other).title;
        }
        return true;
    }
}
