/*
 * Saved state for the suspended migrateMarkupV1 call on AppHelpers. When resumed, it stores the
 * outcome in result and calls migrateMarkupV1 again with itself as the continuation.
 */
package app.markup;

import android.content.Context;

import app.featureutils.AppHelpers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.markup.DeviceMarkupManager", f = "DeviceMarkupManager.kt", l = 86, m = "migrateFromV1")
public final class MigrateFromV1Continuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final AppHelpers manager;

    public MigrateFromV1Continuation(AppHelpers appHelpers, Continuation<? super MigrateFromV1Continuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = appHelpers;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the called function
        // continues from its saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.manager.migrateMarkupV1(null, null, this);
    }
}
