package popup.details;

import com.esri.fieldmaps.R;

/**
 * Divider row between two groups of the popup details list; it shows nothing but the line.
 */
final public class DividerState implements PopupSectionItem, ItemLayoutProvider {
	public DividerState() {
		super();
	}

	@Override final public int layoutId() {
		return R.layout.popup_detail_separator;
	}

	@Override final public int getLayoutResId() {
		return layoutId();
	}
}
