/*
 * Runs a coroutine body that asks a portal for the signed-in user's licensed items and reduces
 * them to one set of entitlement strings. It sends a GET to the portal's community/self endpoint
 * with `returnUserLicensedItems=true` and `f=json`, using the portal's credential. It reads the
 * whole response as text and decodes it leniently into `FetchedUserEntitlements`. Then it flattens
 * every item's entitlements into one set. A portal with no URL gives `MissingUrl`, and any
 * exception while sending, reading or decoding becomes `RequestFailed`. The body has no suspension
 * point, so all of this runs in a single `invokeSuspend` call.
 */
package app.portal;

import app.encoding.ViewModelScopeKt;
import app.editing.CoroutineLauncher;
import app.ui.Result;

import com.esri.agsextensions.FetchedUserEntitlements;
import com.esri.agsextensions.UserEntitlements;
import com.esri.arcgisruntime.io.ArcGISRequest;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.Credential;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;

@DebugMetadata(c = "com.esri.agsextensions.PortalKt$fetchUserLicenseEntitlements$2", f = "Portal.kt", l = {}, m = "invokeSuspend")
public final class FetchUserEntitlementsTask extends SuspendLambda implements Function2<Object, Object, Object> {

   // This is the only state; each run builds its own request from it.
   public final Portal portal;

   public FetchUserEntitlementsTask(Portal portal, Continuation<? super FetchUserEntitlementsTask> completion) {
      super(2, (Continuation) completion);
      this.portal = portal;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invocation gets a fresh copy through `create`, so one instance can be launched more
      // than once.
      return ((FetchUserEntitlementsTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new FetchUserEntitlementsTask(portal, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // This rethrows if the coroutine was resumed with a failure instead of starting normally.
      kotlin.ResultKt.throwOnFailure(result);
      Portal portal = this.portal;
      String uri = portal.getUri();
      // Without a base URL no endpoint can be built, so this failure comes back before any request
      // is made.
      if (uri == null) {
         return new Result.Failure<>(new LicenseError.MissingUrl());
      }
      Credential credential = portal.getCredential();
      ArcGISRequest request = new ArcGISRequest(uri.concat("/sharing/rest/community/self"));
      request.setCredential(credential);
      Map<String, String> queryParams = request.getQueryParams();
      // These two parameters are added to the request's own query map, so they travel with the
      // call.
      queryParams.put("returnUserLicensedItems", "true");
      Map<String, String> formatParams = request.getQueryParams();
      formatParams.put("f", "json");
      RequestConfiguration configuration = new RequestConfiguration();
      // This is set so the request does not raise an authentication challenge. An auth failure
      // then surfaces as an exception and ends up as `RequestFailed`.
      configuration.setIssueAuthenticationChallenge(false);
      request.setRequestConfiguration(configuration);
      Exception error;
      // Every `break fetch` leaves with `error` set, and control then falls through to the single
      // `RequestFailed` return at the end.
      fetch: {
         BufferedReader reader;
         try {
            InputStreamReader streamReader = new InputStreamReader(request.execute());
            // An InputStreamReader is never a BufferedReader, so this always wraps it.
            if ((Object) streamReader instanceof BufferedReader) {
               reader = (BufferedReader) (Object) streamReader;
            } else {
               reader = new BufferedReader(streamReader, 8192);
            }
         } catch (Exception e) {
            error = e;
            break fetch;
         }
         String text;
         try {
            text = kotlin.io.TextStreamsKt.readText(reader);
         } catch (Throwable readError) {
            try {
               kotlin.io.CloseableKt.closeFinally(reader, readError);
               throw readError;
            } catch (Exception closeError) {
               error = closeError;
               break fetch;
            }
         }
         try {
            // The reader is closed before decoding, so a parse failure does not leave the stream
            // open.
            kotlin.io.CloseableKt.closeFinally(reader, null);
            Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonOptions.INSTANCE);
            // Decoding throws when required fields are missing or malformed, and that exception
            // becomes `RequestFailed`.
            Iterable<UserEntitlements> userEntitlements = (Iterable) ((FetchedUserEntitlements) json.decodeFromString(
                  CoroutineLauncher.serializer(json.getSerializersModule(),
                        Reflection.typeOf(FetchedUserEntitlements.class)), text)).userLicensedItems;
            ArrayList list = new ArrayList<>();
            for (UserEntitlements entitlements : userEntitlements) {
               kotlin.collections.CollectionsKt.addAll(list, (Iterable) entitlements.entitlements);
            }
            // Duplicates across items collapse here. For example, items holding [a, b] and [b, c]
            // give {a, b, c}, and a response with no items gives an empty set wrapped in
            // `Success`.
            Set set = CollectionsKt.toSet(list);
            return new Result.Success<>(set);
         } catch (Exception e) {
            error = e;
         }
      }
      // The caught exception is passed to `RequestFailed`.
      return new Result.Failure<>(new LicenseError.RequestFailed(error));
   }

   // Configures the Json instance used to parse the entitlements response.
   public static final class JsonOptions extends Lambda implements Function1 {
      public static final FetchUserEntitlementsTask.JsonOptions INSTANCE = new FetchUserEntitlementsTask.JsonOptions();

      public JsonOptions() {
         super(1);
      }

      @Override
      public final Object invoke(Object receiver) {
         JsonBuilder builder = (JsonBuilder) receiver;
         // Unknown keys are ignored so that extra fields in the portal's response do not make
         // decoding fail.
         builder.setIgnoreUnknownKeys(true);
         return Unit.INSTANCE;
      }
   }
}
