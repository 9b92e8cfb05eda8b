/*
 * Maps a position quality text to true when it equals the localized "poor" label, so that label
 * can drive a boolean flag.
 */
package app.quavefen;

import com.esri.fieldmaps.R;

import app.util2.ContextUtils;

import androidx.arch.core.util.Function;

public final class PositionQualityMatcher<I, O> implements Function {

    public final QuaveFenViewModel viewModel;

    public PositionQualityMatcher(QuaveFenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object str) {
        // Exact, case-sensitive comparison with the current locale's string; a null input throws
        // on the cast call.
        return Boolean.valueOf(((String) str).equals(ContextUtils.getContext(this.viewModel).getString(R.string.ips_details_position_quality_poor)));
    }
}
