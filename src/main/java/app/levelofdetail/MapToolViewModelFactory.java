/*
 * Creates view models from a one-shot handoff in a SelectionHolder. Type 0 yields a
 * MapToolViewModel that wraps the selected DownloadMapAreaViewModel, and any other type yields a
 * LegendViewModel. The holder is cleared after each creation.
 */
package app.levelofdetail;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.browse3.DownloadMapAreaViewModel;
import app.legend.LegendViewModel;

import kotlin.jvm.internal.Intrinsics;

import selection.SelectionHolder;

public final class MapToolViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final SelectionHolder segue;
    public final int type;

    public MapToolViewModelFactory(Application application, SelectionHolder segue, int type) {
        this.type = type;
        if (type != 1) {
            Intrinsics.checkNotNullParameter(segue, "mapToolSegue");
            this.application = application;
            this.segue = segue;
        } else {
            Intrinsics.checkNotNullParameter(segue, "mapToolSegue");
            this.application = application;
            this.segue = segue;
        }
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (type) {
            case 0: {
                // The cast fails with ClassCastException if the selected object is not a
                // DownloadMapAreaViewModel.
                MapToolViewModel result = new MapToolViewModel(application, (DownloadMapAreaViewModel) segue.getSelected());
                // Clearing comes after construction, so the new view model receives the selection
                // before the holder is reset.
                segue.clearSelected();
                return result;
            }
            default: {
                LegendViewModel result = new LegendViewModel(application, segue.getSelected());
                segue.clearSelected();
                return result;
            }
        }
    }
}
