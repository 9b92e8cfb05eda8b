/*
 * Base view model for spatial reference pickers. It lazily reads two asset JSON lists, geogcs.json
 * and projcs.json, and decodes and sorts each by wkid on first access; subclasses expose their
 * rows through getListItems. createSpatialReferenceListItem wraps one item and, in viewModelScope,
 * listens to that row's pending events, posting the item into selectedSpatialReferenceItem as a
 * consumable event each time.
 */
package app.locationprofile;

import app.editing.CoroutineLauncher;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthSettings;
import app.encoding.ViewModelScopeKt;


import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import app.ui.EventsKt;

import java.io.InputStream;
import java.util.List;

import app.ui.ConsumableEvent;

public abstract class SpatialReferencePickerViewModel
        extends AndroidViewModel {

    public static final Companion Companion = new Companion();

    public final MutableLiveData<String> queryText = new MutableLiveData<>();

    /**
     * Kotlin's default lazy is synchronized, so each file is parsed at most once even with
     * concurrent readers; if loading throws, nothing is cached and the next access tries again.
     */
    public final kotlin.Lazy geographicCoordinateSystems = kotlin.LazyKt.lazy(() ->
            loadSpatialReferenceItems(this, "geogcs.json"));

    public final kotlin.Lazy projectedCoordinateSystems = kotlin.LazyKt.lazy(() ->
            loadSpatialReferenceItems(this, "projcs.json"));

    public abstract LiveData<List<PickerListItem>> getListItems();

    public final MutableLiveData<ConsumableEvent<SpatialReferenceItem>> selectedSpatialReferenceItem;

    /**
     * Refers to the same object as selectedSpatialReferenceItem, offered without the generic type.
     */
    public final MutableLiveData selectedSpatialReferenceItemLiveData;

    public SpatialReferencePickerViewModel(Application application) {
        super(application);
        selectedSpatialReferenceItem = new MutableLiveData<>();
        selectedSpatialReferenceItemLiveData = selectedSpatialReferenceItem;
    }

    /**
     * Reads a list of spatial references from an asset JSON file, sorted by wkid.
     */
    public static final List loadSpatialReferenceItems(SpatialReferencePickerViewModel viewModel, String fileName) {
        try {
            // A missing asset makes open throw IOException, which the catch block rethrows
            // unchanged.
            InputStream inputStream = viewModel.getApplication().getAssets().open(fileName);
            String fileContent = AuthSettings.readStreamToString(inputStream);
            List spatialReferenceList;

            // A null read result yields an empty list instead of a decode attempt.
            if (fileContent != null) {
                kotlinx.serialization.json.Json json = kotlinx.serialization.json.JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonSettingsLambda.INSTANCE);

                kotlin.reflect.KType type = kotlin.jvm.internal.Reflection.typeOf(List.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(SpatialReferenceItem.class)));
                // The decoded list is sorted by wkid, so wkids 4326, 3857 and 4269 come back as
                // 3857, 4269, 4326.
                spatialReferenceList = kotlin.collections.CollectionsKt.sortedWith((Iterable) (List) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), type), fileContent),
                        new SpatialReferenceItemComparator<>());
            } else {
                spatialReferenceList = kotlin.collections.EmptyList.INSTANCE;
            }
            return spatialReferenceList;
        } catch (Throwable throwable) {
            // Every failure, including checked exceptions and decode errors, propagates as thrown;
            // sneakyThrow never returns normally, so this throw statement is never reached.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Wraps the specified spatial reference item in a list item whose events select that item.
     */
    public final SpatialReferenceItemViewModel createSpatialReferenceListItem(SpatialReferenceItem spatialReferenceItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spatialReferenceItem, "spatialReferenceItem");

        SpatialReferenceItemViewModel listItem = new SpatialReferenceItemViewModel(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                getApplication(),
                spatialReferenceItem);

        // Posts the item as the selection whenever the list item emits an event
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.SpatialReferencePickerViewModel$createSpatialReferenceListItem$1$1", f = "SpatialReferencePickerViewModel.kt", l = {}, m = "invokeSuspend")
        final class SelectItemLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            // Takes only the completion; spatialReferenceItem and the outer view model are
            // captured from the enclosing call.
            SelectItemLambda(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                return ((SelectItemLambda) (Object) create((ConsumableEvent) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SelectItemLambda((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Every event the row emits, whatever its content, selects this row's item.
                CoroutineLauncher.postEvent(SpatialReferencePickerViewModel.this.selectedSpatialReferenceItem, spatialReferenceItem);
                return kotlin.Unit.INSTANCE;
            }
        }

        // Collection runs in viewModelScope and stops when that scope is cancelled as the view
        // model is cleared.
        EventsKt.collectIn(androidx.lifecycle.FlowLiveDataConversions.asFlow(listItem.pendingEvents), androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                new SelectItemLambda(null));

        return listItem;
    }

    /**
     * Casting to the type parameter T, which is erased at run time, lets any Throwable, checked or
     * not, be thrown from a method whose callers need not handle it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
