/*
 * Wraps a fragment as a one-argument function that, given a list, opens the directions options for
 * that fragment. The fragment is the bound receiver that FunctionReferenceImpl stores, so each
 * call casts it back.
 */
package app.favorites;

import actions.DirectionsOptions;

import androidx.fragment.app.Fragment;

import app.extensions.FragmentNavigationKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.List;

import kotlin.Unit;

public final class DirectionsOptionsHandler extends FunctionReferenceImpl implements Function1 {
    public DirectionsOptionsHandler(Object receiver) {
        super(1, receiver, FragmentNavigationKt.class, "showDirectionsOptions",
                "showDirectionsOptions(Landroidx/fragment/app/Fragment;Ljava/util/List;)V", 1);
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        // receiver is the object given to the constructor, and a receiver that is not a Fragment
        // fails this cast.
        Fragment fragment = (Fragment) this.receiver;
        // Only the list is supplied; no title.
        FragmentNavigationKt.showDirections(fragment, new DirectionsOptions(list, null));
        return Unit.INSTANCE;
    }
}
