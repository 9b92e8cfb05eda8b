/*
 * No-argument action that does nothing and returns Unit; it can serve as a default callback.
 */
package popup.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final public class UnitFunction extends Lambda implements Function0 {
	/**
	 * One shared instance, since the action has no state.
	 */
	final public static UnitFunction INSTANCE = new UnitFunction();
	public UnitFunction() { super(0); }
	@Override final public Object invoke() { return Unit.INSTANCE; }
}
