package callbacks;

import androidx.recyclerview.widget.ListAdapter;

import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

/**
 * The R8 group of the list commit callbacks (run once a submitted list is shown); kind picks the
 * case. Only case 11 is named in the tree: CallbackObserver case 8, after the identify results'
 * rows are committed, with the results screen and its adapter. What that case did after the commit
 * stands nowhere, and nothing constructs CallbackObserver case 8 (the results screen shows its
 * sections itself), so the commit is followed by nothing here.
 */
public final class ListCommitCallback implements Runnable {
    public final int kind;
    public final IdentifyResultListFragment fragment;
    public final ListAdapter adapter;

    public ListCommitCallback(int kind, IdentifyResultListFragment fragment, ListAdapter adapter) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
    }
}
