/*
 * One observer type serves two unrelated LiveData sources, and $r8$classId, fixed by the
 * constructor, chooses the branch in onChanged. Variant 0 reacts to a new list by cancelling the
 * previous basemap lookup job and launching a BasemapItemsLoader in the basemaps view model's
 * scope. It keeps that job in a shared ObjectRef so that consecutive changes replace one another.
 * Variant 1 refreshes one attribute popup field each time its source emits.
 */
package app.basemaps;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.encoding.ViewModelScopeKt;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.velmeza.AttributePopupField;
import app.velmeza.AttributePopupViewModel;

import java.util.List;

import kotlinx.coroutines.Job;

import app.editing.CoroutineLauncher;

public final class BasemapsObserver implements Observer {
    public final int $r8$classId;
    /**
     * Holds the job's ObjectRef for variant 0 or the AttributePopupField for variant 1. onChanged
     * casts it according to $r8$classId.
     */
    public final Object captured;
    public final Object viewModel;
    public final MediatorLiveData liveData;
    public final Context context;

    /**
     * Variant 0. The ObjectRef is shared state: whoever holds it can see and replace the current
     * lookup job.
     */
    public BasemapsObserver(ObjectRef findItemJob, BasemapsViewModel basemapsViewModel, MediatorLiveData liveData, Application application) {
        this.$r8$classId = 0;
        this.captured = findItemJob;
        this.viewModel = basemapsViewModel;
        this.liveData = liveData;
        this.context = application;
    }

    /**
     * Variant 1. The Application is stored in the context field, which onChanged later passes to
     * refreshField.
     */
    public BasemapsObserver(AttributePopupField attributePopupField, AttributePopupViewModel attributePopupViewModel, Application application, MediatorLiveData liveData) {
        this.$r8$classId = 1;
        this.captured = attributePopupField;
        this.viewModel = attributePopupViewModel;
        this.context = application;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        int classId = this.$r8$classId;
        MediatorLiveData liveData = this.liveData;
        Context context = this.context;
        Object viewModel = this.viewModel;
        Object captured = this.captured;
        switch (classId) {
            case 0:
                ObjectRef jobHolder = (ObjectRef) captured;
                BasemapsViewModel basemapsViewModel = (BasemapsViewModel) viewModel;
                Application application = (Application) context;
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jobHolder, "$findItemJob");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemapsViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "$application");
                // cancel the previous lookup before starting a new one
                Job previousJob = (Job) jobHolder.element;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                // The new job is written back to the holder so the next emission can cancel it.
                // Because it runs in the view model scope, it also ends when that scope is
                // cancelled.
                jobHolder.element = CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(basemapsViewModel), null, null, new BasemapItemsLoader(liveData, list, basemapsViewModel, application, null), 3);
                return;
            default:
                AttributePopupField attributePopupField = (AttributePopupField) captured;
                AttributePopupViewModel attributePopupViewModel = (AttributePopupViewModel) viewModel;
                Boolean updatedEditorView = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_apply");
                // Each emission, whatever its Boolean value, leads to one refreshField call with
                // the field, the view model, the context and the mediator.
                AttributePopupViewModel.refreshField(attributePopupField, attributePopupViewModel, context, liveData);
                return;
        }
    }
}
