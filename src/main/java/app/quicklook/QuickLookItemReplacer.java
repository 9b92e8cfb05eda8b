/*
 * A one-argument callback bound to a fragment and a list position: given an item, it stores it at
 * that position in the fragment's view model list, then has the view model refresh its title for
 * that position.
 */
package app.quicklook;

import com.esri.utilities.attachments.QuickLookFragment;
import com.esri.utilities.attachments.QuickLookItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuickLookItemReplacer extends Lambda implements Function1 {
    public final QuickLookFragment fragment;
    public final int index;

    public QuickLookItemReplacer(QuickLookFragment fragment, int index) {
        super(1);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        QuickLookItem item = (QuickLookItem) obj;
        // A null argument fails here, reported under the name "it", before the list is touched.
        Intrinsics.checkNotNullParameter(item, "it");
        int i = QuickLookFragment.DEFAULT_PAGE;
        QuickLookViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        List list = viewModel.items;
        int i2 = index;
        // List.set needs an index from 0 to size minus 1; an out-of-range index throws before the
        // title update runs.
        list.set(i2, item);
        viewModel.updateTitle(i2);
        return Unit.INSTANCE;
    }
}
