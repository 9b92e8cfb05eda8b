/*
 * Cleans up when the related-records popup menu closes. For each menu entry, it stops observing
 * the item's expanded state, drops the references held by its ActionState, and then empties the
 * shared list.
 */
package popup.details;

import android.widget.PopupWindow;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

final public class MenuDismissHandler implements PopupWindow.OnDismissListener {
	final public List helpers;
	/**
	 * The list is the same one PopupMenuLauncher filled, so clearing it here also empties the
	 * launcher's copy.
	 */
	public MenuDismissHandler(ArrayList $helpers) { helpers = $helpers; }
	@Override final public void onDismiss() {
		final var helpers = this.helpers;
		Intrinsics.checkNotNullParameter(helpers, "$helpers");
		for( var helper : helpers ) {
			final var it = (PopupDetailsFragment.ActionState)helper;
			final var pendingFeature = it.pendingFeature;
			if( pendingFeature != null ) {
				final LiveData liveData = pendingFeature.expanded;
				// Removes the observer that PopupMenuLauncher registered, so the item no longer
				// updates a menu that is gone.
				if( liveData != null ) liveData.removeObserver(it.clickListener);
			}
			
			// The references are cleared so the state object no longer holds the item or the menu
			// item.
			it.pendingFeature = null;
			it.menuItem = null;
		}
		
		// Clearing the list makes a second dismiss a no-op.
		helpers.clear();
	}
}
