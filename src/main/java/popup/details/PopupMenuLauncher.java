/*
 * Opens related records from a clicked view. With exactly one related item, the item is selected
 * at once. With any other count, a popup menu is built with one entry per item, and each entry
 * observes its item's expanded state through an ActionState. The menu is shown centred on the
 * clicked view, and MenuDismissHandler undoes the observers when it closes.
 */
package popup.details;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.lifecycle.LifecycleOwner;

import app.map.MenuItemClickListener;
import app.relatedrecords.LayerItemModel;
import com.esri.fieldmaps.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

final public class PopupMenuLauncher extends Lambda implements Function1 {
	final public List<LayerItemModel> helpers;
	final public Context context;
	final public PopupDetailsFragment viewModel;
	public PopupMenuLauncher(ArrayList $helpers, Context $context, PopupDetailsFragment $viewModel) {
		super(1);
		helpers = $helpers;
		context = $context;
		viewModel = $viewModel;
	}
	
	@Override final public Object invoke(Object $v) {
		final var v = (View)$v;
		var feature = viewModel;
		var onMenuItemClick = new ItemClickHandler(feature);
		var helpers = this.helpers;
		// A single item skips the menu entirely, so no observers or states are created.
		if( helpers.size() == 1 ) {
			onMenuItemClick.invoke(helpers.get(0));
		} else {
			final var states = new ArrayList<PopupDetailsFragment.ActionState>();
			final var menu = new MenuBuilder(context);
			int i = 0;
			for( final LayerItemModel it : helpers ) {
				// Menu ids are the item positions, starting at 0. The overflow check guards the
				// counter if it ever wraps negative.
				int index = i;
				i++;
				if( index < 0 ) CollectionsKt.throwIndexOverflow();
				final var menuItem = (MenuItemImpl)menu.add(0, index, 0, it.title);
				// Each entry's click listener passes its own item to the same ItemClickHandler.
				menuItem.setOnMenuItemClickListener(new MenuItemClickListener(1, onMenuItemClick, it));
				final var actionState = new PopupDetailsFragment.ActionState();
				// Observers are tied to the fragment's view lifecycle, so they also end when that
				// view is destroyed.
				LifecycleOwner owner = feature.getViewLifecycleOwner();
				actionState.pendingFeature = it;
				actionState.menuItem = menuItem;
				it.expanded.observe(owner, actionState.clickListener);
				states.add(actionState);
			}
			
			// Applies the offset-bottom popup menu style to the menu.
			var wrapper = new ContextThemeWrapper(context, R.style.popupMenuStyle_Offset_Bottom);
			if( v != null ) {
				// The helper is created and shown only when a view was passed.
				final var popupHelper = new MenuPopupHelper(wrapper, menu, v, false, R.attr.popupMenuStyle, 0);
				// Receives the list of states so that dismissing the menu removes every observer
				// registered above.
				popupHelper.setOnDismissListener(new MenuDismissHandler(states));
				popupHelper.setGravity(Gravity.CENTER);
				// tryShow returns false when the helper cannot open the menu, and that case is
				// raised as an IllegalStateException.
				if( !popupHelper.tryShow() ) {
					var e = "MenuPopupHelper cannot be used without an anchor";
					throw new IllegalStateException(e);
				}
			}
		}
		
		return Unit.INSTANCE;
	}
}
