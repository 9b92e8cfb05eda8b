/*
 * Reacts to each reassignment of a LocationProviderManager's LocationProvider property. When the
 * value really changes, it stops the old provider and cancels the jobs collecting from it. It then
 * publishes the new provider as the data source and launches new collector coroutines in the
 * manager's scope. Job handles live in two places: providerStateJob, errorJob and eventChannel on
 * the manager, and startJob and deviceJob here.
 */
package app.location2;

import kotlin.properties.ObservableProperty;
import app.editing.CoroutineLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

// ObservableDelegate tracking provider state
public final class ProviderStateDelegate extends ObservableProperty<LocationProvider> {

    public final LocationProviderManager provider;
    // The start and device jobs launched for the current provider, cancelled when it is replaced.
    private Job startJob;
    private Job deviceJob;

    public ProviderStateDelegate(
            LocationProvider initial, LocationProviderManager provider
    ) {
        super(initial);
        this.provider = provider;
    }

    // Handles provider state changes and updates managed jobs
    @Override
    public final void afterChange(KProperty property, LocationProvider oldValue, LocationProvider newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        LocationProvider oldProvider = (LocationProvider) oldValue;
        LocationProvider newProvider = (LocationProvider) newValue;

        // Reassigning an equal provider, or null to null, does nothing, so running jobs are not
        // restarted.
        if (!Intrinsics.areEqual(oldProvider, newProvider)) {
            // Stop and clean up previous provider
            if (oldProvider != null) {
                // Cleanup runs before the new source is published and new jobs launch, so
                // collectors for two providers don't run side by side.
                oldProvider.stop();
                if (provider.providerStateJob != null) {
                    provider.providerStateJob.cancel(null);
                }
                provider.providerStateJob = null;
                if (provider.errorJob != null) {
                    provider.errorJob.cancel(null);
                }
                provider.errorJob = null;
                if (startJob != null) {
                    startJob.cancel(null);
                }
                if (deviceJob != null) {
                    deviceJob.cancel(null);
                }
            }
            // Unlike the jobs above, eventChannel is cancelled whether or not there was an old
            // provider.
            if (provider.eventChannel != null) {
                provider.eventChannel.cancel(null);
            }

            // Publish new data source
            provider.publishDataSource(newProvider);

            // Start jobs collecting from the new provider
            CoroutineScope scope = provider.scope;
            // Only internal providers get the override-location collector, and its job is stored
            // in eventChannel.
            if (newProvider instanceof InternalLocationProvider) {
                provider.eventChannel = CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, c) -> new OverrideLocationCollectJob(newProvider, provider).run(c),
                        3
                );
            }
            // When newProvider is null, null is still published as the data source above, but no
            // jobs are launched.
            if (newProvider != null) {
                // startJob is dispatched on Dispatchers.Default, while the other two launches pass
                // no dispatcher.
                startJob = CoroutineLauncher.launch(
                        scope,
                        kotlinx.coroutines.Dispatchers.getDefault(),
                        null,
                        (s, c) -> new LocationProviderCollector(provider, newProvider).collect(c),
                        2
                );
                deviceJob = CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        (s, c) -> new LocationFlowCollector(provider, newProvider).collect(c),
                        3
                );
            }
        }
    }
}
