package app.editing;

import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.data.ContingentValue;

/** Helpers of the editing screens over runtime values. */
public final class EditingExtensions {
    private EditingExtensions() {
    }

    /**
     * The key under which the value picker adds up the scores of one contingent value: a coded value by its code, a
     * range by its bounds; any and null values have none (they are not scored).
     */
    public static String contingentValueKey(ContingentValue value) {
        if (value instanceof ContingentCodedValue) {
            Object code = ((ContingentCodedValue) value).getCodedValue().getCode();
            return code != null ? "code:" + code : null;
        }
        if (value instanceof ContingentRangeValue) {
            ContingentRangeValue range = (ContingentRangeValue) value;
            return "range:" + range.getMinValue() + ":" + range.getMaxValue();
        }
        return null;
    }
}
