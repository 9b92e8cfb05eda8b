package app.basemaps;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.i0_2;

import app.extensions.ViewModelScopeKt;

import ce.x_2;

import app.velmeza.AttributePopupField;
import app.velmeza.AttributePopupViewModel;

import java.util.List;

import kotlinx.coroutines.g1_2;

import app.editing.CoroutineLauncher;

/**
 * Observer shared by two owners; $r8$classId selects the basemaps branch (0) or the attribute
 * popup branch (1), and the fields are cast to match.
 */
public final class BasemapsObserver implements i0_2 {
    public final int $r8$classId;
    public final Object captured;
    public final Object viewModel;
    public final f0_2 liveData;
    public final Context context;

    public BasemapsObserver(x_2 findItemJob, BasemapsViewModel basemapsViewModel, f0_2 liveData, Application application) {
        this.$r8$classId = 0;
        this.captured = findItemJob;
        this.viewModel = basemapsViewModel;
        this.liveData = liveData;
        this.context = application;
    }

    public BasemapsObserver(AttributePopupField attributePopupField, AttributePopupViewModel attributePopupViewModel, Application application, f0_2 liveData) {
        this.$r8$classId = 1;
        this.captured = attributePopupField;
        this.viewModel = attributePopupViewModel;
        this.context = application;
        this.liveData = liveData;
    }

    @Override
    public final void i(Object obj) {
        int classId = this.$r8$classId;
        f0_2 liveData = this.liveData;
        Context context = this.context;
        Object viewModel = this.viewModel;
        Object captured = this.captured;
        switch (classId) {
            // Each new basemap list cancels the running lookup, so only the latest list fills the
            // live data.
            case 0:
                x_2 jobHolder = (x_2) captured;
                BasemapsViewModel basemapsViewModel = (BasemapsViewModel) viewModel;
                Application application = (Application) context;
                List list = (List) obj;
                ce.j_2.e(jobHolder, "$findItemJob");
                ce.j_2.e(basemapsViewModel, "this$0");
                ce.j_2.e(liveData, "$this_apply");
                ce.j_2.e(application, "$application");
                // cancel the previous lookup before starting a new one
                g1_2 previousJob = (g1_2) jobHolder.a;
                if (previousJob != null) {
                    previousJob.b(null);
                }
                // The new job is stored back in the holder so the next emission can cancel it.
                jobHolder.a = CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(basemapsViewModel), null, null, new BasemapItemsLoader(liveData, list, basemapsViewModel, application, null), 3);
                return;
            // The emitted Boolean is ignored; any change refreshes the field.
            default:
                AttributePopupField attributePopupField = (AttributePopupField) captured;
                AttributePopupViewModel attributePopupViewModel = (AttributePopupViewModel) viewModel;
                Boolean updatedEditorView = (Boolean) obj;
                ce.j_2.e(attributePopupField, "$attributePopupField");
                ce.j_2.e(attributePopupViewModel, "this$0");
                ce.j_2.e(context, "$context");
                ce.j_2.e(liveData, "$this_apply");
                AttributePopupViewModel.refreshField(attributePopupField, attributePopupViewModel, context, liveData);
                return;
        }
    }
}
