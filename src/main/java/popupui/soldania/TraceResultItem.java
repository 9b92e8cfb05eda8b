/*
 * List item built from one trace function output: its name becomes the title and its value the
 * subtitle, both read once at construction, while context and scope go to the base item.
 */
package popupui.soldania;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import app.soldania.TraceFunctionOutput;

import app.ui.ScopedListItem;

public final class TraceResultItem extends ScopedListItem {
    public final String subtitle;
    public final String title;

    public TraceResultItem(TraceFunctionOutput traceFunctionOutput, CoroutineScope coroutineScope, Context context) {
        super(context, coroutineScope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(traceFunctionOutput, "traceFunction");
        this.title = traceFunctionOutput.name;
        this.subtitle = traceFunctionOutput.value;
    }
}
