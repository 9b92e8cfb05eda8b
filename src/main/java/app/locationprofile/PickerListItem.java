/*
 * Abstract base for picker list rows that only forwards its scope and application to
 * ScopedListItem, which takes the two in the reverse order.
 */
package app.locationprofile;

import android.app.Application;

import kotlinx.coroutines.CoroutineScope;

import app.ui.ScopedListItem;

public abstract class PickerListItem extends ScopedListItem {

    public PickerListItem(
            CoroutineScope coroutineScope,
            Application application
    ) {
        super(application,
                coroutineScope
        );
    }
}
