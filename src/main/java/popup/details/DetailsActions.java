package popup.details;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.actions.ActionVisibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An action row of the popup details list (utility network, trace, linear referencing, related
 * records). The same actions are offered in the action sheet, so the row carries what an
 * ActionItem shows: title, icon, visibility, group and enabled state. A click runs onItemClick,
 * which by default hands the view to the click action given at construction.
 */
public abstract class DetailsActions implements PopupSectionItem, ItemLayoutProvider {
    public final String title;
    public final Drawable icon;
    public final ActionVisibility visibility;
    public final String group;
    public final Function1<View, Unit> onClick;
    public final LiveData<Boolean> enabled = new MutableLiveData<>(Boolean.TRUE);

    public DetailsActions(String title, Drawable icon, ActionVisibility visibility, String group, Function1<View, Unit> onClick) {
        this.title = title;
        this.icon = icon;
        this.visibility = visibility;
        this.group = group;
        this.onClick = onClick;
    }

    public abstract int getLayoutId();

    @Override
    public int layoutId() {
        return getLayoutId();
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    /** Extra text telling what the action does; none unless the action has one. */
    public String getDescription() {
        return null;
    }

    /** Read out for the action: its description where it has one, else its title. */
    public String getContentDescription() {
        String description = getDescription();
        return description != null ? description : this.title;
    }

    public void onItemClick(View view) {
        this.onClick.invoke(view);
    }
}
