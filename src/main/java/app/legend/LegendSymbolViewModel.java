/*
 * View model for a legend row that shows a symbol. It keeps its own reference to the entry, live
 * data for the symbol drawable, and a loaded flag that starts false.
 */
package app.legend;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.MutableLiveData;

public final class LegendSymbolViewModel extends LegendEntryViewModel {

    public final LegendEntry legendEntry;
    public final MutableLiveData<Drawable> symbolLiveData;

    public boolean loaded;

    public LegendSymbolViewModel(LegendEntry legendEntry, LifecycleCoroutineScopeImpl scope, Context context) {
        super(legendEntry, scope, context);
        this.legendEntry = legendEntry;
        this.symbolLiveData = new MutableLiveData<>();
    }
}
