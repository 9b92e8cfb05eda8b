package popupui.soldania;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

public final class SelectionFlagObserver implements Observer {
    public final int kind;
    public final MediatorLiveData mediator;
    public final SoldaNiaResultsViewModel viewModel;

    public SelectionFlagObserver(MediatorLiveData mediator, SoldaNiaResultsViewModel soldaNiaResultsViewModel, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.viewModel = soldaNiaResultsViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 recomputes the selection flag on a list change. Any other kind rebuilds the
        // selected sections when the flag changes. Incoming values are otherwise ignored.
        switch (this.kind) {
            case 0:
                MutableLiveData target = this.mediator;
                SoldaNiaResultsViewModel soldaNiaResultsViewModel = this.viewModel;
                List list = (List) obj;
                ce.j_2.e(target, "$this_apply");
                ce.j_2.e(soldaNiaResultsViewModel, "this$0");
                target.k(SoldaNiaResultsViewModel.access$hasSelection(soldaNiaResultsViewModel));
                return;
            default:
                MutableLiveData target2 = this.mediator;
                SoldaNiaResultsViewModel soldaNiaResultsViewModel2 = this.viewModel;
                Boolean bool = (Boolean) obj;
                ce.j_2.e(target2, "$this_apply");
                ce.j_2.e(soldaNiaResultsViewModel2, "this$0");
                target2.k(SoldaNiaResultsViewModel.access$selectSections(soldaNiaResultsViewModel2));
                return;
        }
    }
}
