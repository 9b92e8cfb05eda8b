package popup.details;

import androidx.lifecycle.LiveData;

import app.ui.TextFrameSequence;
import com.esri.fieldmaps.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Attribute row of the popup details list: the field's label, its value (the loading frames run
 * in its place while the value is still being evaluated) and what a tap on the row does.
 */
final public class HeaderViewModel implements PopupSectionItem, ItemLayoutProvider {
	final public String title;
	final public LiveData<CharSequence> value;
	final public LiveData<TextFrameSequence> valueFrames;
	final public Function0<Unit> clickAction;
	public HeaderViewModel(String $title, LiveData<CharSequence> $value, LiveData<TextFrameSequence> $valueFrames, Function0<Unit> $clickAction) {
		super();
		title = $title;
		value = $value;
		valueFrames = $valueFrames;
		clickAction = $clickAction;
	}

	@Override final public int layoutId() {
		return R.layout.popup_details_attribute_item;
	}

	@Override final public int getLayoutResId() {
		return layoutId();
	}
}
