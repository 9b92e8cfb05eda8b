/*
 * Handles the choice of a related-record item from the details popup by handing the item to the
 * fragment's selection handling.
 */
package popup.details;

import app.relatedrecords.LayerItemModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final public class ItemClickHandler extends Lambda implements Function1 {
	/**
	 * Despite its name, this holds the details fragment, which receives the selection.
	 */
	final public PopupDetailsFragment viewModel;
	public ItemClickHandler(PopupDetailsFragment $viewModel) {
		super(1);
		viewModel = $viewModel;
	}
	
	@Override final public Object invoke(Object o) {
		LayerItemModel it = (LayerItemModel)o;
		// Rejects a null item before it reaches the selection handler.
		Intrinsics.checkNotNullParameter(it, "item");
		PopupDetailsFragment.handleSelectionChange(viewModel, it);
		return Unit.INSTANCE;
	}
}
