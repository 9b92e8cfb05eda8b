package app.locationprofile;

import app.editing.CoroutineLauncher;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import auth.AuthSettings;

import common.ViewModelScopeKt;

import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import flows.FlowCollectors;

import java.io.InputStream;
import java.util.List;

import app.ui.ConsumableEvent;

/**
 * Base for pickers that list coordinate systems read from bundled JSON assets; subclasses supply
 * the visible list items.
 */
public abstract class SpatialReferencePickerViewModel
        extends AndroidViewModel {

    public static final Companion Companion = new Companion();

    public final MutableLiveData<String> queryText = new MutableLiveData<>();

    /**
     * Lazily loaded, so each asset file is read at most once per view model and only when first
     * needed.
     */
    public final rd.k_2 geographicCoordinateSystems = new rd.k_2(() ->
            loadSpatialReferenceItems(this, "geogcs.json"));

    public final rd.k_2 projectedCoordinateSystems = new rd.k_2(() ->
            loadSpatialReferenceItems(this, "projcs.json"));

    public abstract LiveData<List<PickerListItem>> getListItems();

    public final MutableLiveData<ConsumableEvent<SpatialReferenceItem>> selectedSpatialReferenceItem;

    /**
     * Same object as selectedSpatialReferenceItem, exposed under a second name for observers.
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
            InputStream inputStream = viewModel.getApplication().getAssets().open(fileName);
            String fileContent = AuthSettings.readTextStream(inputStream);
            List spatialReferenceList;

            if (fileContent != null) {
                // The JSON settings enable one lenient option so that asset entries parse into
                // SpatialReferenceItem.
                te.a_2 json = ViewModelScopeKt.createJson(JsonSettingsLambda.INSTANCE);
                int typeProjection = ie.j_2.c;

                ce.b0_2 type = ce.y_2.c(ie.j_2.a_2.a(ce.y_2.d(SpatialReferenceItem.class)));
                // Decodes a list of SpatialReferenceItem, then sorts it ascending by wkid, e.g.
                // 4269 before 4326.
                spatialReferenceList = sd.q_2.D0((Iterable) (List) json.b(CoroutineLauncher.serializerFor(json.b, type), fileContent),
                        new SpatialReferenceItemComparator<>());
            } else {
                spatialReferenceList = sd.s_2.a;
            }
            return spatialReferenceList;
        } catch (Throwable throwable) {
            // Rethrows the original checked exception without wrapping it or declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Wraps the specified spatial reference item in a list item whose events select that item.
     */
    public final SpatialReferenceItemViewModel createSpatialReferenceListItem(SpatialReferenceItem spatialReferenceItem) {
        ce.j_2.e(spatialReferenceItem, "spatialReferenceItem");

        SpatialReferenceItemViewModel listItem = new SpatialReferenceItemViewModel(
                ViewModelScopeKt.viewModelScope(this),
                getApplication(),
                spatialReferenceItem);

        // Posts the item as the selection whenever the list item emits an event
        @vd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.SpatialReferencePickerViewModel$createSpatialReferenceListItem$1$1", f = "SpatialReferencePickerViewModel.kt", l = {}, m = "invokeSuspend")
        final class SelectItemLambda extends vd.i_2 implements be.p_2 {
            SelectItemLambda(td.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final Object q(Object p1, Object p2) {
                return ((SelectItemLambda) (Object) v((ConsumableEvent) p1, (td.d_2) p2)).y(rd.o_2.a);
            }

            @Override
            public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
                return (td.d_2<rd.o_2>) (td.d_2) new SelectItemLambda((td.d_2) continuation);
            }

            @Override
            public final Object y(Object result) {
                ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
                ad.e_2.i0(result);
                // Every event from the list item reposts this item wrapped in a ConsumableEvent,
                // so a repeated tap selects it again.
                CoroutineLauncher.safelyPostValue(SpatialReferencePickerViewModel.this.selectedSpatialReferenceItem, spatialReferenceItem);
                return rd.o_2.a;
            }
        }

        FlowCollectors.collectIn(listItem.events, ViewModelScopeKt.viewModelScope(this),
                new SelectItemLambda(null));

        return listItem;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
