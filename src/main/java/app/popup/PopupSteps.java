/*
 * Builds a text animation of two bold dashes. One dash at a time fades through five grey shades
 * and back, while the other dash stays at the first shade. Each frame is an HTML string parsed
 * into a Spanned and wrapped as a TextFrameSequence frame. The whole sequence is built once, on
 * the first getSteps call.
 */
package app.popup;

import android.text.Spanned;

import app.ui.TextFrameSequence;


import java.util.ArrayList;
import java.util.List;

public final class PopupSteps {
    /**
     * Index 0 is the resting shade shown by the inactive dash. The other entries form the fade
     * path.
     */
    public static final List<String> dashColors = kotlin.collections.CollectionsKt.listOf(new String[]{"#BDC3C7", "#A6ACAF", "#909497", "#797D7F", "#626567"});
    public static final kotlin.Lazy steps;

    static {
        StepsInitializer initializer = StepsInitializer.INSTANCE;
        // kotlin.lazy defaults to synchronized mode, so concurrent first calls to getSteps still
        // build the frames only once.
        steps = kotlin.LazyKt.lazy(initializer);
    }

    public static String createDashHtml(int activeIndex, int colorIndex) {
        StringBuilder sb2 = new StringBuilder();
        for (int i10 = 0; i10 < 2; i10++) {
            List colors = PopupSteps.dashColors;
            // For example, activeIndex 1 and colorIndex 3 give the first dash #BDC3C7 and the
            // second #797D7F. An activeIndex outside 0..1 leaves both dashes at index 0. A
            // colorIndex outside 0..4 makes get throw.
            sb2.append("<font color='" + (i10 == activeIndex ? (String) colors.get(colorIndex) : (String) colors.get(0))
                    + "'><b>-</b></font>");
        }
        return sb2.toString();
    }

    public static TextFrameSequence getSteps() {
        return (TextFrameSequence) steps.getValue();
    }

    // For each dash, steps through the shades forward and then back again.
    public static ArrayList buildSteps(kotlin.jvm.functions.Function1 onStep) {
        ArrayList frames = new ArrayList<>();
        for (int i2 = 0; i2 < 2; i2++) {
            List<String> colors = PopupSteps.dashColors;
            int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(colors);
            // The forward pass covers indices 0 to 3 and the backward pass 4 down to 1, so no
            // shade repeats where the passes meet. That is 8 frames per dash and 16 in all.
            for (int i3 = 0; i3 < lastIndex; i3++) {
                // onStep may rewrite each HTML string before parsing. Flag 0 is
                // HtmlCompat.FROM_HTML_MODE_LEGACY.
                Spanned spanned = androidx.core.text.HtmlCompat.fromHtml((String) onStep.invoke(createDashHtml(i2, i3)), 0);
                frames.add(new TextFrameSequence.Frame(spanned));
            }
            for (int w10 = kotlin.collections.CollectionsKt.getLastIndex(colors); w10 > 0; w10--) {
                Spanned spanned = androidx.core.text.HtmlCompat.fromHtml((String) onStep.invoke(createDashHtml(i2, w10)), 0);
                frames.add(new TextFrameSequence.Frame(spanned));
            }
        }
        return frames;
    }

    public static final class StepsInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final StepsInitializer INSTANCE = new StepsInitializer();

        public StepsInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ArrayList frames = PopupSteps.buildSteps(IdentityMapper.INSTANCE);
            return new TextFrameSequence(frames);
        }
    }
}
