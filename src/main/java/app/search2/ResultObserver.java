/*
 * One observer class serves three sources of a MediatorLiveData, chosen by kind. Kind 1, a String
 * change, rebuilds the favorites section. Kind 0 and every other value, both Section changes,
 * recombine all sections. In every branch the new value comes from the owner's state, not from the
 * emitted object, and is set on the target.
 */
package app.search2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {
    public final int kind;
    public final MediatorLiveData target;
    public final PlaceSearchViewModel owner;

    public ResultObserver(MediatorLiveData mediatorLiveData, PlaceSearchViewModel placeSearchViewModel, int i) {
        this.kind = i;
        this.target = mediatorLiveData;
        this.owner = placeSearchViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // For example, kind 2 falls to default and behaves exactly like kind 0.
        switch (this.kind) {
            case 0:
                Section section = (Section) obj;
                Intrinsics.checkNotNullParameter(this.target, "$this_apply");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // setValue must be called on the main thread, as LiveData requires.
                this.target.setValue(this.owner.combineSections());
                return;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(this.target, "$this_apply");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.target.setValue(this.owner.assembleFavoritesSection());
                return;
            default:
                Section otherSection = (Section) obj;
                Intrinsics.checkNotNullParameter(this.target, "$this_apply");
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                this.target.setValue(this.owner.combineSections());
                return;
        }
    }
}
