/*
 * A read-only contract for a place search row. The list observes the row's LiveData for title,
 * subtitle, label, icon and selection. notifyClicked forwards a tap to a PlaceResultItemListener.
 */
package app.search2;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import app.ui.TextFrameSequence;

public interface PlaceResultItem {

    public interface PlaceResultItemListener {
        void onItemSelected(PlaceResultItem item);
    }

    LiveData<String> getSubtitle();

    LiveData<TextFrameSequence> getSelection();

    LiveData<Drawable> getIcon();

    LiveData<CharSequence> getTitle();

    LiveData<String> getLabel();

    void notifyClicked();

}
