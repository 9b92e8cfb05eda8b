/*
 * Runs a coroutine body that asks a portal whether an app, named by its client id, may be used. It
 * sends `client_id` and `f=json` to the portal's oauth2 validateAppAccess endpoint with the
 * portal's credential, reads the whole reply as text and decodes it into
 * `FetchedPortalValidateLicense`. A present `valid` flag becomes `Success` holding that boolean.
 * An absent flag becomes `InvalidResponse`, a portal without a URL becomes `MissingUrl`, and any
 * exception while sending, reading or decoding becomes `RequestFailed`. The body has no suspension
 * point, so it finishes in one call.
 */
package app.portal;

import app.editing.CoroutineLauncher;
import app.ui.Result;

import com.esri.agsextensions.FetchedPortalValidateLicense;
import com.esri.arcgisruntime.io.ArcGISRequest;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.Credential;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

@DebugMetadata(c = "com.esri.agsextensions.PortalKt$validateAppLicense$2", f = "Portal.kt", l = {}, m = "invokeSuspend")
public final class ValidateAppLicenseTask extends SuspendLambda implements Function2<Object, Object, Object> {

   public final String clientId;
   public final Portal portal;

   public ValidateAppLicenseTask(Portal portal, String clientId, Continuation<? super ValidateAppLicenseTask> completion) {
      super(2, (Continuation) completion);
      this.portal = portal;
      this.clientId = clientId;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Each invocation runs a fresh copy made by `create`, which carries the same portal and
      // client id.
      return ((ValidateAppLicenseTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new ValidateAppLicenseTask(portal, clientId, (Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      Portal portal = this.portal;
      String uri = portal.getUri();
      // No request is made when the portal has no URL.
      if (uri == null) {
         return new Result.Failure<>(new LicenseError.MissingUrl());
      }
      Credential credential = portal.getCredential();
      ArcGISRequest request = new ArcGISRequest(uri.concat("/sharing/rest/oauth2/validateAppAccess"));
      request.setCredential(credential);
      Map<String, String> queryParams = request.getQueryParams();
      // The client id is sent as given, and its value is not checked here.
      queryParams.put("client_id", clientId);
      Map<String, String> formatParams = request.getQueryParams();
      formatParams.put("f", "json");
      RequestConfiguration configuration = new RequestConfiguration();
      // Turning off the authentication challenge lets an auth failure come back as an exception,
      // which becomes `RequestFailed`.
      configuration.setIssueAuthenticationChallenge(false);
      request.setRequestConfiguration(configuration);
      Exception error;
      // Every break from this block carries an exception and leads to the single `RequestFailed`
      // return.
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
            // This closes the reader while keeping the read error, then rethrows it. Only
            // `Exception`s are recorded here, and other `Throwable`s leave the method.
            try {
               kotlin.io.CloseableKt.closeFinally(reader, readError);
               throw readError;
            } catch (Exception closeError) {
               error = closeError;
               break fetch;
            }
         }
         try {
            kotlin.io.CloseableKt.closeFinally(reader, null);
            // The default Json is strict, so a response with keys the target type does not declare
            // throws and ends as `RequestFailed`.
            Json json = Json.Default;
            Boolean valid = ((FetchedPortalValidateLicense) json.decodeFromString(
                  CoroutineLauncher.serializer(json.getSerializersModule(),
                        Reflection.typeOf(FetchedPortalValidateLicense.class)), text)).valid;
            Result licenseResult;
            // A false flag is still a `Success`, holding false; only a missing flag is treated as
            // a bad response.
            if (valid != null) {
               boolean isValid = valid;
               licenseResult = new Result.Success<>(isValid);
            } else {
               licenseResult = new Result.Failure<>(new LicenseError.InvalidResponse());
            }
            return licenseResult;
         } catch (Exception e) {
            error = e;
         }
      }
      // The exception caught along the way is handed to `RequestFailed`.
      return new Result.Failure<>(new LicenseError.RequestFailed(error));
   }
}
