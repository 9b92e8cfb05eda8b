/*
 * A LiveData observer that serves several MainFragment subscriptions, chosen by the id given at
 * construction. Id 0 fades the location target view in or out and stores the running animator on
 * the fragment, so a later change can cancel it. Id 1 launches a coroutine on the fragment's
 * lifecycle scope with the received integer. Any other id shows or hides the location symbol on
 * the location display.
 */
package com.esri.fieldmaps;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.Observer;

import app.editing.CoroutineLauncher;

import com.esri.arcgisruntime.mapping.view.LocationDisplay;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class MainFragmentVisibilityObserver implements Observer {
    public final int id;
    public final MainFragment fragment;

    public MainFragmentVisibilityObserver(MainFragment mainFragment, int i) {
        this.id = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        MainFragment mainFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                MainFragment.Companion companion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "show");
                // Skips the animation when the view already matches the request: VISIBLE (0) for
                // show, GONE (8) for hide. An INVISIBLE view (4) matches neither check, so it is
                // animated in both directions.
                if (bool.booleanValue()) {
                    View view = mainFragment.locationTargetView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationTargetView");
                        throw null;
                    }
                    if (view.getVisibility() == 0) {
                        return;
                    }
                }
                if (!bool.booleanValue()) {
                    View view3 = mainFragment.locationTargetView;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locationTargetView");
                        throw null;
                    }
                    if (view3.getVisibility() == 8) {
                        return;
                    }
                }
                // Cancelling the previous fade first stops two animations from driving alpha at
                // the same time.
                ViewPropertyAnimator viewPropertyAnimator = mainFragment.locationAnimator;
                if (viewPropertyAnimator != null) {
                    viewPropertyAnimator.cancel();
                }
                View view5 = mainFragment.locationTargetView;
                if (view5 != null) {
                    ViewPropertyAnimator animate = view5.animate();
                    float f = 1.0f;
                    if (!bool.booleanValue()) {
                        f = 0.0f;
                    }
                    // Show fades to alpha 1 over 750 ms; hide fades to alpha 0 over 200 ms.
                    ViewPropertyAnimator duration = animate.alpha(f).setDuration(bool.booleanValue() ? 750 : 200);
                    // The listener gets the requested state, and the animator is kept on the
                    // fragment so the next change can cancel it.
                    mainFragment.locationAnimator = duration.setListener(new LocationTargetAnimatorListener(mainFragment, bool));
                    return;
                }
                // Reached only if locationTargetView was cleared between the checks above and this
                // point; a show request skips the first null check.
                Intrinsics.throwUninitializedPropertyAccessException("locationTargetView");
                throw null;
            case 1:
                Integer num = (Integer) obj;
                MainFragment.Companion companion2 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Runs on the main dispatcher in the fragment's lifecycle scope, so it is
                // cancelled when that lifecycle is destroyed; the integer goes to
                // LocationProvidersBindingBase unchanged.
                CoroutineLauncher.launchDefault(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainFragment), Dispatchers.getMain(), null, new LocationProvidersBindingBase(mainFragment, num, (Continuation) null), 2);
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                MainFragment.Companion companion3 = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                LocationDisplay locationDisplay = mainFragment.locationDisplay;
                // Throws if locationDisplay has not been set before a value arrives.
                if (locationDisplay != null) {
                    Intrinsics.checkNotNullExpressionValue(bool2, "visible");
                    locationDisplay.setShowLocation(bool2.booleanValue());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("locationDisplay");
                throw null;
        }
    }

}
