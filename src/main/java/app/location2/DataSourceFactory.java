/*
 * Creates the LocationProviderDataSource behind GnssServices.dataSourceLazy. It needs
 * applicationContext and applicationScope to be set. It calls startAsync on the new source, then
 * launches three collector jobs on the application scope, each given that same source, and returns
 * the source.
 */
package app.location2;

import app.editing.CoroutineLauncher;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class DataSourceFactory extends Lambda<LocationProviderDataSource> implements Function0<LocationProviderDataSource> {
    public static final DataSourceFactory INSTANCE = new DataSourceFactory();

    public DataSourceFactory() {
        super(0);
    }

    @Override
    public final LocationProviderDataSource invoke() {
        CoroutineScope scope = GnssServices.getApplicationScope();
        Context context = GnssServices.applicationContext;
        // applicationContext is a plain static with no getter, so the null check here raises the
        // same uninitialised-property exception that getApplicationScope uses.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        }
        LocationProviderDataSource it = new LocationProviderDataSource(context, scope);
        // startAsync runs before the collectors are launched; launch returns at once, so the
        // source is returned while the jobs start in the background.
        it.startAsync();
        CoroutineLauncher.launch(GnssServices.getApplicationScope(), null, null, (scope1, continuation) -> new LocationDataSourceCollectJob(it).run(continuation), 3);
        CoroutineLauncher.launch(GnssServices.getApplicationScope(), null, null, (scope1, continuation) -> new ConnectedCollectJob(it).run(continuation), 3);
        CoroutineLauncher.launch(GnssServices.getApplicationScope(), null, null, (scope1, continuation) -> new ProviderStateCollectJob(it).run(continuation), 3);
        return it;
    }
}
