/*
 * A titled toggle row with an extra label. Its live enabled flag starts false, and its
 * checked-change callback starts as the shared no-op handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchItem extends TitledToggleItem {
    public final String label;
    public final androidx.lifecycle.MutableLiveData<Boolean> enabledLive;
    public final androidx.lifecycle.MutableLiveData enabledState;
    public Function1<? super Boolean, Unit> onCheckedChange;
    
    public SwitchItem(String title, String label, boolean defaultSelectedState) {
        super(title, defaultSelectedState);
        this.label = label;
        this.enabledLive = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
        // Both fields point to the same LiveData object, so a value set through one is seen
        // through the other.
        this.enabledState = this.enabledLive;
        this.onCheckedChange = NoOpBooleanHandler.DEFAULT;
    }
}
