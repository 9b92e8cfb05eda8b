/*
 * Maps a selected flag to a font string resource: true gives the selected floor-picker font, false
 * the normal one.
 */
package app.melriria;

import com.esri.fieldmaps.R;

import androidx.arch.core.util.Function;

public final class FloorFontMapper<I, O> implements Function {
    @Override
    public final Object apply(Object o1) {
        return ((Boolean) o1).booleanValue() ? R.string.floor_picker_text_font_selected
                : R.string.floor_picker_text_font;
    }
}
