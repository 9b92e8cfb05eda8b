/*
 * View model that holds a no-argument action callback, which is null until assigned.
 */
package app.profile;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionViewModel extends ViewModel {
    public Function0<Unit> action;
}
