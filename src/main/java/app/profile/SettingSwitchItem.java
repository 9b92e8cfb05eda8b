/*
 * List item for an on/off setting. It has a fixed title resource, a LiveData holding the checked
 * state, and a subtitle that is always null through the usable constructor. equals, hashCode and
 * toString are all built from these three fields.
 */
package app.profile;

import com.esri.fieldmaps.R;

public final class SettingSwitchItem extends SettingItem {
    public final int titleRes;
    /**
     * Equality compares the LiveData objects themselves, not the Boolean they hold, so two items
     * sharing a checked value but using different LiveData instances are unequal.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> isChecked;
    public final String subtitle;

    public SettingSwitchItem(androidx.lifecycle.MutableLiveData isChecked) {
        this.titleRes = R.string.auto_sync_title;
        this.isChecked = isChecked;
        this.subtitle = null;
    }

    // Not meant to be called; always throws.
    public SettingSwitchItem() {
        super();
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingSwitchItem)) {
            return false;
        }
        SettingSwitchItem settingSwitchItem = (SettingSwitchItem) other;
        if (this.titleRes != settingSwitchItem.titleRes || !Intrinsics.areEqual(this.isChecked, settingSwitchItem.isChecked) || !Intrinsics.areEqual(this.subtitle, settingSwitchItem.subtitle)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash combines the fields as ((titleRes hash × 31) + isChecked hash) × 31 + subtitle
        // hash, with 0 for a null subtitle. For example, titleRes 1 and an isChecked hash of 2
        // give (31 + 2) × 31 = 1023.
        int hash = ((Integer.hashCode(this.titleRes) * 31) + this.isChecked.hashCode()) * 31;
        String str = this.subtitle;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // Prints the numeric resource id under the label title, not the resolved string.
        StringBuilder builder = new StringBuilder("SettingSwitchItem(title=").append(this.titleRes).append(", isChecked=").append(this.isChecked).append(", subtitle=");
        return builder.append(this.subtitle).append(")").toString();
    }

    /**
     * Inside this class, this nested class takes the place of the Kotlin Intrinsics. It forwards
     * areEqual, which is true for two nulls and otherwise uses first.equals(second).
     */
    private static final class Intrinsics {
        private Intrinsics() {
        }

        static boolean areEqual(Object first, Object second) {
            return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
        }
    }
}
