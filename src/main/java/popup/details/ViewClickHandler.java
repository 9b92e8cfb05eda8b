/*
 * Adapts a one-argument click callback so that the clicked view is passed on to DetailsActions.
 */
package popup.details;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a view click to DetailsActions.onItemClick.
 */
final public class ViewClickHandler extends Lambda implements Function1 {
	/**
	 * Receiver of every forwarded click, set once in the constructor.
	 */
	final public DetailsActions actions;
	public ViewClickHandler(DetailsActions $actions) {
		super(1);
		actions = $actions;
	}
	
	@Override final public Object invoke(Object v) {
		final var v1 = (View)v;
		actions.onItemClick(v1);
		return Unit.INSTANCE;
	}
}
