/*
 * Builds the LocationProviderManager that GnssServices.authSessionLazy hands out. It reads the
 * activity supplier and the login-launch callback from GnssServices statics, and takes the
 * application scope through getApplicationScope. Before returning the manager, it starts a
 * ProviderManagerCollectJob for it on that scope. All three values must be set before the first
 * getAuthSession call, or invoke throws.
 */
package app.location2;

import app.editing.CoroutineLauncher;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Lazy factory for the provider manager; requireActivity, applicationScope and
 * startWelvavexLoginActivity must all be set first.
 */
public final class AuthSessionFactory extends Lambda<LocationProviderManager> implements Function0<LocationProviderManager> {
    /**
     * Shared instance given to LazyKt.lazy. If invoke throws because a static is unset, the Lazy
     * stays uninitialised and the next access runs invoke again.
     */
    public static final AuthSessionFactory INSTANCE = new AuthSessionFactory();

    public AuthSessionFactory() {
        super(0);
    }

    @Override
    public final LocationProviderManager invoke() {
        // Reading the companion makes sure the class is initialised before it is constructed.
        Object companion = LocationProviderManager.Companion;
        Function0<? extends AppCompatActivity> function0 = GnssServices.requireActivity;
        if (function0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requireActivity");
            throw null;
        }
        CoroutineScope applicationScope = GnssServices.getApplicationScope();
        Function1 function1 = GnssServices.startWelvavexLoginActivity;
        if (function1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startWelvavexLoginActivity");
            throw null;
        }
        LocationProviderManager it = new LocationProviderManager(function0, applicationScope, function1);
        // The collector runs on the application scope, not an activity scope, so it lives until
        // that scope is cancelled.
        CoroutineLauncher.launch(GnssServices.getApplicationScope(), null, null, (scope, continuation) -> new ProviderManagerCollectJob(it).run(continuation), 3);
        return it;
    }
}
