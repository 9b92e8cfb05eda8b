/*
 * Takes a tracks identify result and makes its graphic the only graphic in the view model's tracks
 * overlay, then returns Unit.
 */
package com.esri.fieldmaps;

import app.tracks.identify.TracksIdentifyResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TracksLayerResultHandler extends
        Lambda implements Function1 {

    public final MainViewModel viewModel;

    public TracksLayerResultHandler(MainViewModel mainViewModel) {
        super(1);
        viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object result) {
        TracksIdentifyResult tracksIdentifyResult = (TracksIdentifyResult) result;
        // A null result throws here, before the overlay is touched.
        Intrinsics.checkNotNullParameter(tracksIdentifyResult, "tracksLayerResult");
        // replace the tracks overlay's graphics with the result's graphic
        List graphics = viewModel.getTracksOverlay().getGraphics();
        // Clearing first leaves exactly one graphic, so repeated results replace each other
        // instead of building up.
        graphics.clear();
        graphics.add(tracksIdentifyResult.graphic);
        return Unit.INSTANCE;

    }
}
