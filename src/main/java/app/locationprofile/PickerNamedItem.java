/*
 * Picker row that carries a single string: the third constructor argument, listItemScope, becomes
 * name, and the other two go to PickerListItem.
 */
package app.locationprofile;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;

public final class PickerNamedItem extends PickerListItem {

    public final String name;

    public PickerNamedItem(CoroutineScope fieldViewModelChain, Application scope, String listItemScope) {
        super(fieldViewModelChain, scope);
        this.name = listItemScope;
    }
}
