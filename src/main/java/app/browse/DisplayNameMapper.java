/*
 * Maps a data-item capability to its localised display name, so MapItem can use it as the label
 * function when it joins capabilities into one string.
 */
package app.browse;

import android.app.Application;

public final class DisplayNameMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Application application;

    @Override
    public final Object invoke(Object value) {
        final app.offline2.DataItem.Capability it = (app.offline2.DataItem.Capability) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Looks the name up through the application's resources, so the text follows the current
        // locale; an unknown string id makes getString throw.
        final String string = this.application.getResources().getString(it.getDisplayNameId());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "application.resources.getString(it.displayNameId)");
        return string;
    }

    public DisplayNameMapper(final Application application) {
        super(1);
        this.application = application;
    }
}
