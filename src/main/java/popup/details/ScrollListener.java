package popup.details;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.BaseRecyclerBinding;
import bottomsheet.ElevationUpdater;

/**
 * Shows the container's header shadow once the details list is scrolled away from its top; with
 * no header (the fragment detached or the view missing) a scroll changes nothing.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final BaseRecyclerBinding binding;
    public final ConstraintLayout header;

    public ScrollListener(BaseRecyclerBinding binding, ConstraintLayout header) {
        this.binding = binding;
        this.header = header;
    }

    @Override
    public final void onScrollChanged() {
        ConstraintLayout header = this.header;
        if (header != null) {
            new ElevationUpdater(this.binding.recyclerView, header, header.getContext()).invoke();
        }
    }
}
