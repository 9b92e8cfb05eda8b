/*
 * Handles a pending photo once. The fragment's photoFileName is read and cleared before the file
 * is checked, so a second call does nothing even when the file was missing. The name is resolved
 * against the application files directory. Only an existing file starts a PhotoResultCleanup
 * coroutine in the fragment's lifecycle scope, which is cancelled when that lifecycle ends.
 */
package com.esri.fieldmaps.editing;

import app.editing.EditFeatureViewModel;
import app.editing.PhotoResultCleanup;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

import kotlin.Unit;

import app.util2.ContextUtils;

/**
 * If a pending file name is set, clears it and, when that file exists in the app's files directory,
 * launches its handling in the fragment's lifecycle scope.
 */
public final class PendingFileLoader extends Lambda<Unit> implements Function0<Unit> {
    public final EditFeatureFragment fragment;

    public PendingFileLoader(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Unit invoke() {
        EditFeatureFragment fragment = this.fragment;
        String fileName = fragment.photoFileName;
        if (fileName != null) {
            fragment.photoFileName = null;
            EditFeatureViewModel viewModel = fragment.getViewModel();
            // The files directory comes from the context reached through the view model.
            File filesDir = ContextUtils.getContext(viewModel).getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "applicationContext.filesDir");
            File file = new File(filesDir, fileName);
            if (file.exists()) {
                // The coroutine starts right away, with an empty extra context.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PhotoResultCleanup(fragment, file));
            }
        }
        return Unit.INSTANCE;
    }
}
