/*
 * Holds process-wide location state as statics: callbacks and context that callers must set,
 * lazily built data source, manager and derived values, and LiveData holders for the current fix,
 * the indoors flag and satellite counts. getAuthSession and getDataSource read through the Lazy
 * fields, so the first call runs the matching factory. isIndoorsActive and fetchSession both go
 * through the manager, so either can build it.
 */
package app.location2;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.location.IndoorsLocationDataSource;
import com.esri.arcgisruntime.location.LocationDataSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.ui.observers.ObserverDispatcher;

public final class GnssServices {
    /**
     * Both callbacks must be assigned before getAuthSession is first called; AuthSessionFactory
     * throws an uninitialised-property exception if either is null.
     */
    public static Function0<? extends AppCompatActivity> requireActivity;
    public static Function1<? super Intent, Unit> startWelvavexLoginActivity;

    /**
     * Read through getApplicationScope, which throws while it is null; every factory launches its
     * jobs on this scope.
     */
    public static CoroutineScope applicationScope;
    /**
     * Each Lazy runs its factory on its first getValue only. flowLazy, metadataLazy and statusLazy
     * all call getAuthSession, so reading any of them also builds the manager.
     */
    public static final Lazy dataSourceLazy = LazyKt.lazy(DataSourceFactory.INSTANCE);
    public static final Lazy authSessionLazy = LazyKt.lazy(AuthSessionFactory.INSTANCE);
    public static final Lazy flowLazy = LazyKt.lazy(FlowProvider.INSTANCE);
    public static final Lazy metadataLazy = LazyKt.lazy(MetadataStateProvider.INSTANCE);
    public static final Lazy statusLazy = LazyKt.lazy(StatusProvider.INSTANCE);

    public static Context applicationContext;

    public static final MutableLiveData<PositionFix> locationState = new MutableLiveData<>(null);
    /**
     * Each Alias field is the same object as the field before it, not a copy, so a value set
     * through either is seen through both.
     */
    public static final MutableLiveData<PositionFix> locationStateAlias = locationState;
    public static final MutableLiveData<Boolean> indoorsState = new MutableLiveData<>(false);
    public static final MutableLiveData<Boolean> indoorsStateAlias = indoorsState;
    public static final MutableLiveData<LocationProvider.SatelliteCount> headingState = new MutableLiveData<>(null);
    public static final MutableLiveData<LocationProvider.SatelliteCount> headingStateAlias = headingState;
    public static final MediatorLiveData<Boolean> indoorsActive;

    static {
        MediatorLiveData<Boolean> mediator = new MediatorLiveData<>();
        // indoorsActive's only source is locationState, and each change is handed to an
        // ObserverDispatcher bound to the mediator. As with any MediatorLiveData, changes reach it
        // only while it has an active observer.
        mediator.addSource(locationStateAlias, new ObserverDispatcher(mediator, 17));
        indoorsActive = mediator;
    }

    public static CoroutineScope getApplicationScope() {
        CoroutineScope coroutineScope = applicationScope;
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationScope");
            throw null;
        }
        return coroutineScope;
    }

    public static LocationProviderDataSource getDataSource() {
        return (LocationProviderDataSource) dataSourceLazy.getValue();
    }

    public static LocationProviderManager getAuthSession() {
        return (LocationProviderManager) authSessionLazy.getValue();
    }

    /**
     * Only a InternalLocationProvider can report indoors; any other provider, or a null data
     * source, counts as outdoors.
     */
    public static boolean isIndoorsActive() {
        LocationProvider current = getAuthSession().getLocationProvider();
        LocationDataSource dataSource = null;
        InternalLocationProvider it = current instanceof InternalLocationProvider ? (InternalLocationProvider) current : null;
        if (it != null) {
            // If dataSourceFlow is null, dataSource stays null and the result is false, because
            // instanceof is false for null.
            kotlinx.coroutines.flow.MutableStateFlow dataSourceFlow = it.dataSourceFlow;
            if (dataSourceFlow != null) {
                dataSource = (LocationDataSource) dataSourceFlow.getValue();
            }
        }
        return dataSource instanceof IndoorsLocationDataSource;
    }

    /**
     * Suspend-style call: the caller's Continuation goes straight to the manager's start, and its
     * return value is passed back unchanged.
     */
    public static Object fetchSession(Continuation continuation) {
        return getAuthSession().start(continuation);
    }
}
