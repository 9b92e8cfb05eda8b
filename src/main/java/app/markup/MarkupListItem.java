/*
 * Base list row. Title and checked state are LiveData seeded from the constructor, and selectable
 * is fixed. Events go out on actionEvent and viewEvent, which are the same objects as the
 * underscore fields and are what the view model observes.
 */
package app.markup;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.ui.ConsumableEvent;

public abstract class MarkupListItem {
    public final MutableLiveData<ConsumableEvent<MarkupListItem>> _actionEvent = new MutableLiveData<>();
    public final MutableLiveData<ConsumableEvent<View>> _viewEvent = new MutableLiveData<>();
    public final MutableLiveData actionEvent;
    public final MutableLiveData<Boolean> checked;
    public final boolean selectable;
    public final MutableLiveData<String> title;
    public final MutableLiveData viewEvent;

    public MarkupListItem(String titleValue, boolean selectable2, boolean checkedValue) {
        this.selectable = selectable2;
        this.title = new MutableLiveData<>(titleValue);
        this.checked = new MutableLiveData<>(Boolean.valueOf(checkedValue));
        this.actionEvent = this._actionEvent;
        this.viewEvent = this._viewEvent;
    }
}
