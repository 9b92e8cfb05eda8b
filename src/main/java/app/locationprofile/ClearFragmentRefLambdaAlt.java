/*
 * When invoked, this function object clears the mainToolbar field of the fragment it captured and
 * returns Unit, keeping no other state.
 */
package app.locationprofile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import kotlin.Unit;

public final class ClearFragmentRefLambdaAlt extends Lambda implements Function0 {
    public final LocationProfilesFragment fragment;

    public ClearFragmentRefLambdaAlt(LocationProfilesFragment locationProfilesFragment) {
        // Arity 0 is passed to Lambda because invoke takes no arguments.
        super(0);
        this.fragment = locationProfilesFragment;
    }

    public final Object invoke() {
        this.fragment.mainToolbar = null;
        return Unit.INSTANCE;
    }
}
