/*
 * Describes a tappable settings row by its title resource, an observable subtitle and a click
 * action, with equality over all three.
 */
package app.profile;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingRowItem extends SettingItem {
    public SettingRowItem(int titleResourceId, LiveData<String> subtitle, Function0<Unit> onClicked) {
        super();
        this.title = titleResourceId;
        this.subtitle = subtitle;
        this.onClick = onClicked;
    }

    public final int title;
    /**
     * The subtitle may be null; hashCode and equals both treat null as a valid value.
     */
    public final LiveData<String> subtitle;
    public final Function0<Unit> onClick;

    @Override
    public final String toString() {
        return "SettingItem(title=" + this.title + ", subtitle=" + this.subtitle + ", onClick=" + this.onClick + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is ((title hash * 31) + subtitle hash, or 0 when null) * 31 + onClick hash. For
        // example, title 7 with no subtitle and onClick hash 5 gives (7*31 + 0)*31 + 5 = 6732.
        int result = Integer.hashCode(this.title) * 31;
        LiveData<String> liveData = this.subtitle;
        int hashCode = (result + (liveData != null ? liveData.hashCode() : 0)) * 31;
        return this.onClick.hashCode() + hashCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SettingRowItem) {
                SettingRowItem settingItem = (SettingRowItem) other;
                // Rows are equal only when title, subtitle and action all match. Since LiveData
                // and lambdas are usually compared by identity, two rows built separately are
                // normally unequal.
                if (!(this.title == settingItem.title) || !Intrinsics.areEqual(this.subtitle, settingItem.subtitle) || !Intrinsics.areEqual(this.onClick, settingItem.onClick)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
