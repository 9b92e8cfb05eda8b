/*
 * Builds a result row's label on first read through the owner's lazy. It hands the owner's
 * location LiveData and a ResultLabelMapper to AuthSettings.map and returns the outcome.
 */
package app.search2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.auth.AuthSettings;

public final class PlaceStateFlowFactory extends Lambda implements Function0 {
    public final PlaceResultViewModel owner;

    public PlaceStateFlowFactory(PlaceResultViewModel placeResultViewModel) {
        super(0);
        this.owner = placeResultViewModel;
    }

    @Override
    public final Object invoke() {
        PlaceResultViewModel placeResultViewModel = this.owner;
        return AuthSettings.map(placeResultViewModel.location, new ResultLabelMapper<>(placeResultViewModel));
    }
}
