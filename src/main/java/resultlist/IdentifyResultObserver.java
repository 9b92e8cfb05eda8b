/*
 * Fragment-side LiveData observer whose behaviour is picked by the mode given at construction. In
 * mode 0 it forwards each new IdentifySections holder into the view model's currentResults. In
 * every other mode it treats the value as a position fix and refreshes the distance summary of
 * each identify result row the adapter currently shows.
 */
package resultlist;

import android.content.res.Resources;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.editing.CoroutineLauncher;
import app.identify2.IdentifySections;
import app.location2.PositionFix;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IdentifyResultObserver implements Observer {
    public final int mode;
    public final IdentifyResultListFragment fragment;

    public IdentifyResultObserver(IdentifyResultListFragment identifyResultListFragment, int i) {
        this.mode = i;
        this.fragment = identifyResultListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IdentifyResultListFragment fragment = this.fragment;
        switch (this.mode) {
            // Forwarding into currentResults is what lets the sections observer attached there
            // switch to the new holder.
            case 0: {
                IdentifySections identifySections = (IdentifySections) obj;
                int i = IdentifyResultListFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().currentResults.setValue(identifySections);
                return;
            }
            // Any mode other than 0 lands here, so the observed LiveData must emit PositionFix
            // values.
            default: {
                PositionFix locationFix2 = (PositionFix) obj;
                int i = IdentifyResultListFragment.CLASS_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ListAdapter resultAdapter = fragment.resultAdapter;
                if (resultAdapter == null) {
                    // The adapter is set up with the view; an update arriving before that ends in
                    // an uninitialized-property exception.
                    Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
                    throw null;
                }
                List currentList = resultAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "resultAdapter.currentList");
                Iterable iterable = (Iterable) currentList;
                ArrayList arrayList = new ArrayList();
                // The adapter list can mix row types. Only IdentifyResultItem rows carry a
                // distance summary, so the others are filtered out before updating.
                for (Object next : iterable) {
                    IdentifyResultItem item;
                    if (next instanceof IdentifyResultItem) {
                        item = (IdentifyResultItem) next;
                    } else {
                        item = null;
                    }
                    if (item != null) {
                        arrayList.add(item);
                    }
                }
                for (IdentifyResultItem identifyResultItem : (ArrayList<IdentifyResultItem>) arrayList) {
                    Resources resources = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    Geometry geometry = identifyResultItem.geometry;
                    // Rows without geometry keep whatever summary they had. For example, of three
                    // rows where one has no geometry, only two get a new distance.
                    if (geometry == null) {
                        continue;
                    }
                    identifyResultItem.summary.setValue(CoroutineLauncher.formatDistance(resources, locationFix2, geometry));
                }
                return;
            }
        }
    }
}
