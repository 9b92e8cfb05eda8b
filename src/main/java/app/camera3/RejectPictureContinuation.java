/*
 * Coroutine body that deletes the image file of a rejected photo. It looks up the
 * PhotoPreviewViewModel in the hosting activity's store through the reject store, extras and
 * factory lambdas, reads its imageUri and deletes that file. Nothing suspends, so the whole body
 * runs in one step. create makes a fresh instance bound to the same fragment, and invoke runs that
 * copy with Unit.
 */
package app.camera3;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.net.Uri;

import androidx.core.net.UriKt;

import com.esri.utilities.camera.PhotoPreviewFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(
    c = "com.esri.utilities.camera.PhotoPreviewFragment$rejectPicture$1",
    f = "PhotoPreviewFragment.kt",
    l = {},
    m = "invokeSuspend"
)
public final class RejectPictureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoPreviewFragment fragment;

    public RejectPictureContinuation(PhotoPreviewFragment PhotoPreviewFragment, Continuation<? super RejectPictureContinuation> rejectPictureContinuation) {
        super(2, (Continuation) rejectPictureContinuation);
        fragment = PhotoPreviewFragment;
    }

    @Override
    public final Continuation<Unit> create(Object coroutineScope, Continuation<?> rejectPictureContinuation) {
        RejectPictureContinuation RejectPictureContinuation = new RejectPictureContinuation(fragment, (Continuation) rejectPictureContinuation);
        return (Continuation<Unit>) (Continuation) RejectPictureContinuation;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RejectPictureContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Fails fast if resumed with an exception, before any file is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Delete the rejected photo file, if one was taken.
        Uri uri = ((PhotoPreviewViewModel) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(
                PhotoPreviewViewModel.class), new RejectViewModelStoreLambda(fragment), new RejectActivityLambda(fragment), new RejectFactoryLambda(fragment)).getValue())
                .imageUri;
        // A null URI means no image was recorded, so nothing is deleted. toFile requires a
        // file-scheme URI and throws otherwise. The boolean from delete is not checked, so a
        // missing file passes silently.
        if (uri != null)
            UriKt.toFile(uri).delete();
        return Unit.INSTANCE;
    }
}
