/*
 * Stand-in for the native core's requests (CoreRequest's JNI methods) as far as a portal item's and a
 * map's load reach them: the core asks the item's Java side to fetch the item's JSON (the map's: its
 * web map) with a load request (its URI, a GET without parameters or body), and a service feature
 * table's Java side to send the table's requests (its URI and form parameters, a POST), and the response the Java side hands back (its bytes or its error) goes
 * to the stand-in that made the request. A cancelled request's callback is kept; nothing cancels it.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreRequest.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreRequest {

  /** A request of the core: its URI, its form parameters (null: a GET without any) and what takes its response (the bytes, or the error). */
  static final class Request {
    final String uri;
    final Map<String, String> params;
    final BiConsumer<byte[], Throwable> response;
    Object cancelCallback;

    Request(String uri, BiConsumer<byte[], Throwable> response) {
      this(uri, null, response);
    }

    Request(String uri, Map<String, String> params, BiConsumer<byte[], Throwable> response) {
      this.uri = uri;
      this.params = params;
      this.response = response;
    }
  }

  private static Request request(long handle) {
    return RuntimeCore.get(handle, Request.class);
  }

  /** Has the sender hand a request to its Java side with what takes its answer, and waits for that answer (a failure is thrown). */
  static <T> T await(Consumer<BiConsumer<T, Throwable>> send) throws ExecutionException, InterruptedException {
    CompletableFuture<T> answer = new CompletableFuture<>();
    send.accept((value, error) -> {
      if (error != null) {
        answer.completeExceptionally(error);
      } else {
        answer.complete(value);
      }
    });
    return answer.get();
  }

  /** Every request here is a load request (RequestType.LOADREQUEST, 0). */
  @Implementation
  protected static int nativeGetObjectType(long handle) {
    return 0;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return handle;
  }

  @Implementation
  protected static byte[] nativeGetURI(long handle) {
    return request(handle).uri.getBytes(StandardCharsets.UTF_8);
  }

  /** A load request is a GET (HttpOperation.GET) with no parameters of its own; one with parameters a POST (HttpOperation.POST). */
  @Implementation
  protected static int nativeGetHTTPOperation(long handle) {
    return request(handle).params == null ? 0 : 1;
  }

  /** The parameters as a dictionary of texts (none: 0). */
  @Implementation
  protected static long nativeGetParameters(long handle) {
    Map<String, String> params = request(handle).params;
    if (params == null) {
      return 0;
    }
    ShadowCoreDictionary.Dictionary dictionary = new ShadowCoreDictionary.Dictionary(ElementType.STRING.getValue(), ElementType.STRING.getValue());
    params.forEach((key, value) -> {
      dictionary.keys.put(key, new ShadowCoreElement.Element(ElementType.STRING, key));
      dictionary.values.put(key, new ShadowCoreElement.Element(ElementType.STRING, value));
    });
    return RuntimeCore.newHandle(dictionary);
  }

  /** A load request carries no text. */
  @Implementation
  protected static byte[] nativeGetAPIKey(long handle) {
    return null;
  }

  @Implementation
  protected static boolean nativeGetCanceled(long handle) {
    return false;
  }

  @Implementation
  protected static long nativeSetCancelRequestCallback(long handle, Object listener) {
    request(handle).cancelCallback = listener;
    return handle;
  }

  @Implementation
  protected static void nativeDestroyRequestCancelRequestCallback(long objectHandle, long deleterHandle) {
    request(objectHandle).cancelCallback = null;
  }

  @Implementation
  protected static void nativeHandleResponseWithHTTPStatusCode(long handle, byte[] data, String contentType, int statusCode, Throwable error) {
    request(handle).response.accept(data, error);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
