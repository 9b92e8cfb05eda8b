/*
 * Supplies the title of a view model's entry when invoked. It serves as the initializer of that
 * view model's lazy title, so the title is read once, on first access.
 */
package app.legend;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LegendEntryTitleLambda extends Lambda implements Function0 {

    public final LegendEntryViewModel owner;

    public LegendEntryTitleLambda(LegendEntryViewModel legendEntryViewModel) {
        super(0);
        this.owner = legendEntryViewModel;
    }

    @Override
    public final Object invoke() {
        return this.owner.entry.getTitle();
    }
}
