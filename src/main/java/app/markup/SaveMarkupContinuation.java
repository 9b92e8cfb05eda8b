/*
 * Coroutine body that persists markup. It first stores each layer's visibility in the current
 * user's settings, then writes the whole store as JSON to markup.json under the given file path. A
 * failed file write is logged under the Markup category and swallowed, so callers see the save
 * complete either way. The body never suspends and runs straight through once started.
 */
package app.markup;

import app.auth.AuthSettings;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.esri.account.User;

import kotlin.io.FilesKt;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import logging.AppLogger;

import app.markup2.MarkupLayer;
import app.markup2.MarkupLayerStore;

import app.settings3.SettingsRepository;

import app.account.UserService;

@DebugMetadata(c = "com.esri.fieldmaps.markup.DeviceMarkupManager$saveMarkup$2", f = "DeviceMarkupManager.kt", l = {}, m = "invokeSuspend")
public final class SaveMarkupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MarkupLayerStore $markupState;
    public final File $file;

    public SaveMarkupContinuation(MarkupLayerStore markupLayerStore, File file, Continuation<? super SaveMarkupContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$markupState = markupLayerStore;
        this.$file = file;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start builds a new instance around the same store and file, so the lambda can be
        // launched more than once.
        return (Continuation<Unit>) (Continuation) new SaveMarkupContinuation(this.$markupState, this.$file, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveMarkupContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SettingsRepository settings;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure($result);
        User user = UserService.currentUserFlow.getValue();
        // With no signed-in user or no user settings, the visibility step is skipped and only the
        // file is written.
        if (user == null || (settings = user.getUserSettings()) == null) {
            settings = null;
        }
        MarkupLayerStore markupState = this.$markupState;
        SettingsRepository settingsRepository = settings;
        if (settingsRepository != null) {
            Iterable $this$map$iv = (Iterable) markupState.layers.getValue();
            ArrayList destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
            for (Object item$iv$iv : $this$map$iv) {
                MarkupLayer it = (MarkupLayer) item$iv$iv;
                // Maps each layer id to its visible flag. toMap keeps the last pair for a repeated
                // id, so layers (a, true), (b, false) give {a=true, b=false}.
                destination$iv$iv.add(new Pair(it.id, it.visible));
            }
            SettingsRepository $this$markupLayerVisibility_u24lambda_u242$iv = settingsRepository;
            KProperty prop$iv = SettingsRepository.PROPERTIES[11];
            $this$markupLayerVisibility_u24lambda_u242$iv.markupLayerVisibility.setValue($this$markupLayerVisibility_u24lambda_u242$iv, MapsKt.toMap(destination$iv$iv), prop$iv);
        }
        File resolve = FilesKt.resolve(this.$file, "markup.json");
        MarkupLayerStore $this$saveTo_u24default$iv = markupState;
        // Only the file write and toJson are guarded; an exception from the settings update above
        // is not caught here.
        try {
            AuthSettings.writeText(resolve, $this$saveTo_u24default$iv.toJson());
        } catch (Throwable error$iv) {
            CoroutineScope scope = AppLogger.scope;
            AppLogger.error("Error saving markup collection.", AppLogger.LogCategory.Markup, error$iv);
        }
        return Unit.INSTANCE;
    }
}
