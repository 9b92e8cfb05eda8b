/*
 * Thin static forwarders to the Kotlin standard library, AndroidX lifecycle and
 * kotlinx.serialization JSON builders. Each method passes its arguments on unchanged and returns
 * the library's result, so the behaviour on null, empty or failing input is the library's own. The
 * class holds no state. The five owner methods all unwrap a lazy through lazyOwner, so they act
 * the same.
 */
package app.featureutils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.Closeable;
import java.io.Reader;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Shared one-line helpers of the app: coroutine results, view model lazies, closing, and JSON
 * building (each member is the library call it names).
 */
public final class ResultKt {

    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        // Throws the exception held by a failure result made by createFailure; any other value
        // passes through with no effect.
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static <VM extends ViewModel> ViewModelLazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends CreationExtras> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        // As the fragment's createViewModelLazy: a null factory producer means the default factory.
        Function0<? extends ViewModelProvider.Factory> factory = factoryProducer != null ? factoryProducer : () -> fragment.getDefaultViewModelProviderFactory();
        // The view model is created on the first getValue, in the store the store producer gives.
        // The library constructor takes the factory before the extras, the reverse of this
        // method's parameter order.
        return new ViewModelLazy<>(viewModelClass, storeProducer, factory, extrasProducer);
    }

    /** The owner behind a lazy (the viewModels() owner producer). */
    public static ViewModelStoreOwner lazyOwner(Lazy<?> owner) {
        // Forces the lazy on its first call, and throws ClassCastException when its value is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner) owner.getValue();
    }

    /**
     * Same as lazyOwner, as are the next three methods.
     */
    public static ViewModelStoreOwner ownerOf(Lazy<?> owner) {
        return lazyOwner(owner);
    }

    public static ViewModelStoreOwner getOwner(Lazy<?> owner) {
        return lazyOwner(owner);
    }

    public static ViewModelStoreOwner storeOwner(Lazy<?> owner) {
        return lazyOwner(owner);
    }

    public static ViewModelStoreOwner getViewModelStoreOwner(Lazy<?> owner) {
        return lazyOwner(owner);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        // With a null cause the close exception is thrown; otherwise it is added to the cause as
        // suppressed.
        CloseableKt.closeFinally(closeable, cause);
    }

    public static String readText(Reader reader) {
        // Reads to the end of the stream but leaves the reader open.
        return TextStreamsKt.readText(reader);
    }

    public static <T> Set<T> toSet(T[] elements) {
        // Duplicates collapse to one, and the set keeps the order of first appearance.
        return ArraysKt.toSet(elements);
    }

    public static <K, V> Map<K, V> mapOfPair(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    public static JsonElement putString(JsonObjectBuilder builder, String key, String value) {
        // Returns the element the key held before, or null when it held none.
        return JsonElementBuildersKt.put(builder, key, value);
    }

    public static JsonElement putBoolean(JsonObjectBuilder builder, String key, Boolean value) {
        return JsonElementBuildersKt.put(builder, key, value);
    }

    public static JsonElement putJsonObject(JsonObjectBuilder builder, String key, Function1<? super JsonObjectBuilder, Unit> content) {
        // Runs content on a fresh builder and stores the built object under the key.
        return JsonElementBuildersKt.putJsonObject(builder, key, content);
    }

    public static boolean addJsonObject(JsonArrayBuilder builder, Function1<? super JsonObjectBuilder, Unit> content) {
        return JsonElementBuildersKt.addJsonObject(builder, content);
    }

    public static boolean addInt(JsonArrayBuilder builder, int value) {
        // Returns the result of adding to the array's list, which is true.
        return JsonElementBuildersKt.add(builder, value);
    }
}
