/*
 * Popup details list entry for a section header, carrying its title and the header layout.
 */
package popup.details;

import com.esri.fieldmaps.R;

final public class HeaderItem implements PopupSectionItem, ItemLayoutProvider {
	/**
	 * Header text; this class only stores it.
	 */
	final public String title;
	public HeaderItem(String $title) {
		super();
		title = $title;
	}
	
	@Override final public int layoutId() {
		return R.layout.popup_details_header;
	}

	@Override final public int getLayoutResId() {
		return layoutId();
	}
}
