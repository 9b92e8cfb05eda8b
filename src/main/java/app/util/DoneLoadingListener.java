package app.util;

import app.browse.BrowseFragment;

/**
 * The R8 group of Runnables posted when a screen's loading is done; kind picks the body. Only the
 * kind that the code posts is here.
 */
public final class DoneLoadingListener implements Runnable {
    public final int kind;
    public final Object target;

    public DoneLoadingListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // kind 6: the browse list laid out the results of the pending query; the query is no
            // longer pending.
            default:
                ((BrowseFragment) this.target).queryPending = false;
                return;
        }
    }
}
