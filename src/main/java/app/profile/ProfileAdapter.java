/*
 * Picks a row layout for each profile setting item by its concrete type, and uses the layout id
 * itself as the view type, so the data-binding adapter inflates the matching layout.
 */
package app.profile;

import app.ui.DataBindingListAdapter;

import com.esri.fieldmaps.R;

public final class ProfileAdapter extends DataBindingListAdapter<SettingItem> {
    public ProfileAdapter(androidx.lifecycle.LifecycleOwner owner) {
        super(owner, 2);
    }

    @Override
    public final int getItemViewType(int i) {
        SettingItem settingItem = getItem(i);
        if (settingItem instanceof UserProfileItem) {
            return R.layout.profile_item;
        }
        if (settingItem instanceof SettingRowItem) {
            return R.layout.profile_setting_item;
        }
        if (settingItem instanceof SettingSectionItem) {
            return R.layout.profile_setting_section;
        }
        if (settingItem instanceof SeparatorItem) {
            return R.layout.profile_separator;
        }
        if (settingItem instanceof SettingSwitchItem) {
            return R.layout.profile_item_switch;
        }
        // Any SettingItem subtype not matched above throws, so a new item kind needs its own
        // branch here.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
