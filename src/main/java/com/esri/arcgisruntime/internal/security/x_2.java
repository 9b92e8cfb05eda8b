package com.esri.arcgisruntime.internal.security;

import android.content.DialogInterface;
import android.widget.CheckedTextView;

import be.a_2;

import ce.j_2;
import ce.t_2;

import app.map.TrackingState2;

import com.esri.fieldmaps.LayerResultHandler;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainFragmentGpsAction;

/**
 * Dialog button listener whose type code picks the action; b and c carry the two captured values,
 * and each code needs both to have the expected classes.
 */
public final class x_2 implements DialogInterface.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public x_2(int type, Object target, Object extra) {
        this.a = type;
        this.b = target;
        this.c = extra;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only codes 0 and 1 are handled explicitly; every other code runs the cancel branch.
        switch (this.a) {
            case 0:
                e_2.c((e_2) this.b, (CheckedTextView) this.c, dialogInterface, which);
                break;
            case 1:
                MainFragment mainFragment = (MainFragment) this.b;
                TrackingState2 trackingState2 = (TrackingState2) this.c;
                MainFragment.Companion companion = MainFragment.Companion;
                j_2.e(mainFragment, "this$0");
                j_2.e(trackingState2, "$trackingRequiredError");
                LayerResultHandler layerResultHandler = new LayerResultHandler(mainFragment);
                // The result handler is made from the same fragment and passed with the GPS action
                // for the raldetor tracking duration prompt.
                mainFragment.showRaldetorTrackingDuration(new MainFragmentGpsAction(mainFragment, trackingState2), layerResultHandler);
                break;
            default:
                a_2 function0 = (a_2) this.b;
                t_2 booleanRef = (t_2) this.c;
                j_2.e(function0, "$cancelCallback");
                j_2.e(booleanRef, "$wasDismissed");
                // The cancel callback runs before the flag is set, so code in the callback still
                // sees wasDismissed as false.
                function0.r();
                booleanRef.a = true;
                break;
        }
    }
}
