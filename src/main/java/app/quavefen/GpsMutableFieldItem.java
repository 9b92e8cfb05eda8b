/*
 * A GPS field row whose title, value and error flag are live data streams that the view observes.
 * Equality and hashing compare the LiveData objects themselves, not their current values. Two
 * items are therefore equal only when they share the same streams. The secondary constructors
 * supply a fresh false stream for the error flag, and one also wraps a fixed title string in a new
 * stream.
 */
package app.quavefen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class GpsMutableFieldItem extends FieldItem {

    public final LiveData<String> title;

    public final LiveData<String> value;

    public final LiveData<Boolean> inError;

    public GpsMutableFieldItem(LiveData title, MediatorLiveData value, LiveData inError) {
        this.title = title;
        this.value = value;
        this.inError = inError;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsMutableFieldItem)) {
            return false;
        }
        GpsMutableFieldItem gpsMutableFieldItem = (GpsMutableFieldItem) obj;
        return Intrinsics.areEqual(this.title, gpsMutableFieldItem.title) && Intrinsics.areEqual(this.value, gpsMutableFieldItem.value) && Intrinsics.areEqual(this.inError, gpsMutableFieldItem.inError);
    }

    @Override
    public int hashCode() {
        // title must be non-null; a null value or inError stream adds 0 at its step.
        int hashCode = this.title.hashCode() * 31;
        LiveData<String> liveData = this.value;
        int hashCode2 = (hashCode + (liveData == null ? 0 : liveData.hashCode())) * 31;
        LiveData<Boolean> liveData2 = this.inError;
        return hashCode2 + (liveData2 != null ? liveData2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GpsMutableFieldItem(title=" + this.title + ", value=" + this.value + ", inError=" + this.inError + ")";
    }

    /**
     * The DetailValue goes in as the value stream, and the error flag starts false.
     */
    public GpsMutableFieldItem(LiveData liveData, QuaveFenSheetViewModel.DetailValue valueLiveData) {
        this(liveData, valueLiveData, new MutableLiveData(Boolean.FALSE));
    }

    /**
     * Every call creates new streams, so two items built from the same string and mediator are not
     * equal.
     */
    public GpsMutableFieldItem(String str, MediatorLiveData mediatorLiveData) {
        this(new MutableLiveData(str), mediatorLiveData, new MutableLiveData<>(Boolean.FALSE));
    }
}
