/*
 * Fetches a portal version document from a URL, decodes it, and wraps the outcome in a Result
 * instead of throwing. The coroutine machinery calls invoke, which uses create to make a fresh
 * copy bound to the same URL and then runs invokeSuspend on that copy. invokeSuspend does all its
 * work in one call and never suspends. JsonSettings supplies the decoder configuration.
 */
package app.portal;

import app.editing.CoroutineLauncher;
import app.featureutils.ResultKt;
import app.ui.Result;
import app.encoding.ViewModelScopeKt;

import com.esri.agsextensions.FetchedPortalVersion;
import com.esri.arcgisruntime.io.ArcGISRequest;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.agsextensions.PortalKt$fetchPortalVersion$2", f = "Portal.kt", l = {}, m = "invokeSuspend")
public final class FetchPortalVersionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The URL captured when the lambda was built; create hands it to each fresh copy.
    public final String $url;

    public FetchPortalVersionCoroutine(String str, kotlin.coroutines.Continuation<? super FetchPortalVersionCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$url = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchPortalVersionCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchPortalVersionCoroutine(this.$url, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming resume value goes through ResultKt.throwOnFailure before any request is
        // made.
        ResultKt.throwOnFailure(obj);
        ArcGISRequest arcGISRequest = new ArcGISRequest(this.$url);
        RequestConfiguration requestConfiguration = new RequestConfiguration();
        // With authentication challenges off, a URL that needs credentials makes the request fail,
        // and that failure lands in the catch below.
        requestConfiguration.setIssueAuthenticationChallenge(false);
        arcGISRequest.setRequestConfiguration(requestConfiguration);
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(arcGISRequest.execute());
            // An InputStreamReader is never a BufferedReader, so this always wraps it in an
            // 8192-character buffer.
            BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            String text;
            // If reading fails, the reader is closed with that error passed along and the error is
            // rethrown; on success it is closed with no error.
            try {
                text = ResultKt.readText(bufferedReader);
            } catch (Throwable throwable) {
                ResultKt.closeFinally(bufferedReader, throwable);
                throw throwable;
            }
            ResultKt.closeFinally(bufferedReader, null);
            // Unknown keys are ignored, so extra fields in the response do not break decoding into
            // FetchedPortalVersion.
            kotlinx.serialization.json.Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonSettings.instance);
            FetchedPortalVersion version = (FetchedPortalVersion) json.decodeFromString(CoroutineLauncher.serializer(json.getSerializersModule(),
                    kotlin.jvm.internal.Reflection.typeOf(FetchedPortalVersion.class)), text);
            return new Result.Success<>(version);
        } catch (Exception exception) {
            return new Result.Failure<>(exception);
        }
    }
}
