/*
 * Builds a new AuthChallengeHandler on each invoke, wrapping the challenge callback read from the
 * view model's delegate at that moment.
 */
package app.map;

import app.auth.AuthChallengeHandler;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ServiceLazyInitializer extends Lambda implements Function0 {
    public final MapViewModel viewModel;

    public ServiceLazyInitializer(MapViewModel $viewModel) {
        super(0);
        this.viewModel = $viewModel;
    }

    @Override
    public final Object invoke() {
        return new AuthChallengeHandler((AuthChallengeCallback)this.viewModel.challengeCallbackDelegate.getValue());
    }
}
