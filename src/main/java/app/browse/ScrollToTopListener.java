/*
 * Click handler that returns the browse grid to its first item, animating when the list is close
 * to the top and jumping when it is far.
 */
package app.browse;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.AbstractOfflineListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopListener implements View.OnClickListener
{
    public final GridLayoutManager layoutManager;
    public final AbstractOfflineListBinding binding;
    
    public ScrollToTopListener(final GridLayoutManager layoutManager, final AbstractOfflineListBinding binding) {
        this.layoutManager = layoutManager;
        this.binding = binding;
    }
    
    @Override
    public final void onClick(final View view) {
        final GridLayoutManager layoutManager = this.layoutManager;
        Intrinsics.checkNotNullParameter(layoutManager, "$layoutManager");
        final AbstractOfflineListBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION, -1, for an empty list,
        // which is below 50 and so takes the smooth path.
        final int firstVisible = layoutManager.findFirstVisibleItemPosition();
        final RecyclerView recyclerView = binding.recyclerView;
        // Animate only when the list is near the top; otherwise jump.
        if (firstVisible < 50) {
            // Example: first visible position 12 scrolls smoothly to 0, while position 300 jumps
            // straight there without animating through every row.
            recyclerView.smoothScrollToPosition(0);
        }
        else {
            recyclerView.scrollToPosition(0);
        }
    }
}
