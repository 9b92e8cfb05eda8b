/*
 * Popup details list entry for the error row, pointing at the errors item layout and holding a
 * no-argument callback.
 */
package popup.details;

import com.esri.fieldmaps.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final public class ErrorItemLayout implements PopupSectionItem, ItemLayoutProvider {
	/**
	 * Action for the error row, supplied by whoever builds the item; this class only stores it.
	 */
	final public Function0<Unit> callback;
	public ErrorItemLayout(Function0<Unit> $callback) {
		super();
		callback = $callback;
	}
	
	@Override final public int layoutId() {
		return R.layout.popup_details_errors_item;
	}

	/**
	 * Both layout accessors return the same resource, so either interface gives one answer.
	 */
	@Override final public int getLayoutResId() {
		return layoutId();
	}
}
